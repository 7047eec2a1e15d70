/*
 * Shows the user's collections in two tabs, courses first and questions second. A TabPagerAdapter
 * pairs each collection fragment with its title by position, and the XTabLayout follows the
 * ViewPager. initData and initToolbar use the views that initView looks up, so initView has to run
 * before them.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.user.fragment.FragmentCourseCollection;
import com.cyvetix.youcaiwx.module.user.fragment.FragmentQuestionCollection;

import java.util.ArrayList;

import pager.TabPagerAdapter;

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BaseActivity {

    public Toolbar toolbar;
    public XTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void initData() {
        super.initData();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        FragmentCourseCollection courseCollection = new FragmentCourseCollection();
        FragmentQuestionCollection questionCollection = new FragmentQuestionCollection();

        // Insertion order sets tab order, and it must match the order of the titles added below.
        fragments.add(courseCollection);
        fragments.add(questionCollection);
        titles.add(getResources().getString(R.string.string_course));
        titles.add(getResources().getString(R.string.string_question));
        //包含titles
        FragmentManager manager = getSupportFragmentManager();
        // The adapter takes fragments and titles as parallel lists, so index 0 is the course tab
        // and index 1 is the question tab.
        TabPagerAdapter adapter = new TabPagerAdapter(manager, fragments, titles);
        viewPager.setAdapter(adapter);
        // With a limit of 2, equal to the page count, neither fragment is dropped when the user
        // swipes between the two tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            // Only the up arrow is shown, and the action bar's title is turned off.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation closes the screen and does not start any other activity.
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tabLayout = findViewById(R.id.page_tab_xTabLayout);
        toolbar = findViewById(R.id.include_toolbar);
        viewPager = findViewById(R.id.page_view_pager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_activity_mine_collection;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }
}
