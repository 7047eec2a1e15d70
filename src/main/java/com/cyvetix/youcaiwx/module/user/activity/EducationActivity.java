/*
 * Shows the signed-in user's continuing-education (CPE) courses in a refreshable list, and lets
 * them open a course's video page or the CPE course catalogue. Every load goes through
 * requestCourses, which asks the presenter for the courses of the stored user id; this happens on
 * start, on pull-to-refresh and on retry from the error view. Results arriving in getMineCPECourse
 * either refill the shared course list and adapter or switch to the empty view, and always end the
 * refresh animation. The views must be bound by bindViews before initView and initData touch them.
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
import com.cyvetix.youcaiwx.module.home.cpe.CPECourseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import app.mvp.presenter.PersonalCourseApi;
import app.ui.adapter.MineCPECourseAdapter;
import recycler.decoration.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.client.core.mvp.view.personal.CourseView;

/**
 * 功能描述:我的后续教育
 * 点击CPE继续教育进入展示课程
 */

public class EducationActivity extends BaseActivity implements CourseView, View.OnClickListener {


    /**
     * Its clicks reach onClick below, which opens the CPE course catalogue.
     */
    public Button cpeCourseButton;
    public SmartRefreshLayout refreshLayout;
    public PersonalCourseApi presenter;
    public RecyclerView recyclerView;
    /**
     * Shared with the adapter and the item click handler, so a list position maps straight to the
     * course that was tapped.
     */
    public List<MineCPECourseBean.DataBean> courseList;

    public LoadingLayout loadingLayout;
    public LinearLayout emptyLayout;
    public MineCPECourseAdapter courseAdapter;

    public PreferenceHelper preferences;
    /**
     * Read once in initData, falling back to 0 when nothing is stored; every later request reuses
     * this value.
     */
    public int userId;
    public TextView midTitleText;
    public TextView rightTitleText;
    public Toolbar toolbar;

    @Override
    public void initData() {
        preferences = PreferenceHelper.getInstance(this);
        userId = preferences.getInt("user_id", 0);
        courseList = new ArrayList<>();
        // Created before the first requestCourses call, which does nothing while the presenter is
        // still null.
        presenter = new PersonalCourseApi(this);
        requestCourses();

        // There is no paging: a refresh refetches the whole list, so only pull-to-refresh is
        // enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestCourses();
            }
        });

        // Lets the error view started by showError retry the same request.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCourses();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_education;
    }

    @Override
    public void initView() {
        super.initView();
        // The toolbar has to be bound already, or there is no bar to install as the action bar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            //设置ActionBar 的左边返回向导，默认是不显示的，如果显示了，它默认就是返回事件
            actionBar.setDisplayHomeAsUpEnabled(true);
            //隐藏标题
            actionBar.setDisplayShowTitleEnabled(false);
        }
        //隐藏右边的文字
        rightTitleText.setVisibility(View.GONE);
        //设置中间的标题
        midTitleText.setText("后续教育");
        // The back arrow enabled above simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initExtras(Bundle extras) {
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        midTitleText = (TextView) findViewById(R.id.titlebar_midtitle);
        rightTitleText = (TextView) findViewById(R.id.titlebar_righttitle);
        toolbar = (Toolbar) findViewById(R.id.titlebar_toolbar);
        cpeCourseButton = (Button) findViewById(R.id.cpe_course_button);
        cpeCourseButton.setOnClickListener(this);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not hand its scroll events on to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The id is checked because onClick could also be attached to other views.
        if (v.getId() == R.id.cpe_course_button) {
            startActivity(CPECourseActivity.class);
        }
    }

    /**
     * Left empty, so a request does not switch the loading layout by itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {
        // The null checks let these state changes run safely even if they happen before the views
        // are bound.
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    /**
     * Ends the refresh animation as well, or a failed pull-to-refresh would keep spinning.
     */
    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void getMineCourse(MineCourseBean courseBean) {

    }

    @Override
    public void getPlateCourse(MineCourseBean recommandCourseBean) {

    }

    /**
     * A null response or empty data shows the empty view and keeps the old list; three courses,
     * for example, replace whatever was listed with those three and show the list. finishRefresh
     * runs in every case.
     */
    @Override
    public void getMineCPECourse(MineCPECourseBean mineCPECourseBean) {
        if (mineCPECourseBean != null) {
            List<MineCPECourseBean.DataBean> datas = mineCPECourseBean.getData();
            if (datas != null && datas.size() > 0) {
                List<MineCPECourseBean.DataBean> data = mineCPECourseBean.getData();
                // Guards against a response arriving before initData has created the list.
                if (courseList == null) {
                    courseList = new ArrayList<>();
                }
                // Clearing first makes a refresh replace the list instead of adding to it.
                courseList.clear();
                courseList.addAll(data);
                setupAdapter();
                showContent();
            } else {
                showEmpty();
            }
        } else {
            showEmpty();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * showContent and showEmpty switch the same two views in opposite directions; neither touches
     * loadingLayout.
     */
    public final void showContent() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public final void showEmpty() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBroadcase(BroadcasBean broadcasBean) {

    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView; later calls only
     * hand it the refilled list. The click listener is set again on every call.
     */
    public final void setupAdapter() {
        if (courseAdapter == null) {
            courseAdapter = new MineCPECourseAdapter(this, courseList);
            recyclerView.setAdapter(courseAdapter);
        } else {
            courseAdapter.setCourseList(courseList);
        }
        courseAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MineCPECourseBean.DataBean dataBean = courseList.get(position);
                String app_img = dataBean.getApp_img();
                String package_id = dataBean.getPackage_id();
                // Without a package id there is nothing to play, so a toast is shown and no page
                // opens.
                if (TextUtils.isEmpty(package_id)) {
                    showToast(getResources().getString(R.string.no_network_connection));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage", app_img);
                //源是属于后续教育
                bundle.putString("course_source", "education_CPE");
                // package_id must be numeric text here, because Integer.parseInt throws on
                // anything else.
                bundle.putInt("course_PackageId", Integer.parseInt(package_id));
                startActivity(VideoPlayPageActivity.class, bundle);
            }
        });
    }

    public final void requestCourses() {
        if (presenter != null) {
            presenter.loadMineCPECourse(userId);
        }
    }

}
