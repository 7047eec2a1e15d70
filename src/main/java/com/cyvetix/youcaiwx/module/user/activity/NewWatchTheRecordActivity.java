/*
 * Lists the user's course watch records page by page through WatchRecordPresenter and reopens a
 * chosen record in the video player. initViews binds the views. initData then reads the stored
 * course details and user id, creates the presenter and loads page 1. Refresh resets to page 1 and
 * load-more moves to the next page, both through loadRecords. Results arrive in
 * getMineWatchRecord, which replaces or extends recordList and stops both refresh indicators.
 * Tapping a record writes its ids to preferences, checks the purchase flag and the required
 * fields, then starts the player with a bundle and a single download-info entry.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.download.PreparedDownloadInfoBean;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.mvp.presenter.WatchRecordPresenter;
import app.client.main.mvp.view.user.WatchRecordView;
import app.ui.adapter.WatchRecordAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewWatchTheRecordActivity extends BaseActivity implements WatchRecordView {
    public List<MineWatchRecordBean.DataBean> recordList;
    public WatchRecordPresenter presenter;
    public WatchRecordAdapter adapter;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public int userId;
    /**
     * The page currently requested. It is 1 for the first load and after a refresh, and goes up by
     * one for each load-more.
     */
    public int pageNum = 1;
    public TextView actionText, titleText;
    public Toolbar toolbar;
    public SmartRefreshLayout refreshLayout;
    public PreferenceHelper store;
    /**
     * Read once in initData and copied into every download-info entry built when a record is
     * tapped.
     */
    public String courseName, teacherName, courseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newwatchtherecordact;
    }

    @Override
    public void initExtras(Bundle bundle) {

    }

    /**
     * This uses recyclerView and refreshLayout, so initViews must have run before it.
     */
    @Override
    public void initData() {
        super.initData();

        store = PreferenceHelper.getInstance(this);

        // Course and teacher names and the course id come from stored preferences, not from the
        // tapped record; the player files the download under the course it loads instead.
        if (store != null) {
            courseName = store.getString("GUAN_jilu_courseName","");
            teacherName = store.getString("GUAN_jilu_teacherName", "");
            courseId = store.getString("GUAN_jilu_course_id", "");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        recordList = new ArrayList<>();

        // Looks up the same preference helper a second time; the user id defaults to 0 when
        // nothing is stored.
        PreferenceHelper instance = PreferenceHelper.getInstance(this);
        userId = instance.getInt("user_id", 0);
        presenter = new WatchRecordPresenter(this);
        loadRecords();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // For example, after two load-mores pageNum is 3; a refresh sets it back to 1, so
                // the next result replaces the list.
                pageNum = 1;
                loadRecords();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next non-empty result is appended to recordList.
                pageNum++;
                loadRecords();
            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleText = findViewById(R.id.abb_title_text);
        actionText = findViewById(R.id.abb_action_text);
        toolbar = findViewById(R.id.abb_toolbar);
        recyclerView = findViewById(R.id.rcv_broadcast);
        loadingLayout = findViewById(R.id.loading);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    @Override
    public void initView() {
        super.initView();

        setSupportActionBar(toolbar);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        actionText.setVisibility(View.GONE);
        titleText.setText("我的课程观看记录");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getLearingRecord(EvralinRecordBean bean) {

    }

    @Override
    public void getMineCPEWatchRecord(MineCPEWatchRecordBean bean) {

    }

    @Override
    public void getMineWatchRecord(MineWatchRecordBean bean) {
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<MineWatchRecordBean.DataBean> list = bean.getData();
                // Page 1 (first load or refresh) replaces the list; load-more pages append to it.
                if (pageNum == 1) recordList.clear();
                recordList.addAll(list);
                initadapter();

                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else {
                // An empty or null result shows the content view with the current list rather
                // than the loading state.
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            }

        } else {
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        }
        // Both indicators are stopped whatever the result, so neither a refresh nor a load-more
        // keeps spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    /**
     * Creates the adapter on the first result and afterwards hands it the same list instance. The
     * click listener is set again on each call and reads recordList at tap time, so a position
     * maps to the current contents.
     */
    public final void initadapter() {
        if (adapter == null) {
            adapter = new WatchRecordAdapter(recordList, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRecords(recordList);
        }

        //子项的点击事件
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MineWatchRecordBean.DataBean dataBean = recordList.get(position);
                // When fastClick(1000) reports true the tap is ignored; the record has already
                // been looked up by then.
                if (fastClick(1000)) return;

                //字段
                String is_purchase = dataBean.getIs_purchase();
                String package_id = dataBean.getPackage_id();
                String is_zhengke = dataBean.getIs_zhengke();
                String section_id = dataBean.getSection_id();//小节ID
                String video_id = dataBean.getVideo_id();//播放器数据Id
                String course_id = dataBean.getCourse_id();//课程ID
                String videoId = dataBean.getVideoId();//视频唯一id

                // These preference writes happen before the purchase and empty-field checks, so
                // they are stored even when the tap then stops with a toast.
                NewWatchTheRecordActivity.this.store.putInt("packageId", Integer.parseInt(package_id));//产品包ID
                NewWatchTheRecordActivity.this.store.putInt("wath_courseId", Integer.parseInt(course_id));//课程Id
                NewWatchTheRecordActivity.this.store.putInt("wath_sectionId", Integer.parseInt(section_id));//小节Id
                NewWatchTheRecordActivity.this.store.putString("wath_videoid", videoId);//视频唯一ID
                NewWatchTheRecordActivity.this.store.putInt("course_jilu", 1);

                //判断是否已购买
                if (!TextUtils.equals("1", is_purchase)) {
                    showToast(getResources().getString(R.string.toast_unpurchased));
                    return;
                }
                //非空校验
                if (TextUtils.isEmpty(package_id) || TextUtils.isEmpty(is_zhengke) || TextUtils.isEmpty(section_id) ||
                        TextUtils.isEmpty(video_id) || TextUtils.isEmpty(course_id) || TextUtils.isEmpty(videoId)) {
                    showToast(getResources().getString(R.string.try_again));
                    return;
                }

                //跳转传值
                Bundle bundle = new Bundle();
                // The ids are parsed to int for the player. course_buy_state receives the purchase
                // flag, which is "1" at this point. course_source is fixed to "watch_record" and
                // page_guankan to 1.
                bundle.putInt("course_PackageId", Integer.parseInt(package_id));
                bundle.putInt("course_id", Integer.parseInt(course_id));
                bundle.putInt("section_id", Integer.parseInt(section_id));
                bundle.putInt("video_id", Integer.parseInt(video_id));
                bundle.putString("VideoId", videoId);
                bundle.putInt("course_buy_state", Integer.parseInt(is_purchase));
                bundle.putInt("course_un_con", Integer.parseInt(is_zhengke));
                bundle.putString("course_source","watch_record");
                bundle.putInt("page_guankan", 1);

                // The single download entry combines the course id, course name and teacher name
                // from preferences with the record's section id, video ids, video name and
                // duration. The section name is taken from the record's course_name.
                PreparedDownloadInfoBean downloadInfoBean = new PreparedDownloadInfoBean();
                downloadInfoBean.setCourseId(NewWatchTheRecordActivity.this.courseId);
                downloadInfoBean.setCourseName(NewWatchTheRecordActivity.this.courseName);
                downloadInfoBean.setTeacherName(NewWatchTheRecordActivity.this.teacherName);
                downloadInfoBean.setSectionId(String.valueOf(dataBean.getSection_id()));
                downloadInfoBean.setSectionName(dataBean.getCourse_name());
                downloadInfoBean.setVideoId(String.valueOf(video_id));
                downloadInfoBean.setVid(videoId);
                downloadInfoBean.setVideoName(dataBean.getVideo_name());
                downloadInfoBean.setVideoDuration(dataBean.getVideo_time());

                ArrayList<PreparedDownloadInfoBean> infoBeans = new ArrayList<>();
                infoBeans.add(downloadInfoBean);
                bundle.putParcelableArrayList("downloadinfoList", infoBeans);

                NewWatchTheRecordActivity.this.startActivity(VideoPlayPageActivity.class, bundle);

            }

        });
    }

    /**
     * Requests page pageNum with 10 items for the stored user. Nothing happens before initData
     * creates the presenter.
     */
    public final void loadRecords() {
        if (presenter != null) {
            presenter.loadMineWatchRecords(userId, pageNum, 10);
        }
    }

    /**
     * Besides showing the error view, this stops both indicators so a failed refresh or load-more
     * does not keep spinning.
     */
    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }
}
