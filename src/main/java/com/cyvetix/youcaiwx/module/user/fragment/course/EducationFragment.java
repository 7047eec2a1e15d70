/*
 * Lists the user's CPE courses in a pull-to-refresh RecyclerView and opens the player for a tapped
 * course. Each onVisible call, each pull-down and the LoadingLayout retry all go through
 * requestCourses to PersonalCourseApi.loadMineCPECourse. The presenter answers through
 * getMineCPECourse, which swaps between the list and the empty layout, or through showError. The
 * empty layout's button opens CPECourseActivity, and the CourseView callbacks for other course
 * kinds are left empty.
 */
package com.cyvetix.youcaiwx.module.user.fragment.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cyvetix.youcaiwx.module.home.cpe.CPECourseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.client.core.mvp.view.personal.CourseView;
import app.common.core.util.prefs.PreferenceHelper;
import app.mvp.presenter.PersonalCourseApi;
import app.ui.adapter.MineCPECourseAdapter;
import recycler.decoration.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 后续教育: the second tab of MineCourseActivity. Lists the user's CPE courses
 * (/apps/Education/myCPEcourse); a row opens the player as a CPE course, the empty state opens the
 * CPE catalogue.
 */
public class EducationFragment extends BaseFragment implements View.OnClickListener, CourseView {
    private Button cpeCourseButton;
    private LinearLayout emptyLayout;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LoadingLayout loadingLayout;
    private MineCPECourseAdapter adapter;
    /**
     * One list instance shared with the adapter and the click listener, refilled in place on each
     * load.
     */
    private ArrayList<MineCPECourseBean.DataBean> courseList;
    private PersonalCourseApi presenter;
    /**
     * 0 when no "user_id" is stored in preferences; sent unchanged.
     */
    private int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_education;
    }

    @Override
    public void initView(View view) {
        cpeCourseButton = view.findViewById(R.id.cpe_course_button);
        cpeCourseButton.setOnClickListener(this);
        emptyLayout = view.findViewById(R.id.layout_event_empty);
        recyclerView = view.findViewById(R.id.layout_recyclerView);
        refreshLayout = view.findViewById(R.id.layout_smartRefreshLayout);
        loadingLayout = view.findViewById(R.id.layout_loadingLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to
        // its parents.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        courseList = new ArrayList<>();
        presenter = new PersonalCourseApi(this);

        // Only pull-down refresh is enabled; loadMineCPECourse takes only the user id, so one
        // request returns the whole list.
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
        // Requests on every call, not only the first, so the list is fetched again each time
        // onVisible runs.
        requestCourses();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cpe_course_button) {
            openActivity(CPECourseActivity.class);
        }
    }

    private void requestCourses() {
        // presenter is created in initData; the check skips any request made before that.
        if (presenter != null) {
            presenter.loadMineCPECourse(userId);
        }
    }

    @Override
    public void getMineCPECourse(MineCPECourseBean data) {
        // Null, missing or empty data shows the empty layout and hides the list, leaving
        // courseList as it was.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            List<MineCPECourseBean.DataBean> courses = data.getData();
            courseList.clear();
            courseList.addAll(courses);
            setupAdapter();
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        // Runs on both branches, so the pull-down indicator stops whether or not courses came
        // back.
        refreshLayout.finishRefresh();
    }

    private void setupAdapter() {
        // The first load creates and attaches the adapter; later loads pass it the same
        // courseList.
        if (adapter == null) {
            adapter = new MineCPECourseAdapter(getContext(), courseList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCourseList(courseList);
        }
        // The listener is set again on each load and reads courseList at tap time, so positions
        // match the latest data.
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap that isRapidClick(2000) reports as too close to the previous one is
                // dropped.
                if (isRapidClick(2000)) {
                    return;
                }
                MineCPECourseBean.DataBean course = courseList.get(position);
                // A course without a package id shows a toast and does not open the player.
                if (TextUtils.isEmpty(course.getPackage_id())) {
                    showToast(getResources().getString(R.string.no_network_connection));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage", course.getApp_img());
                // Marks the player launch as a CPE course; the package id arrives as a string and
                // is handed to the player as an int.
                bundle.putString("course_source", "education_CPE");
                bundle.putInt("course_PackageId", Integer.parseInt(course.getPackage_id()));
                openActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    /**
     * Both state callbacks only touch views that are non-null.
     */
    @Override
    public void showLoadingFinish() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
        // Also stops the pull-down indicator, so a failed refresh does not leave it spinning.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getBroadcase(BroadcasBean data) {
    }

    @Override
    public void getMineCourse(MineCourseBean data) {
    }

    @Override
    public void getPlateCourse(MineCourseBean data) {
    }
}
