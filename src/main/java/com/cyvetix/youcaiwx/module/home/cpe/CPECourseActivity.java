/*
 * Lists CPE courses page by page and narrows them with three filter lists fetched once from the
 * presenter. typeId, sortId and screeningId hold the chosen filter ids and go with every course
 * request; picking any filter starts again at page 1. loadCourses sets page before asking.
 * initCourseList and showError step it back when a later page brings nothing, so page names the
 * last page that loaded. Filter buttons pressed before the filters have arrived request them again
 * instead of opening a dialog.
 */
package com.cyvetix.youcaiwx.module.home.cpe;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.education.EducationCourseListBean;
import com.cyvetix.youcaiwx.entity.home.education.EducationTypeBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.education.course.EducationCoursePresenter;
import app.home.adapter.CourseAdapter;
import app.home.adapter.EducationScreeningAdapter;
import app.home.adapter.EducationTypeAdapter;
import app.home.adapter.SortAdapter;
import app.main.ui.mvp.view.home.education.EducationCourseView;
import recycler.decoration.OnItemClickListener;

/**
 * The CPE course catalogue, ten a page, narrowed by the classify, sort and screen filters of
 * /apps/Education/deuType; a tap opens the course.
 */
public class CPECourseActivity extends BaseActivity implements EducationCourseView {

    public static final int PAGE_SIZE = 10;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public TextView txtClassify;
    public ImageView imageClassify;
    public LinearLayout btnClassify;
    public TextView txtSort;
    public ImageView imageSort;
    public LinearLayout btnSort;
    public TextView txtScreen;
    public ImageView imageScreen;
    public LinearLayout btnScreen;
    public SmartRefreshLayout refreshlayout;

    public EducationCoursePresenter presenter;
    public CourseAdapter courseAdapter;
    /**
     * Shared with courseAdapter, which is built on this same list; initCourseList refills it and
     * passes it back after each reply.
     */
    public List<EducationCourseListBean.DataBeanX.DataBean> courses = new ArrayList<>();
    /**
     * Null until initClassification gets a reply with data; onViewClicked checks it before opening
     * any dialog.
     */
    public EducationTypeBean.DataBean filters;
    /**
     * Empty until a filter is picked; the empty id is still sent with each request.
     */
    public String typeId = "";
    public String sortId = "";
    public String screeningId = "";
    /**
     * Set to the requested page as soon as a load starts, and stepped back by one if that page
     * fails or comes back empty.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cpe_course;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.string_education_course));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new EducationCoursePresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        courseAdapter = new CourseAdapter(this, courses);
        recyclerview.setAdapter(courseAdapter);
        courseAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                EducationCourseListBean.DataBeanX.DataBean course = courses.get(position);
                // Courses without a package id do nothing on tap, so the parse below only sees
                // non-empty ids.
                if (TextUtils.isEmpty(course.getPackage_id())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("course_coverimage", course.getApp_img());
                bundle.putString("course_source", "education_CPE");
                bundle.putInt("course_PackageId", Integer.parseInt(course.getPackage_id()));
                startActivity(VideoPlayPageActivity.class, bundle);
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(1);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, page is 2 and this asks for 3. If page 3 comes
                // back empty, initCourseList puts page back to 2, so the next pull asks for 3
                // again.
                loadCourses(page + 1);
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCourses(1);
            }
        });
        // Filters and the first page are requested together; the list does not wait for the
        // filters.
        presenter.loadClassifications();
        loadCourses(1);
    }

    public final void loadCourses(int pageToLoad) {
        page = pageToLoad;
        presenter.loadCourseList(typeId, sortId, screeningId, PAGE_SIZE, page);
    }

    public void onViewClicked(View view) {
        // Until the filter lists have arrived, each of the three buttons only retries loading
        // them.
        if (filters == null) {
            presenter.loadClassifications();
            return;
        }
        switch (view.getId()) {
            case R.id.btn_classify:
                showFilter(new EducationTypeAdapter(filters.getType(), this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears every checked flag before setting the chosen one, so a single
                        // type is marked. The flags live on the items held in filters, so they are
                        // still set when the dialog is opened again.
                        for (EducationTypeBean.DataBean.TypeBean type : filters.getType()) {
                            type.setChecked(false);
                        }
                        // which is the tapped row of the dialog, used as an index into the same
                        // list the adapter was built from.
                        EducationTypeBean.DataBean.TypeBean chosen = filters.getType().get(which);
                        chosen.setChecked(true);
                        typeId = chosen.getId();
                        txtClassify.setText(chosen.getType_name());
                        // A new filter always restarts from page 1, and the old results are
                        // cleared when that reply arrives.
                        loadCourses(1);
                    }
                });
                break;
            case R.id.btn_sort:
                showFilter(new SortAdapter(filters.getSort(), this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (EducationTypeBean.DataBean.SortBean sort : filters.getSort()) {
                            sort.setChecked(false);
                        }
                        EducationTypeBean.DataBean.SortBean chosen = filters.getSort().get(which);
                        chosen.setChecked(true);
                        sortId = chosen.getId();
                        txtSort.setText(chosen.getType_name());
                        loadCourses(1);
                    }
                });
                break;
            case R.id.btn_screen:
                showFilter(new EducationScreeningAdapter(filters.getScreening(), this), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        for (EducationTypeBean.DataBean.ScreeningBean screening : filters.getScreening()) {
                            screening.setChecked(false);
                        }
                        EducationTypeBean.DataBean.ScreeningBean chosen = filters.getScreening().get(which);
                        chosen.setChecked(true);
                        screeningId = chosen.getId();
                        txtScreen.setText(chosen.getType_name());
                        loadCourses(1);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * One helper serves all three filters: a row tap calls listener with the row index, and the
     * dialog closes once an item is picked.
     */
    public final void showFilter(BaseAdapter adapter, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setAdapter(adapter, listener).show();
    }

    @Override
    public void initClassification(EducationTypeBean bean) {
        // A null reply or one without data keeps whatever filters were held before.
        if (bean != null && bean.getData() != null) {
            filters = bean.getData();
        }
    }

    @Override
    public void initCourseList(EducationCourseListBean bean) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        List<EducationCourseListBean.DataBeanX.DataBean> list =
                bean == null || bean.getData() == null ? null : bean.getData().getData();
        // The list is cleared when the reply arrives, not when the request is sent, so old courses
        // stay visible during a refresh or filter change.
        if (page == 1) {
            courses.clear();
        }
        if (list != null && !list.isEmpty()) {
            courses.addAll(list);
        } else if (page > 1) {
            page--;
            showToast(getResources().getString(R.string.no_data));
        }
        courseAdapter.setCourses(courses);
        if (courses.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // A failed first page keeps page at 1; a failed later page steps back so the same page is
        // asked for again.
        if (page > 1) {
            page--;
        }
        // The error view replaces the list only when there is nothing to show.
        if (courses.isEmpty()) {
            loadinglayout.showError();
        }
    }
}
