/*
 * Shows a paged list of the user's watch records and opens the video player for a purchased one.
 * initView must bind the views before initData can wire the list and the refresh listeners. The
 * first visible pass, pull-to-refresh and load-more all call requestRecords, which asks the
 * presenter for the current page of ten. The presenter answers through getMineWatchRecord, which
 * replaces or extends the shared records list and rebinds the adapter. A row click checks the
 * record, saves its ids to preferences and starts the player with a bundle and a one-item download
 * list.
 */
package com.cyvetix.youcaiwx.module.user.fragment.record;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import app.mvp.presenter.WatchRecordPresenter;
import app.client.main.mvp.view.user.WatchRecordView;
import app.ui.adapter.WatchRecordAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//观看记录板块
public class WatchTheRecordFragment extends BaseFragment implements WatchRecordView{
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public WatchRecordAdapter adapter;
    /**
     * Backing list shared with the adapter and read by the click listener by position; it is
     * cleared only when page 1 arrives, and later pages are appended to it.
     */
    public List<MineWatchRecordBean.DataBean> records;
    public int userId;
    /**
     * Page counter shared by both refresh listeners, requestRecords and getMineWatchRecord, which
     * checks it to decide whether to clear; it starts at 1.
     */
    public int page = 1;
    public WatchRecordPresenter recordPresenter;
    public LoadingLayout loadingLayout;
    public PreferenceHelper spHelper;
    public String courseId;
    public String courseName;
    public String teacherName;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_watch_the_record;
    }

    @Override
    public void initData() {
        // Course id, name and teacher are read once here and reused for every clicked record;
        // missing keys fall back to empty strings. The player files the download under the
        // course it loads instead.
        spHelper = PreferenceHelper.getInstance(appContext);
        if(spHelper!=null) {
            courseName = spHelper.getString("GUAN_jilu_courseName", "");
            teacherName = spHelper.getString("GUAN_jilu_teacherName", "");
            courseId = spHelper.getString("GUAN_jilu_course_id", "");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);//垂直
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        records = new ArrayList<>();
        // Falls back to 0 when no user id has been stored; the value is passed to the presenter
        // unchanged on every request.
        userId = PreferenceHelper.getInstance(getContext()).getInt
                ("user_id", 0);
        //创建presenter实例，并给v层赋值
        recordPresenter = new WatchRecordPresenter(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重置page
                page = 1;
                // Resetting the page before the request makes the response replace the old rows
                // instead of appending to them.
                requestRecords();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a refresh page is 1; two load-mores then request pages 2 and 3,
                // and page 3's rows are appended after the first twenty.
                page ++;
                requestRecords();
            }
        });
    }
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // The first load happens here, when the fragment first becomes visible, not in initData,
        // and uses the field's starting page of 1.
        requestRecords();
    }
    //适配器数据
    public final void setupAdapter() {
        // The adapter is built and attached once; later responses hand the same records list to it
        // through setRecords.
        if (adapter == null) {
            adapter = new WatchRecordAdapter(records, getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRecords(records);
        }
        // The listener is set again on each response and reads the clicked row from records by its
        // position.
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MineWatchRecordBean.DataBean watchRecord = records.get(position);
                Bundle bundle = null;
                // Repeated taps inside the 1000 window given to isRapidClick are dropped before
                // anything is saved or launched.
                if (isRapidClick(1000)) return;
                String is_purchase = watchRecord.getIs_purchase();
                String package_id = watchRecord.getPackage_id();
                String is_zhengke = watchRecord.getIs_zhengke();
                String section_id = watchRecord.getSection_id();
                String video_id = watchRecord.getVideo_id();
                String course_id = watchRecord.getCourse_id();
                String videoId = watchRecord.getVideoId();
                // These ids and the record flag are written to preferences before the purchase
                // check, so they change even when the course is not bought or the data is
                // rejected.
                spHelper.putInt("packageId", Integer.parseInt(package_id));
                spHelper.putInt("wath_courseId", Integer.parseInt(course_id));
                spHelper.putInt("wath_sectionId", Integer.parseInt(section_id));
                spHelper.putString("wath_videoid", videoId);
                spHelper.putInt("course_jilu", 1);
                // Only the exact string "1" counts as purchased; null or any other value shows the
                // not-purchased toast and stops.
                if (TextUtils.equals(is_purchase,"1")) {//课程已经被购买
                    // All six fields must be non-empty; if any one is empty the data-error toast
                    // is shown and the player is not opened.
                    if (!TextUtils.isEmpty(package_id) && !TextUtils.isEmpty(is_zhengke)
                            && !TextUtils.isEmpty(section_id) && !TextUtils.isEmpty(video_id)
                            &&  !TextUtils.isEmpty(course_id) && !TextUtils.isEmpty(videoId)) {
                        bundle = new Bundle();
                        bundle.putInt("course_PackageId", Integer.parseInt(package_id));
                        bundle.putInt("course_id", Integer.parseInt(course_id));
                        bundle.putInt("section_id", Integer.parseInt(section_id));
                        bundle.putInt("video_id", Integer.parseInt(video_id));
                        bundle.putString("VideoId", videoId);
                        bundle.putInt("course_buy_state", Integer.parseInt(is_purchase));
                        bundle.putInt("course_un_con", Integer.parseInt(is_zhengke));
                        // Tags the launch with the watch_record source string and a page flag of
                        // 1.
                        bundle.putString("course_source", "watch_record");
                        bundle.putInt("page_guankan",1);
                        // A single-entry download list goes to the player, built from the stored
                        // course fields (the player's own course replaces them) plus this record's
                        // section and video.
                        PreparedDownloadInfoBean bean = new PreparedDownloadInfoBean();
                        bean.setCourseId(courseId);
                        bean.setCourseName(courseName);
                        bean.setTeacherName(teacherName);
                        bean.setSectionId(String.valueOf(watchRecord.getSection_id()));
                        bean.setSectionName(watchRecord.getCourse_name());
                        bean.setVideoId(String.valueOf(video_id));
                        bean.setVid(videoId);
                        bean.setVideoName(watchRecord.getVideo_name());
                        bean.setVideoDuration(watchRecord.getVideo_time());
                        List<PreparedDownloadInfoBean> downloadinfoList = new ArrayList<PreparedDownloadInfoBean>();
                        downloadinfoList.add(bean);
                        // The cast holds because the list was created as an ArrayList, the
                        // concrete type putParcelableArrayList takes.
                        bundle.putParcelableArrayList("downloadinfoList", (ArrayList<? extends Parcelable>)downloadinfoList);
                    } else {
                        showToast(getResources().getString(R.string.course_data_wrong));
                        return;
                    }
                    // Reached only with a filled bundle, since the else branch returns first.
                    openActivity(VideoPlayPageActivity.class, bundle);
                } else {
                    showToast(getResources().getString(R.string.courses_not_purchased));
                    return;
                }
            }
        });
    }
    //请求观看记录
    public final void requestRecords() {
        // Does nothing until initData has created the presenter; each request asks for a page size
        // of 10.
        if (recordPresenter != null) {
            recordPresenter.loadMineWatchRecords(userId, page, 10);
        }
    }

    @Override
    public void initView(View rootView) {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        loadingLayout = rootView.findViewById(R.id.loadingLayout);
        refreshLayout = rootView.findViewById(R.id.refreshLayout_watchRecord);
    }
    //presenter返回的数据
    @Override
    public void getMineWatchRecord(MineWatchRecordBean bean) {
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) { //有内容
                List<MineWatchRecordBean.DataBean> datas = bean.getData();
                // Page 1 replaces the list and any later page is appended; an empty page leaves
                // records and the page counter as they are.
                if (page == 1) records.clear();
                records.addAll(datas);
                //显示后台传递过来的数据
                setupAdapter();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else {
                //空视图
                if (loadingLayout != null) {
                    // An empty or null response shows the content view, not the loading view.
                    loadingLayout.showContent();
                }
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        }
        // Both indicators are stopped on every response, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
    @Override
    public void getMineCPEWatchRecord(MineCPEWatchRecordBean bean) {

    }
    @Override
    public void getLearingRecord(EvralinRecordBean bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            // Switches the loading layout to its error view and leaves the records list as it was.
            loadingLayout.showError();
        }
    }
}
