/*
 * Builds a three-tab answer-question screen: three FragmentMineAnswer pages with types 1 to 3 are
 * paired by position with three localized titles in a TabPagerAdapter, and the XTabLayout follows
 * that ViewPager. initView finds the toolbar, pager and tab views that initData and initToolbar
 * then use, so both need initView to have run first or they hit null fields.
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
import com.cyvetix.youcaiwx.module.user.fragment.FragmentMineAnswer;

import java.util.ArrayList;

import pager.TabPagerAdapter;

/**
 * description: 我的答疑
 */
public class MineAnswerQuestionActivity extends BaseActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public XTabLayout tabLayout;

    @Override
    public void initData() {
        super.initData();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        //mine answer question
        for (int i = 0; i < 3; i++) {
            FragmentMineAnswer mineAnswer = new FragmentMineAnswer();
            // The loop index 0..2 becomes type 1..3, and the title added at the same position
            // labels each page: type 1 gets string_all, 2 string_unsolved and 3 string_answered.
            mineAnswer.setType(i + 1);
            fragments.add(mineAnswer);
        }

        titles.add(getResources().getString(R.string.string_all));
        titles.add(getResources().getString(R.string.string_unsolved));
        titles.add(getResources().getString(R.string.string_answered));
        //fragment manager
        FragmentManager manager = getSupportFragmentManager();
        // Fragments and titles are parallel lists, so both need the same length and order.
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(manager, fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (3), so every page stays alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        //并联
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The up arrow is shown but the action bar's own title is hidden, and the null check
            // covers a missing support action bar.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow only finishes this activity.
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
        return R.layout.page_activity_mine_answer_question;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }
}
