/*
 * Shows the user's learning records in a paged list with pull-to-refresh, and opens the video
 * player when a purchased record is tapped. initView sets up the list and adapter, reads the user
 * id from preferences and asks WatchRecordPresenter for the first page of ten. The refresh and
 * load-more listeners request further pages and track the page number in the shared page field.
 * The presenter answers through getLearingRecord or showError; each updates the loading view and
 * ends the refresh and load-more animations. initView and initToolbar use the views that findViews
 * looks up, so those views must be found first.
 */
package com.cyvetix.youcaiwx.module.evralin;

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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyvetix.youcaiwx.R;
import app.evralin.adapter.LearnRecordAdapter;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import app.mvp.presenter.WatchRecordPresenter;
import app.client.main.mvp.view.user.WatchRecordView;
import app.common.core.util.prefs.PreferenceHelper;
import recycler.decoration.OnItemClickListener;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LearingRecordActivity extends BaseActivity implements WatchRecordView{
    public TextView midTitle;
    public TextView rightTitle;
    public Toolbar toolbar;
    public LoadingLayout loadingLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LearnRecordAdapter adapter;
    /**
     * Read from the "user_id" preference, which is 0 when nothing is stored.
     */
    public int userId;
    /**
     * This list is shared with the adapter, so changes here show up in the adapter once it is
     * notified.
     */
    public List<EvralinRecordBean.DataBean> records;
    public WatchRecordPresenter presenter;
    /**
     * Page number of the latest request. getLearingRecord uses it to decide between replacing the
     * list and appending to it.
     */
    public int page = 1;
    @Override
    public void initData(Bundle savedInstanceState) {

    }
    @Override
    public void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);//创建默认的线性LayoutManager
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        // The list must exist before initadapter, because the adapter is built over it.
        records=new ArrayList<>();
        initadapter();
        userId = PreferenceHelper.getInstance(LearingRecordActivity.this).getInt("user_id", 0);
        presenter = new WatchRecordPresenter(this);
        if (presenter != null) {
            // Ten records a page: refresh starts again from page 1, load-more asks for the next page.
            presenter.loadLearningRecords(userId,10,1);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Assigning inside the argument resets the counter before the request. For
                // example, after pages 1 to 3 have loaded, page is 3; refresh sets it to 1, so the
                // response clears the list instead of appending.
                presenter.loadLearningRecords(userId,10,page = 1);
                adapter.notifyDataSetChanged();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increment: when page is 1, the request is for page 2, and page is already 2
                // when the response arrives, so its records are appended.
                presenter.loadLearningRecords(userId,10,++page);
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        rightTitle.setVisibility(View.GONE);
        midTitle.setText(R.string.study_record);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Page 1 replaces the whole list and later pages append to it. A null response, or an empty
     * page 1, shows the content view with the current list instead of the loading view.
     */
    @Override
    public void getLearingRecord(EvralinRecordBean evralinRecordBean) {
        if (null!=evralinRecordBean){
            if (null!=evralinRecordBean.getData()&&evralinRecordBean.getData ().size () > 0) {
                List<EvralinRecordBean.DataBean> re_records = evralinRecordBean.getData();
                // Clearing only on page 1 keeps a refresh from duplicating entries, while later
                // pages build on what is already shown.
                if (page == 1) records.clear();
                records.addAll(re_records);
                // Gives the adapter the updated list and installs a fresh click listener.
                initadapter();
                if (null != loadingLayout) {
                    loadingLayout.showContent();
                }
            } else if (page == 1) {
                if (null != loadingLayout) {
                    loadingLayout.showContent();
                }
            }
        }else{
            if (null!=loadingLayout){
                loadingLayout.showContent();
            }
        }
        // Both calls run whatever branch was taken, so whichever animation started the request is
        // always stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    /**
     * The first call creates the adapter and attaches it to the RecyclerView. Later calls pass the
     * same records list through setRecords. Every call installs a new click listener, and that
     * listener reads records at click time.
     */
    public void initadapter() {
        if (adapter == null) {
            adapter = new LearnRecordAdapter(records, LearingRecordActivity.this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setRecords(records);
        }
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes records directly, which works because the adapter shows this
                // same list in the same order.
                EvralinRecordBean.DataBean record = records.get(position);
                String videoId = record.getVideoId();
                int purchase = record.getIs_purchase();
                int packageId = record.getPackage_id();
                int is_zhengke = record.getIs_zhengke();
                int section_id = record.getSection_id();
                int video_id = record.getVideo_id();
                int course_id = record.getCourse_id();
                record.getWatch_time();

                // Any value other than 1 counts as not purchased: a toast is shown and the player
                // is not opened.
                if (purchase != 1) {
                    showToast(getResources().getString(R.string.video_un_buy));
                    return;
                } else {
                    // Only videoId can fail this test, because the decimal text of an int is never
                    // empty. A null or empty videoId leads to the error toast.
                    if (!TextUtils.isEmpty(Integer.valueOf(packageId).toString()) && !TextUtils.isEmpty(
                            Integer.valueOf(is_zhengke).toString()) && !TextUtils.isEmpty(Integer.valueOf(section_id).toString())
                            && !TextUtils.isEmpty(Integer.valueOf(video_id).toString()) && !TextUtils.isEmpty(
                            Integer.valueOf(course_id).toString()) && !TextUtils.isEmpty(
                            videoId)) {
                        // Packs the record's ids and purchase state into the extras;
                        // "course_source" tags the launch as "watch_learnPlan".
                        Bundle b = new Bundle();
                        b.putInt("course_PackageId", packageId);
                        b.putInt("course_id", course_id);
                        b.putInt("section_id", section_id);
                        b.putInt("video_id", video_id);
                        b.putString("VideoId", videoId);
                        b.putInt("course_buy_state", purchase);
                        b.putInt("course_un_con", is_zhengke);
                        b.putString("course_source", "watch_learnPlan");
                        startActivity(VideoPlayPageActivity.class, b);
                    } else {
                        showToast(getResources().getString(R.string.video_id_err));
                    }
                }
            }
        });
    }
    @Override
    public void findViews(Bundle savedInstanceState) {
        midTitle = findViewById(R.id.titlebar_midtitle);
        rightTitle = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        loadingLayout = findViewById(R.id.loadinglayout);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshLayout);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_record;
    }
    /**
     * Left empty: this screen only requests learning records, not the other watch-record lists.
     */
    @Override
    public void getMineWatchRecord(MineWatchRecordBean mineWatchRecordBean) {

    }
    @Override
    public void getMineCPEWatchRecord(MineCPEWatchRecordBean mineCPEWatchRecordBean) {

    }
    @Override
    public void showLoading() {

    }
    @Override
    public void showLoadingFinish() {

    }
    /**
     * Shows the error view and stops both animations, just as a successful response does.
     */
    @Override
    public void showError() {
        if (null != loadingLayout) {
            loadingLayout.showError();
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

}
