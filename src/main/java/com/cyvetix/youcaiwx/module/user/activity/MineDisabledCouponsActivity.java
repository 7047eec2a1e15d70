/*
 * Lists the user's coupons of type 2, read-only. initViews binds the views by id, sets up the
 * toolbar and builds MineCouponAdapter on the coupons list. initData reads the user id and asks
 * CouponRequester for type 2 coupons. getMineCouponData then replaces the list and switches the
 * loading layout between content and empty. Retry from the error view sends the same request
 * again.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.MineCouponsBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.mvp.view.personal.CouponView2;
import app.mvp.presenter.CouponRequester;
import app.ui.adapter.MineCouponAdapter;

/**
 * 不可用优惠券：已使用或已过期（types 2），灰色显示，不能选择
 */
public class MineDisabledCouponsActivity extends BaseActivity implements CouponView2 {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;

    public CouponRequester couponRequester;
    public MineCouponAdapter adapter;
    /**
     * Shared with the adapter; getMineCouponData refills this same instance.
     */
    public List<MineCouponsBean.DataBean> coupons = new ArrayList<>();
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_disabled_coupons;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Views are looked up here rather than injected, so these ids must exist in
        // activity_mine_disabled_coupons.
        titlebarMidtitle = findViewById(R.id.titlebar_midtitle);
        titlebarRighttitle = findViewById(R.id.titlebar_righttitle);
        titlebarToolbar = findViewById(R.id.titlebar_toolbar);
        recyclerView = findViewById(R.id.recyclerview);
        loadingLayout = findViewById(R.id.loadinglayout);

        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_disabled_coupons));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The 2 here is the same coupon type that initData requests, which keeps adapter and
        // request in step. Changing one means changing the other.
        adapter = new MineCouponAdapter(this, coupons, 2);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        couponRequester = new CouponRequester(this);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponRequester.loadMineCoupons(userId, 2);
            }
        });
        // Both retry and the first load use type 2, and a missing user id is sent as 0.
        couponRequester.loadMineCoupons(userId, 2);
    }

    @Override
    public void getMineCouponData(MineCouponsBean mineCouponsBean) {
        // Cleared first so each response replaces the previous one. A null bean or null data gives
        // an empty list and the empty view.
        coupons.clear();
        if (mineCouponsBean != null && mineCouponsBean.getData() != null) {
            coupons.addAll(mineCouponsBean.getData());
        }
        adapter.setCoupons(coupons);
        if (coupons.isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    /**
     * Only the error view is shown. Tapping retry there runs loadMineCoupons again.
     */
    @Override
    public void showError() {
        loadingLayout.showError();
    }
}
