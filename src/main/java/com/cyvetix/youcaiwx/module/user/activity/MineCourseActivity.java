/*
 * Shows the user's courses in three tabs: main courses, education courses and live broadcasts.
 * Each fragment is paired by list position with its title in a TabPagerAdapter, the ViewPager
 * keeps all three pages alive, and the XTabLayout follows the pager. initView sets the fields that
 * initData and initToolbar use, so it has to run first.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.user.fragment.course.BroadcasFragment;
import com.cyvetix.youcaiwx.module.user.fragment.course.EducationFragment;
import com.cyvetix.youcaiwx.module.user.fragment.course.MineCourseFragment;

import java.util.ArrayList;

import pager.TabPagerAdapter;

/**
 * description: 我的课程
 */
public class MineCourseActivity extends BaseActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public XTabLayout tabLayout;

    @Override
    public void initData() {
        super.initData();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        MineCourseFragment courseFragment = new MineCourseFragment();
        EducationFragment educationFragment = new EducationFragment();
        BroadcasFragment broadcasFragment = new BroadcasFragment();
        // The order of insertion sets the tab order and has to match the titles list below
        // position by position.
        fragments.add(courseFragment);
        fragments.add(educationFragment);
        fragments.add(broadcasFragment);

        titles.add(getResources().getString(R.string.string_main_course));
        titles.add(getResources().getString(R.string.string_education_course));
        // The third title is a fixed literal rather than a string resource, so unlike the other
        // two it is not looked up through getResources.
        titles.add("我的直播");

        FragmentManager fragmentManager = getSupportFragmentManager();
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(fragmentManager, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3, equal to the page count, keeps every page in memory instead of recreating
        // it when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Only the up arrow is shown; the action bar's own title stays hidden.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation only finishes this activity.
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.page_tab_xTabLayout);
        TextView dropMenuText = findViewById(R.id.text_multi_toolbar_dropMenu);
        toolbar = findViewById(R.id.include_toolbar);
        viewPager = findViewById(R.id.page_view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_activity_mine_course;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }
}
