/*
 * Shows the user's live broadcasts in a vertical list fed by PersonalCourseApi, and opens the
 * video player when an item is tapped. initViews binds the views; initData then reads the stored
 * user id, creates the presenter and requests the list. The presenter answers through
 * getBroadcase, showError and showLoadingFinish. Pull-to-refresh and the loading layout's retry
 * both call loadBroadcasts again, and each non-empty answer replaces the contents of
 * broadcastList. The empty layout and the list are switched so that only one of them is visible.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.BroadcasBean;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.home.LiveStreamingActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.mvp.presenter.PersonalCourseApi;
import app.client.core.mvp.view.personal.CourseView;
import app.ui.adapter.BroadcastAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class NewBroadcasActivity extends BaseActivity implements CourseView, View.OnClickListener {

    /**
     * One instance is cleared and refilled on each non-empty result, so the adapter and the click
     * listener read the latest items.
     */
    public ArrayList<BroadcasBean.DataBean> broadcastList;
    public BroadcastAdapter adapter;
    /**
     * Read from preferences under "user_id"; it is 0 when nothing is stored and is sent unchanged
     * to the presenter.
     */
    public int userId;
    public PersonalCourseApi presenter;
    public TextView actionText,titleText;
    public Toolbar toolbar;
    public PreferenceHelper store;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public Button liveButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newbroadcastact;
    }

    @Override
    public void initExtras(Bundle bundle) {

    }

    /**
     * This dereferences refreshLayout and loadingLayout, so initViews must have run before it.
     */
    @Override
    public void initData() {
        super.initData();

        store = PreferenceHelper.getInstance(this);
        userId = store.getInt("user_id", 0);

        broadcastList = new ArrayList<>();
        presenter = new PersonalCourseApi(this);

        loadBroadcasts();

        // Only page 1 with size 10 is ever requested, so load-more is turned off and a refresh
        // just reloads that page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadBroadcasts();
            }
        });


        // Retrying from the error state repeats the same request.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           loadBroadcasts();
            }
        });

    }



    @Override
    public void initViews(Bundle savedInstanceState) {

        titleText = findViewById(R.id.abb_title_text);
        actionText = findViewById(R.id.abb_action_text);
        toolbar = findViewById(R.id.abb_toolbar);
        liveButton = findViewById(R.id.btn_goLivePage);
        liveButton.setOnClickListener(this);
        emptyLayout = findViewById(R.id.ll_empty_linear);
        recyclerView = findViewById(R.id.rcv_broadcast);
        refreshLayout = findViewById(R.id.refreshLayout);

        loadingLayout = findViewById(R.id.loading);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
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
        titleText.setText("我的直播");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void getBroadcase(BroadcasBean bean) {
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<BroadcasBean.DataBean> list = bean.getData();
                if (broadcastList == null) {
                    broadcastList = new ArrayList<>();
                }
                broadcastList.clear();
                broadcastList.addAll(list);
                setupAdapter();
                showRecyclerView();
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Creates the adapter on the first result and afterwards hands the same refilled list to the
     * existing adapter. The click listener is set again on each call and reads broadcastList at
     * tap time, so a position maps to the current contents.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = new BroadcastAdapter(this, broadcastList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setBroadcasts(broadcastList);
        }

        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When fastClick(2000) reports true, the tap is dropped before any item is read.
                if (fastClick(2000)) return;


                BroadcasBean.DataBean broadcasBean = broadcastList.get(position);
                String app_image = broadcasBean.getApp_image();
                int live_id = broadcasBean.getLive_id();
                int is_purchase = broadcasBean.getIs_purchase();

                // The player receives the cover image, the live id under course_PackageId, a fixed
                // 100 under live_steraming and the purchase flag under is_playback.
                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage",app_image);
                bundle.putInt("course_PackageId",live_id);
                bundle.putInt("live_steraming",100);
                bundle.putInt("is_playback",is_purchase);

                NewBroadcasActivity.this.startActivity(VideoPlayPageActivity.class,bundle);
            }
        });
    }

    @Override
    public void getMineCPECourse(MineCPECourseBean bean) {

    }

    @Override
    public void getMineCourse(MineCourseBean bean) {

    }

    @Override
    public void getPlateCourse(MineCourseBean bean) {

    }

    /**
     * Shows the error view with its retry action, but only once the loading layout has been bound.
     */
    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Switches the loading layout to its content once the presenter reports that loading is done.
     */
    @Override
    public void showLoadingFinish() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    /**
     * The empty view and the list are mutually exclusive. The null checks let this run even if the
     * views are not bound yet.
     */
    public final void showEmptyView() {
        if (emptyLayout!=null){
            emptyLayout.setVisibility(View.VISIBLE);
        }
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showRecyclerView() {
        if (emptyLayout!=null){
            emptyLayout.setVisibility(View.GONE);
        }
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * presenter stays null until initData creates it, so an earlier call does nothing. The request
     * is always page 1 with 10 items for the stored user.
     */
    public final void loadBroadcasts() {
        if (presenter != null) {
            presenter.loadBroadcast(userId, 1, 10);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the live button is registered with this listener; it opens the live streaming page.
        if (v.getId()==R.id.btn_goLivePage){
            startActivity(LiveStreamingActivity.class);

        }

    }
}
