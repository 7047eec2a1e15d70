/*
 * Shows two tabbed record lists, a WatchTheRecordFragment and a CPEWatchTheRecordFragment, in a
 * ViewPager linked to an XTabLayout, under a toolbar whose navigation button closes the screen.
 * initView must fill toolbar, tabLayout and viewPager before initData and initToolbar run, because
 * both use those fields without null checks.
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
import com.cyvetix.youcaiwx.module.user.fragment.record.CPEWatchTheRecordFragment;
import com.cyvetix.youcaiwx.module.user.fragment.record.WatchTheRecordFragment;

import java.util.ArrayList;

import pager.TabPagerAdapter;

public class WatchTheRecordActivity extends BaseActivity {


    public Toolbar toolbar;
    public XTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_watch_the_record;
    }

    /**
     * Left empty: this screen keeps no presenter of its own.
     */
    @Override
    public void initPresenter(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();
        // Titles and fragments are parallel lists. Index 0 pairs WatchTheRecordFragment with
        // watch_the_record_text2, and index 1 pairs the CPE fragment with operate_cpe_has_record,
        // so a new tab must go into both lists at the same position.
        final ArrayList<String> listTitle = new ArrayList<> ();
        final ArrayList<Fragment> fragmentList = new ArrayList<> ();
        WatchTheRecordFragment userMineCoupons = new WatchTheRecordFragment();
        CPEWatchTheRecordFragment ing = new CPEWatchTheRecordFragment();
        fragmentList.add(userMineCoupons);
        fragmentList.add(ing);
        listTitle.add(getResources().getString(R.string.watch_the_record_text2));
        listTitle.add(getResources().getString(R.string.operate_cpe_has_record));
        FragmentManager fragmentManager = getSupportFragmentManager();
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, fragmentList , listTitle);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, 2 here, so neither page is torn down when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // Called after setAdapter, so the tab layout has the adapter's pages to build its tabs
        // from.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These casts assume the layout gives these ids these view types; a mismatch throws
        // ClassCastException here.
        toolbar =(Toolbar)findViewById(R.id.titlebar_toolbar);
        tabLayout = (XTabLayout) findViewById(R.id.watch_record_tabs);
        viewPager = (ViewPager) findViewById(R.id.watch_vp);
    }



    @Override
    public void initToolbar() {
        super.initToolbar();
        // The toolbar is installed as the action bar first, so the calls below can show the up
        // arrow and hide the default title.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // The navigation button closes the activity directly rather than going through
        // options-menu handling.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
