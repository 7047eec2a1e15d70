/*
 * Builds the course tab's subject tabs from one subject-list reply. initData creates the CourseApi
 * once and asks for the subjects. The reply lands in getCourseSubject, which makes one child list
 * fragment per subject, keyed by the subject id, and connects the ViewPager and the tab bar to
 * them. The loading layout shows error, empty or content, and its retry button asks for the
 * subjects again.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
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
 * The course tab of MainActivity: the catalogue by subject (/apps/Course/subjects), one
 * CourseChildListFragment per subject; a course opens its plate, and from there the player.
 */
public class ClassFragment extends BaseFragment implements CourseCallback {
    public XTabLayout tablayout;
    public ViewPager viewpager;
    public LoadingLayout loadinglayout;

    public CourseApi presenter;
    /**
     * pages and titles stay index-aligned: entry i of each belongs to the same subject, and both
     * lists are handed to the pager adapter.
     */
    public final List<Fragment> pages = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    public void initView(View view) {
        tablayout = view.findViewById(R.id.tablayout);
        viewpager = view.findViewById(R.id.viewpager);
        loadinglayout = view.findViewById(R.id.loadinglayout);
    }

    @Override
    public void initData() {
        // Once presenter is set, later calls return here, so the request and the retry listener
        // are set up only the first time.
        if (presenter != null) {
            return;
        }
        presenter = new CourseApi(this);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSubjects();
            }
        });
        presenter.loadSubjects();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        if (loadinglayout != null) {
            loadinglayout.showError();
        }
    }

    @Override
    public void getCourseSubject(CourseSubjectsBean bean) {
        // A reply that arrives after the fragment is detached is dropped, since
        // getChildFragmentManager needs an attached fragment.
        if (!isAdded()) {
            return;
        }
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
            fragment.setPage(subject.getId());
            pages.add(fragment);
            titles.add(subject.getName());
        }
        viewpager.setAdapter(new CoursePagerAdapter(getChildFragmentManager(), pages, titles));
        // Keeping every subject page alive means switching tabs never recreates a list; with 5
        // subjects the limit is 5.
        viewpager.setOffscreenPageLimit(pages.size());
        tablayout.setupWithViewPager(viewpager);
        loadinglayout.showContent();
    }

    @Override
    public void getCourseDataList(CourseDataListBean bean) {
    }
}
