/*
 * Shows the user's live broadcasts in a vertical list and reloads them each time the fragment
 * becomes visible, on pull-to-refresh, or on a retry tap. Each load asks PersonalCourseApi for
 * page 1 with 10 rows for the stored user id, and the presenter answers through the CourseView
 * callbacks. getBroadcase refills the shared dataList, binds or updates the adapter, switches
 * between the list and the empty layout, and stops the refresh animation. Tapping a row opens
 * VideoPlayPageActivity with that row's data, and the header button opens LiveStreamingActivity.
 * initData uses refreshLayout and loadingLayout, so initView must have bound them first.
 */
package com.cyvetix.youcaiwx.module.user.fragment.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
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

public class BroadcasFragment extends BaseFragment implements View.OnClickListener, CourseView {
    private Button liveButton;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private BroadcastAdapter adapter;
    /**
     * Holds only the latest response. The adapter is given this same list, and the click handler
     * indexes it by adapter position, so both must see the same contents.
     */
    private ArrayList<BroadcasBean.DataBean> dataList;
    private PersonalCourseApi presenter;
    private PreferenceHelper userManager;
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_broadcast;
    }

    @Override
    public void initView(View view) {
        liveButton = view.findViewById(R.id.layout_head_mine_live);
        liveButton.setOnClickListener(this);

        emptyLayout = view.findViewById(R.id.layout_event_empty);
        recyclerView = view.findViewById(R.id.layout_recyclerView);
        refreshLayout = view.findViewById(R.id.layout_smartRefreshLayout);
        loadingLayout = view.findViewById(R.id.layout_loadingLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        userManager = PreferenceHelper.getInstance(getContext());
        // Falls back to 0 when no "user_id" is stored. It is read only here, so every later
        // request reuses this value until initData runs again.
        userId = userManager.getInt("user_id", 0);

        dataList = new ArrayList<>();
        presenter = new PersonalCourseApi(this);

        //刷新加载数据
        refreshLayout.setEnableLoadMore(false);
        // Load-more is turned off just above because only the first page is ever requested, so
        // pull-to-refresh is the only gesture that reloads.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                requestBroadcasts();
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBroadcasts();
            }
        });

    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Runs on every visibility change, not just the first, so the list is refetched each time
        // the tab is shown.
        requestBroadcasts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_head_mine_live:
                openActivity(LiveStreamingActivity.class);
                break;
        }
    }

    @Override
    public void getBroadcase(BroadcasBean data) {
        //数据处理
        if (data != null) {
            // A null response and an empty list both end in the empty state. The refresh is
            // finished afterwards in either case.
            if (data.getData() != null && data.getData().size() > 0) {
                List<BroadcasBean.DataBean> dataBeans = data.getData();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Clearing before adding replaces the old rows instead of appending, so repeated
                // refreshes never duplicate entries.
                dataList.clear();
                dataList.addAll(dataBeans);
                setupAdapter();
                showContent();
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
        // Called on every response, including empty ones, so the pull-to-refresh spinner never
        // stays open.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void setupAdapter() {
        // The adapter is created once on the first response. Later responses pass the same list
        // back through setBroadcasts.
        if (adapter == null) {
            adapter = new BroadcastAdapter(getContext(), dataList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setBroadcasts(dataList);
        }
        //添加点击事件
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When isRapidClick(2000) is true the tap is dropped and no activity opens.
                if (isRapidClick(2000)) {
                    return;
                }
                //获取数据
                BroadcasBean.DataBean dataBean = dataList.get(position);
                String cover = dataBean.getApp_image();
                int courseId = dataBean.getLive_id();
                // The row's purchase flag is sent to the player under the is_playback key, and the
                // live id is sent as the package id.
                int isPlayback = dataBean.getIs_purchase();

                //跳转视频界面
                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage", cover);
                bundle.putInt("course_PackageId", courseId);
                bundle.putInt("live_steraming", 100);
                bundle.putInt("is_playback", isPlayback);
                openActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    /***** 请求数据 ****/
    private void requestBroadcasts() {
        if (presenter != null) {
            // The arguments are always the first page with a page size of 10. Requests made before
            // initData creates the presenter are ignored.
            presenter.loadBroadcast(userId, 1, 10);
        }
    }

    /**** 显示数据 ****/
    @Override
    public void showError() {
        if (loadingLayout != null) {
            // Only loadingLayout reports the error. The list and empty layouts keep whatever
            // visibility they had before.
            loadingLayout.showError();
        }
    }

    private void showContent() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
        // Hides the loading or error overlay. Whether the list or the empty view then shows is
        // decided separately by getBroadcase.
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }


    /*********** 不需要数据的部分 *********/
    @Override
    public void getMineCourse(MineCourseBean data) {
    }

    @Override
    public void getMineCPECourse(MineCPECourseBean data) {
    }

    @Override
    public void getPlateCourse(MineCourseBean data) {
    }
}
