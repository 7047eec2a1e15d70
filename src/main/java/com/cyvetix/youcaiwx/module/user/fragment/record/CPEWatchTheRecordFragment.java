/*
 * Shows the signed-in user's CPE watch records in a pull-to-refresh list and opens a tapped record
 * in VideoPlayPageActivity. The first time the fragment is visible, and on each pull, loadRecords
 * asks WatchRecordPresenter for the records of the stored user id. The presenter reports back
 * through getMineCPEWatchRecord, which replaces the shared records list and rebinds the adapter.
 * initView must run before initData, because initData configures the views found there and creates
 * the presenter that loadRecords needs.
 */
package com.cyvetix.youcaiwx.module.user.fragment.record;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.mvp.presenter.WatchRecordPresenter;
import app.client.main.mvp.view.user.WatchRecordView;
import app.ui.adapter.MineCPEWatchRecordAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;

/**
 * Of the WatchRecordView callbacks, only getMineCPEWatchRecord and showError do anything here; the
 * others are empty.
 */
public class CPEWatchTheRecordFragment extends BaseFragment implements WatchRecordView {

    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Single list shared by the adapter and the click listener, so an adapter position indexes
     * straight into it.
     */
    public List<MineCPEWatchRecordBean.DataBean> records;
    public MineCPEWatchRecordAdapter adapter;
    /**
     * Read once in initData; it is 0 when no "user_id" preference is stored.
     */
    public int userId;
    public PreferenceHelper preferences;
    public WatchRecordPresenter presenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cpe_watch_the_record;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.cpe_wath_the_recycle);
        loadingLayout = view.findViewById(R.id.fragment_loadmore_layout);
        refreshLayout = view.findViewById(R.id.cpe_wath_the_father);
    }

    @Override
    public void initData() {
        // Created before any response can arrive, since getMineCPEWatchRecord clears and fills
        // this same instance.
        records = new ArrayList<>();
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        preferences = PreferenceHelper.getInstance(getContext());
        userId = preferences.getInt("user_id", 0);
        presenter = new WatchRecordPresenter(this);

        // Each pull reloads the whole list; there is no paging, so finishLoadMore is only called
        // to reset the footer.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                loadRecords();

            }
        });
    }


    //加载接口数据
    public final void loadRecords() {

        // Before initData creates the presenter this call does nothing.
        if (presenter != null) {

            presenter.loadCpeWatchRecords(userId);
        }

    }

    @Override
    public void getLearingRecord(EvralinRecordBean bean) {

    }

    @Override
    public void getMineWatchRecord(MineWatchRecordBean bean) {

    }

    @Override
    public void getMineCPEWatchRecord(MineCPEWatchRecordBean bean) {

        // Only a non-empty list replaces records. A null or empty response leaves the previous
        // rows in the adapter, so an empty refresh does not blank the list.
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                //每次刷新予以清空
                List<MineCPEWatchRecordBean.DataBean> data = bean.getData();

                records.clear();

                records.addAll(data);

                refreshAdapter();

                if (loadingLayout != null) {

                    loadingLayout.showContent();
                }
            } else {
                // An empty data list shows the content view instead of the loading view, the
                // same as a null response.
                if (loadingLayout != null) {

                    loadingLayout.showContent();
                }
            }
        } else {
            if (loadingLayout != null) {

                loadingLayout.showContent();
            }
        }

        // Runs after every branch, so the refresh indicator stops even when no data came back.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load waits until the fragment is first shown, not until its views are created.
        loadRecords();
    }


    public final void refreshAdapter() {
        // The adapter is built once around records; later calls hand it the same list again.
        if (adapter == null) {
            adapter = new MineCPEWatchRecordAdapter(records, getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRecords(records);
        }

        // Reattached on every refresh, after the adapter is sure to exist.
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Read before the rapid-click check, using a position from the adapter that holds
                // this same list.
                final MineCPEWatchRecordBean.DataBean bean = records.get(position);

                // A tap that isRapidClick(1000) flags returns before any preference is written or
                // any page opens.
                if (isRapidClick(1000)) {
                    return;
                }

                //目录ID(pid)
                String packageId = bean.getPackage_id();

                //章节ID（tid）
                String sectionId = bean.getSection_id();

                // 视频id
                String videoId = bean.getVideo_id();

                //课程ID
                String courseId = bean.getCourse_id();

                //是否购买
                String isBuy = bean.getIs_purchase();

                // A second video id, kept as a string under "VideoId", unlike videoId, which is
                // parsed to an int for "video_id".
                String commonVideoId = bean.getVideoId();

                //课程图片
                String courseCover = bean.getApp_img();


                //课程详情页目录跳转参数
                preferences.putInt("packageId", Integer.parseInt(packageId));
                // These writes, and the packageId write above, run before the purchase and empty
                // checks, so every accepted tap stores them.
                preferences.putInt("wath_courseId", Integer.parseInt(courseId));
                preferences.putInt("wath_sectionId", Integer.parseInt(sectionId));
                preferences.putString("wath_videoid", commonVideoId);
                preferences.putInt("cpe_jilu", 2);
                //判断是否购买

                if (!TextUtils.equals(isBuy, "1")) {
                    // isBuy must equal "1" exactly; null, "0" or any other value shows the
                    // buy-course message and stops.
                    showToast(getResources().getString(R.string.course_buyCourse));
                    return;
                }
                // Runs after the purchase check, so a null isBuy has already returned above.
                if (TextUtils.isEmpty(packageId) || TextUtils.isEmpty(videoId) || TextUtils.isEmpty(courseId) || TextUtils.isEmpty(isBuy) || TextUtils.isEmpty(commonVideoId)) {
                    showToast(getResources().getString(R.string.miss_params));
                    return;
                }else {
                    //跳转到视频播放页面
                    Bundle bundle = new Bundle();
                    //课程图片
                    bundle.putString("course_coverimage", courseCover);
                    bundle.putString("course_source", "education_CPE");
                    bundle.putString("course_source_deputy", "cpe_watch_record");
                    bundle.putInt("course_PackageId", Integer.parseInt(packageId));
                    bundle.putInt("course_id", Integer.parseInt(courseId));
                    bundle.putInt("section_id", Integer.parseInt(sectionId));
                    bundle.putInt("video_id", Integer.parseInt(videoId));
                    bundle.putString("VideoId", commonVideoId);
                    // Only "1" reaches this point, so course_buy_state is always 1.
                    bundle.putInt("course_buy_state", Integer.parseInt(isBuy));
                    // Parsing the literals gives 2 here and 100 below, the same for every row.
                    bundle.putInt("course_un_con", Integer.parseInt("2"));
                    bundle.putInt("BENJI", Integer.parseInt("100"));
                    bundle.putInt("CPE_GUANJILU", 1);
                    openActivity(VideoPlayPageActivity.class, bundle);
                }
            }
        });
    }
}
