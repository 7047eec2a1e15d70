/*
 * Shows the signed-in user's courses in a vertical list with pull-to-refresh. If the response has
 * no courses, it shows an empty view with a button that opens the course catalogue instead.
 * initData reads the stored user id, creates the PersonalCourseApi loader with this activity as
 * its CourseView, and asks for the first load; refresh and the loading layout's retry both call
 * loadCourses again. Results come back through getMineCourse, which refills courseList, builds or
 * updates the adapter and switches between the list and empty views. initData uses views that
 * initView binds, so initView has to run first.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.BroadcasBean;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.module.course.CourseListActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.mvp.presenter.PersonalCourseApi;
import app.client.core.mvp.view.personal.CourseView;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.ui.adapter.MineCourseAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 我的课程
 */

public class MeMineCourseActivity extends BaseActivity implements CourseView, View.OnClickListener {

    public TextView titleText;
    public TextView actionText;
    public Toolbar toolbar;
    public Button browseCourseButton;
    public LinearLayout emptyLayout;
    public RecyclerView recyclerView;
    public SmartRefreshLayout smartRefreshLayout;
    public LoadingLayout loadingLayout;

    /**
     * One list instance is handed to MineCourseAdapter and then refilled in place, and item click
     * positions index straight into it.
     */
    public ArrayList<MineCourseBean.DataBean> courseList;
    public MineCourseAdapter courseAdapter;


    public PreferenceHelper prefs;
    /**
     * Read from preferences under "user_id" and defaults to 0 when nothing is stored; every course
     * request sends it.
     */
    public int userId;
    /**
     * Stays null until initData assigns it; loadCourses does nothing while it is null.
     */
    public PersonalCourseApi dataLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_course;
    }

    @Override
    public void initData() {
        super.initData();

        prefs = PreferenceHelper.getInstance(this);
        userId = prefs.getInt("user_id", 0);

        courseList = new ArrayList<>();

        // Must be assigned before the first loadCourses call below, or that first request would be
        // skipped.
        dataLoader = new PersonalCourseApi(this);
        //加载课程数据
        loadCourses();

        // Only pull-to-refresh is enabled: each load returns the whole course list, so there is
        // nothing to page in.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses();
            }
        });

        // Retry from the error state sends the same full request again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourses();
            }
        });

    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        //设置toolbar
        setSupportActionBar(toolbar);
        //隐藏默认显示的标题
        ActionBar bar = getSupportActionBar();
        // getSupportActionBar can return null, so the home-as-up and title settings are applied
        // only when a bar exists.
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(true);
            bar.setDisplayShowTitleEnabled(false);
        }
        // Only the centred title text is used on this screen; the action text on the right is
        // hidden.
        actionText.setVisibility(View.GONE);
        titleText.setText("我的课程");

        //设置toolbar回退按钮的点击事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.tv_bar_title);
        actionText = findViewById(R.id.tv_bar_action);
        toolbar = findViewById(R.id.toolbar);
        browseCourseButton = findViewById(R.id.btn_browse_course);
        browseCourseButton.setOnClickListener(this);
        emptyLayout = findViewById(R.id.ll_cancel);
        recyclerView = findViewById(R.id.rv_notes);
        smartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        loadingLayout = findViewById(R.id.loading_layout);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not take scroll gestures away from the
        // surrounding SmartRefreshLayout.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化课程列表Adapter
     */
    public final void initAdapter() {
        // The adapter is created and attached only once; later calls pass it the refilled list.
        // The click listener is set again on every call.
        if (courseAdapter == null) {
            courseAdapter = new MineCourseAdapter(this, this.courseList);
            recyclerView.setAdapter(courseAdapter);
        } else {
            courseAdapter.setData(courseList);
        }

        courseAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 防快速点击
                if (fastClick(2000)) {
                    return;
                }
                //点击项进入条目详情
                MineCourseBean.DataBean course = courseList.get(position);
                String course_coverimage = course.getApp_img();// 课程封面
                int course_PackageId = course.getPackage_id();  // 课程ID

                String plate_id = course.getPlate_id();// 构架ID
                int is_purchase = course.getIs_purchase();
                Bundle mineCPEDetailBundle = new Bundle();
                // These extras are what VideoPlayPageActivity starts with; course_user is always 1
                // from this screen.
                mineCPEDetailBundle.putInt("course_user", 1);
                mineCPEDetailBundle.putString("course_coverimage", course_coverimage);
                mineCPEDetailBundle.putInt("course_PackageId", course_PackageId);
                mineCPEDetailBundle.putString("plate_id", plate_id);
                startActivity(VideoPlayPageActivity.class, mineCPEDetailBundle);
            }
        });

    }


    /**
     * 加载课程列表数据
     */
    public final void loadCourses() {
        // The result comes back asynchronously through getMineCourse, not through a return value.
        if (dataLoader != null) {
            dataLoader.loadMineCourse(userId);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        if (loadingLayout != null)
            loadingLayout.showError();
    }

    /**
     * Switches the loading layout to its content view; showError switches it to the error view,
     * where the retry listener applies.
     */
    @Override
    public void showLoadingFinish() {
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    @Override
    public void getMineCPECourse(MineCPECourseBean bean) {

    }

    /**
     * showEmptyView and showListView are exact opposites: each makes one of the empty layout and
     * the RecyclerView visible and hides the other.
     */
    public final void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public final void showListView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }

        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getPlateCourse(MineCourseBean bean) {

    }

    @Override
    public void getMineCourse(MineCourseBean bean) {
        // Example: a response with 3 courses clears courseList, adds the 3, updates the adapter
        // and shows the list. A null bean, or null or empty data, shows the empty view and leaves
        // courseList and the adapter as they were.
        if (bean != null) {
            if (bean.getData() != null && bean.getData().size() > 0) {
                List<MineCourseBean.DataBean> courses = bean.getData();
                if (courseList == null) {
                    courseList = new ArrayList<>();
                }
                // Clearing before addAll makes a refresh replace the list instead of appending to
                // it.
                courseList.clear();
                courseList.addAll(courses);
                initAdapter();
                showListView();
            } else {
                showEmptyView();
            }
        } else {
            showEmptyView();
        }

        // finishRefresh runs on every branch, so the pull indicator stops even when the result is
        // empty.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void getBroadcase(BroadcasBean bean) {

    }

    /**
     * Only the browse button registers this activity as its click listener, so the switch handles
     * that one id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btn_browse_course:
                startActivity(CourseListActivity.class);
                break;
            default:
                break;
        }
    }
}
