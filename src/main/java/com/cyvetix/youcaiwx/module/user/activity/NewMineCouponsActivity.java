/*
 * Shows the user's coupons in three tabs (unused, used and overdue), each backed by a
 * FragemntMineCoupons page. initData builds the three fragments, links the tab bar to the pager
 * and asks CouponPresenter for the coupon data. getNewMineBean then labels the tabs with the
 * per-state counts and installs the pager adapter. Because the adapter is only set there, no page
 * is shown until that answer arrives.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.NewMinecouponsBean;
import com.cyvetix.youcaiwx.module.user.fragment.FragemntMineCoupons;

import java.util.ArrayList;

import app.mvp.presenter.CouponPresenter;
import app.client.main.mvp.view.user.CouponView;
import app.common.core.util.prefs.PreferenceHelper;
import pager.TabPagerAdapter;

/**
 * 我的优惠券Activity
 */
public class NewMineCouponsActivity extends BaseActivity implements CouponView {

    public ArrayList<String> tabTitles;
    public View emptyView;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView titleText;
    public Toolbar toolbar;

    public CouponPresenter presenter;
    public ArrayList<Fragment> fragments;
    public int userId;
    /**
     * Number of coupons in each state, taken from the response's "many" values and shown only in
     * the tab titles.
     */
    public int unusedCount, usedCount, overdueCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newminecouponsact;
    }

    @Override
    public void initExtras(Bundle bundle) {

    }

    /**
     * This uses tabLayout and viewPager, so initViews must have run first.
     */
    @Override
    public void initData() {
        super.initData();

        PreferenceHelper instance = PreferenceHelper.getInstance(this);
        userId = instance.getInt("user_id", 0);
        presenter = new CouponPresenter(this);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Tab indices run from 1 to 3, in the same order as the titles added in getNewMineBean: 1
        // is unused, 2 is used and 3 is overdue.
        for (int i = 0; i < 3; i++) {
            FragemntMineCoupons fragmentMineCoupons = new FragemntMineCoupons();
            fragmentMineCoupons.setTabIndex(i+1);
            fragments.add(fragmentMineCoupons);
        }
        // The link is made before the pager has an adapter; the tabs take their titles once
        // getNewMineBean sets one.
        tabLayout.setupWithViewPager(viewPager);

        if (presenter != null) {
            presenter.loadNewCoupons(userId);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleText = findViewById(R.id.abb_title_text);
        TextView actionText = findViewById(R.id.abb_action_text);
        toolbar = findViewById(R.id.abb_toolbar);
        emptyView = findViewById(R.id.view_empty_linear);
        viewPager = findViewById(R.id.vp_data);
        tabLayout = findViewById(R.id.tab_layout);
    }

    @Override
    public void initView() {
        super.initView();

        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        titleText.setText(getResources().getString(R.string.mine_coupon));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The empty view starts hidden.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void getNewMineBean(NewMinecouponsBean bean) {
       if (bean!=null){
           NewMinecouponsBean.DataBean data = bean.getData();
           if (data!=null){
               overdueCount = data.getOverdue().getMany();
               unusedCount = data.getUnusedcoupons().getMany();
               usedCount =  data.getUsedt().getMany();
               tabTitles.add(getResources().getString(R.string.unused_coupon)+"("+unusedCount+")");
               tabTitles.add(getResources().getString(R.string.used_coupon)+"("+usedCount+")");
               tabTitles.add(getResources().getString(R.string.overdue_coupon)+"("+overdueCount+")");

               FragmentManager supportFragmentManager = getSupportFragmentManager();
               TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(supportFragmentManager, fragments, tabTitles);
               viewPager.setAdapter(tabPagerAdapter);
               // The limit equals the three fragments, so every page stays alive while the user
               // switches tabs.
               viewPager.setOffscreenPageLimit(fragments.size());
               // A height of zero hides the selected-tab indicator.
               tabLayout.setSelectedTabIndicatorHeight(0);
           }
       }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }
}
