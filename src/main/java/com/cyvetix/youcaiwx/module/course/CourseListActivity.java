/*
 * Builds the course catalogue's subject tabs from a single subjects request. initData creates the
 * CourseApi with this activity as its callback and asks for the subjects. The reply arrives in
 * getCourseSubject, which fills the pages and titles lists together and hands both to one pager
 * adapter, or shows the empty state if there are no subjects. A failed request shows the error
 * view, and its retry button sends the same request again.
 */
package com.cyvetix.youcaiwx.module.course;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.course.CourseDataListBean;
import com.cyvetix.youcaiwx.entity.course.CourseSubjectsBean;
import com.cyvetix.youcaiwx.module.course.fragment.CourseChildListFragment;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.api.callback.CourseCallback;
import app.api.request.CourseApi;
import app.course.adapter.CoursePagerAdapter;

/**
 * The course catalogue: one tab per subject from /apps/Course/subjects, each a
 * CourseChildListFragment listing that subject's courses.
 */
public class CourseListActivity extends BaseActivity implements CourseCallback {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public XTabLayout tablayout;
    public ViewPager viewpager;
    public LoadingLayout loadinglayout;

    /**
     * Created in initData before the retry listener that uses it is set, so a retry tap always has
     * a presenter to call.
     */
    public CourseApi presenter;
    /**
     * Kept in step with titles, so entry i of each list is the same subject's fragment and tab
     * label. A non-empty list also marks the tabs as already built.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.tab_class);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new CourseApi(this);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSubjects();
            }
        });
        presenter.loadSubjects();
    }

    /**
     * Left empty because the loading layout is switched only by showError, showEmpty and
     * showContent.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        loadinglayout.showError();
    }

    @Override
    public void getCourseSubject(CourseSubjectsBean bean) {
        // A null reply, a null list or zero subjects all end in the empty view, and no tabs are
        // made.
        if (bean == null || bean.getData() == null || bean.getData().isEmpty()) {
            loadinglayout.showEmpty();
            return;
        }
        // A cached reply and the network reply may both arrive; the tabs are built once.
        if (!pages.isEmpty()) {
            return;
        }
        for (CourseSubjectsBean.DataBean subject : bean.getData()) {
            CourseChildListFragment fragment = new CourseChildListFragment();
            // Each fragment gets its subject's id, and the tab order follows the order of subjects
            // in the reply.
            fragment.setPage(subject.getId());
            pages.add(fragment);
            titles.add(subject.getName());
        }
        viewpager.setAdapter(new CoursePagerAdapter(getSupportFragmentManager(), pages, titles));
        // A limit equal to the page count keeps every subject's fragment alive while switching
        // tabs. For example, 5 subjects give a limit of 5.
        viewpager.setOffscreenPageLimit(pages.size());
        tablayout.setupWithViewPager(viewpager);
        loadinglayout.showContent();
    }

    @Override
    public void getCourseDataList(CourseDataListBean bean) {
    }
}
