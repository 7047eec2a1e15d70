/*
 * Shows the courses of one plate in a vertical list and opens a video page for the tapped course.
 * initView reads the package id, buy state and plate name from the intent extras and finds the
 * views. initListener reads the user id, creates the presenter and calls fetchCourses.
 * Pull-to-refresh and the retry button call fetchCourses again. getPlateCourse then replaces
 * courseList and rebinds the adapter. initListener and initToolbar rely on the views and values
 * that initView sets, so initView has to run first.
 */
package com.cyvetix.youcaiwx.module.course;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.BroadcasBean;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.mvp.presenter.PersonalCourseApi;
import app.client.core.mvp.view.personal.CourseView;
import app.ui.adapter.MineCourseAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CoursePlateActivity extends BaseActivity implements CourseView {

    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;
    public RecyclerView recyclerView;
    public PreferenceHelper userPrefs;
    /**
     * Read from preferences under "user_id", with 0 when nothing is stored, and sent with every
     * course request.
     */
    public int userId;

    public TextView titleView;
    public Toolbar toolbar;

    public ArrayList<MineCourseBean.DataBean> courseList;
    public Bundle arguments;
    /**
     * Stays 0 when the extras are absent or lack "course_PackageId", and is the id passed to
     * loadPlateCourse.
     */
    public int packageId;
    /**
     * Not used on this screen except to be forwarded unchanged to each video page opened from the
     * list.
     */
    public int buyState;
    public String plateName;
    public MineCourseAdapter courseAdapter;
    public PersonalCourseApi coursePresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_plate;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // If there are no extras, packageId and buyState keep their default of 0 and plateName
        // stays null.
        arguments = getIntent().getExtras();
        if(arguments != null){
            packageId = arguments.getInt("course_PackageId",0);
            buyState = arguments.getInt("course_buy_state", 0);
            plateName = arguments.getString("name", "");
        }

        titleView = findViewById(R.id.titlebar_midtitle);
        TextView rightText = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        recyclerView = findViewById(R.id.rv_plate_courses);
        refreshLayout = findViewById(R.id.smartrefreshlayout);
        loadingLayout = findViewById(R.id.loadinglayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        //初始化数据
        userPrefs = PreferenceHelper.getInstance(this);
        userId = userPrefs.getInt("user_id",0);
        courseList = new ArrayList<>();

        //获取数据
        coursePresenter = new PersonalCourseApi(this);
        fetchCourses();

        //刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                fetchCourses();
            }
        });

        //空布局重试
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fetchCourses();
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // Uses the plate name that initView read from the extras.
        titleView.setText(plateName);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        // loadingLayout is null until initView finds it, so these callbacks do nothing if they
        // arrive earlier.
        if(loadingLayout != null){
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoadingFinish() {
        if(loadingLayout != null){
            loadingLayout.showContent();
        }
    }

    @Override
    public void getBroadcase(BroadcasBean data) {

    }

    @Override
    public void getMineCourse(MineCourseBean data) {

    }

    @Override
    public void getMineCPECourse(MineCPECourseBean data) {

    }

    @Override
    public void getPlateCourse(MineCourseBean data) {
        // With null data both the list and the loading view are left as they were, but the refresh
        // indicator below is still stopped.
        if(data != null){
            if(data.getData() != null && data.getData().size() > 0){
                List<MineCourseBean.DataBean> dataList = data.getData();
                if(courseList == null){
                    courseList = new ArrayList<>();
                }
                // Clearing and then adding replaces the whole list in place. For example, 5 old
                // items followed by a result of 3 leaves exactly those 3.
                courseList.clear();
                courseList.addAll(dataList);

                setupAdapter();
                if(loadingLayout != null){
                    loadingLayout.showContent();
                }
            }else{
                // courseList is not cleared on this path, so courses from an earlier successful
                // load stay in the list.
                if(loadingLayout != null){
                    // An empty result shows the content view, not the loading or error view.
                    loadingLayout.showContent();
                }
            }
        }
        // This runs for every response, including null or empty ones, so a pull-to-refresh always
        // ends.
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * The first call creates the adapter over courseList and attaches it. Later calls hand the
     * adapter the refreshed list. The click listener is set again on each call, replacing the
     * earlier one.
     */
    public final void setupAdapter(){
        if(courseAdapter == null){
            courseAdapter = new MineCourseAdapter(this, courseList);
            recyclerView.setAdapter(courseAdapter);
        }else{
            courseAdapter.setData(courseList);
        }
        courseAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps for which fastClick(2000) returns true are dropped, which keeps quick
                // repeated taps from opening several video pages.
                if(fastClick(2000)){
                    return;
                }

                // position is taken as an index into courseList, the same list the adapter was
                // given.
                MineCourseBean.DataBean dataBean = courseList.get(position);

                String cover = dataBean.getApp_img();
                // This local variable shadows the field, so the video page receives the tapped
                // course's package id, not the id this screen was opened with.
                int packageId = dataBean.getPackage_id();
                String plateId = dataBean.getPlate_id();

                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage", cover);
                bundle.putInt("course_PackageId", packageId);
                bundle.putString("plate_id", plateId);
                // The buy state comes from this screen's own extras, not from the tapped course.
                bundle.putInt("course_buy_state", buyState);
                startActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    public final void fetchCourses() {
        if(coursePresenter != null){
            // The list changes only when the presenter calls getPlateCourse back. Both arguments
            // are 0 if the extras or preferences did not supply them.
            coursePresenter.loadPlateCourse(packageId, userId);
        }
    }
}
