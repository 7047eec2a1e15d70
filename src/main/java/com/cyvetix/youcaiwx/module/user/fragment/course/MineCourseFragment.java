/*
 * Lists the user's own courses in a pull-to-refresh RecyclerView and opens the player for a tapped
 * course. requestCourses is called from each onVisible, each pull-down and the LoadingLayout
 * retry, and asks PersonalCourseApi.loadMineCourse for the list. getMineCourse then toggles
 * between the list and the empty layout, whose button opens CourseListActivity. Failures reach
 * showError, which switches LoadingLayout to its error view. The other CourseView callbacks are
 * empty here.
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
import com.cyvetix.youcaiwx.module.course.CourseListActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.client.core.mvp.view.personal.CourseView;
import app.common.core.util.prefs.PreferenceHelper;
import app.mvp.presenter.PersonalCourseApi;
import app.ui.adapter.MineCourseAdapter;
import recycler.decoration.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的课程: the first tab of MineCourseActivity. Lists the user's courses (/apps/Personal/myPlate);
 * a row opens the player on that course, the empty state opens the course catalogue.
 */
public class MineCourseFragment extends BaseFragment implements View.OnClickListener, CourseView {
    private Button browseButton;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private MineCourseAdapter adapter;
    /**
     * Same list object held by the adapter and read by its click listener; refilled in place.
     */
    private ArrayList<MineCourseBean.DataBean> courseList;
    private PersonalCourseApi presenter;
    /**
     * 0 when no "user_id" is stored; sent unchanged with each request.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_course;
    }

    @Override
    public void initView(View view) {
        browseButton = view.findViewById(R.id.btn_browse_course);
        browseButton.setOnClickListener(this);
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
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        courseList = new ArrayList<>();
        presenter = new PersonalCourseApi(this);

        // Load-more is off; loadMineCourse takes only the user id, so a single request returns the
        // list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                requestCourses();
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCourses();
            }
        });
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Fetches on every call, so the list reloads whenever onVisible runs again.
        requestCourses();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_browse_course) {
            openActivity(CourseListActivity.class);
        }
    }

    private void requestCourses() {
        // presenter stays null until initData; the check drops requests made earlier.
        if (presenter != null) {
            presenter.loadMineCourse(userId);
        }
    }

    @Override
    public void getMineCourse(MineCourseBean data) {
        // Anything but a non-empty list shows the empty layout and hides the RecyclerView, keeping
        // the old courseList.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            List<MineCourseBean.DataBean> courses = data.getData();
            courseList.clear();
            courseList.addAll(courses);
            setupAdapter();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Ends the pull-down indicator on both branches.
        refreshLayout.finishRefresh();
    }

    private void setupAdapter() {
        // The adapter is created once; later loads hand it the same courseList.
        if (adapter == null) {
            adapter = new MineCourseAdapter(getContext(), courseList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(courseList);
        }
        // Replaced on each load; it reads courseList at tap time, so a position always refers to
        // the current data.
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that isRapidClick(2000) flags as too quick after the last one are ignored.
                if (isRapidClick(2000)) {
                    return;
                }
                MineCourseBean.DataBean course = courseList.get(position);
                Bundle bundle = new Bundle();
                // Unlike the CPE tab, this launch sends course_user 1 and plate_id; the package id
                // is already an int here.
                bundle.putInt("course_user", 1);
                bundle.putString("course_coverimage", course.getApp_img());
                bundle.putInt("course_PackageId", course.getPackage_id());
                bundle.putString("plate_id", course.getPlate_id());
                openActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
        // Guarded so nothing is called while loadingLayout is null.
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void getBroadcase(BroadcasBean data) {
    }

    @Override
    public void getMineCPECourse(MineCPECourseBean data) {
    }

    @Override
    public void getPlateCourse(MineCourseBean data) {
    }
}
