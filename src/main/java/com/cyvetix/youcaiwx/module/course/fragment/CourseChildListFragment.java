/*
 * Shows a vertically scrolled list of courses loaded through CourseApi, and receives the results
 * as that request's CourseCallback. initView looks up the views and stores the context, and
 * initData then builds the preferences, the shared course list, the presenter and the list layout,
 * and wires pull-to-refresh and retry to reload. onFirstVisible sends the first load with the
 * current page and pageSize. Each successful result refills courseList in place and passes it to
 * the adapter. Tapping a row opens the course plate screen for a logged-in user and the login
 * screen otherwise.
 */
package com.cyvetix.youcaiwx.module.course.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.course.CourseDataListBean;
import com.cyvetix.youcaiwx.entity.course.CourseSubjectsBean;
import com.cyvetix.youcaiwx.module.course.CoursePlateActivity;
import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.course.adapter.CourseListAdapter;
import app.api.request.CourseApi;
import app.api.callback.CourseCallback;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CourseChildListFragment extends BaseFragment implements CourseCallback {

    public ShimmerRecyclerView recyclerView;

    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;

    public Context context;

    public PreferenceHelper preferences;
    public List<CourseDataListBean.DataBean> courseList;

    public CourseApi presenter;
    public LinearLayoutManager layoutManager;
    public int page;
    public int pageSize;
    public CourseListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.course_plate_layout;
    }

    public void onPageSelected(int selectPosition) {

    }

    /**
     * Builds the adapter only on the first call and afterwards hands it the new list. The click
     * listener is replaced on every call and keeps the list it was given, so positions index that
     * list's current contents. The "is_login" flag is read at click time, so logging in between
     * clicks takes effect without a reload.
     */
    public final void showCourseList(final List<CourseDataListBean.DataBean> courses) {
        if (adapter == null) {
            adapter = new CourseListAdapter(courses, getContext());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCourses(courses);
        }
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (preferences.getBoolean("is_login", false)) {
                    openCoursePlate(courses, position);
                } else {
                    // With no attached context the tap is ignored instead of opening the login
                    // screen.
                    if (getContext() != null)
                        openActivity(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void getCourseSubject(CourseSubjectsBean bean) {
    }

    @Override
    public void getCourseDataList(CourseDataListBean bean) {
        // Only a non-null, non-empty data list replaces the content. A null bean, null data or
        // zero items leaves the old list in place and switches the layout to its loading state
        // rather than an empty view.
        if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
            List<CourseDataListBean.DataBean> data = bean.getData();
            // Clearing and refilling keeps the same list instance, which the adapter and the click
            // listener may already hold.
            courseList.clear();
            courseList.addAll(data);
            showCourseList(courseList);
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        } else if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
        // Both refresh and load-more are finished on every outcome, so the pull indicator stops
        // even when no data came back.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    /**
     * Only stores the page number. Nothing reloads until the next refresh, retry or first-visible
     * load.
     */
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public void initView(View parentView) {
        context = getContext();
        recyclerView = parentView.findViewById(R.id.recyclerview);
        refreshLayout = parentView.findViewById(R.id.refreshlayout);
        loadingLayout = parentView.findViewById(R.id.loadinglayout);
    }

    @Override
    public void initData() {
        // Relies on initView having run first, because context, recyclerView, refreshLayout and
        // loadingLayout are all read here and would be null otherwise.
        preferences = PreferenceHelper.getInstance(context);
        // the stored user id is sent as the request's second argument
        pageSize = preferences.getInt("user_id", 0);
        courseList = new ArrayList<>();
        presenter = new CourseApi(this);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.loadCourseList(page, pageSize);
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadCourseList(page, pageSize);

            }
        });

    }

    /**
     * index must be a valid position in courses, or get throws. The course id goes in as an int
     * under "course_PackageId", and "plate_id" is always sent as an empty string.
     */
    public final void openCoursePlate(List<CourseDataListBean.DataBean> courses, int index) {
        Bundle bundle = new Bundle();
        CourseDataListBean.DataBean bean = courses.get(index);
        String app_img = bean.getApp_img();
        int id = bean.getId();
        String idText = "" + id;
        int is_purchase = bean.getIs_purchase();
        String name = bean.getName();
        bundle.putString("course_coverimage", app_img);
        bundle.putInt("course_PackageId", id);
        bundle.putInt("course_buy_state", is_purchase);
        bundle.putString("price", bean.getPrice());
        bundle.putString("plate_id", "");
        bundle.putString("name", name);
        openActivity(CoursePlateActivity.class, bundle);
    }

    /**
     * Creates the presenter if initData has not made one yet. If initData has not run, pageSize is
     * still the int default 0, so the request is sent with 0 as its second argument.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (presenter == null) {
            presenter = new CourseApi(this);
        }
        presenter.loadCourseList(page, pageSize);
    }
}
