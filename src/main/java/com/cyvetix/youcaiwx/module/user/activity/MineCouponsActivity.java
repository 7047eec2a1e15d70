/*
 * Lists the user's coupons and, when opened with intent extras, lets the user pick one for an
 * order. initData chooses the request once: with extras it asks CouponRequester for coupons
 * available to a course package, and without extras for the user's own coupons. The retry and
 * pull-to-refresh listeners repeat that same choice. Replies arrive in getMineCouponData, which
 * refills coupons, refreshes the adapter through updateCouponList and switches LoadingLayout
 * between content and error. In pay-edit mode a tapped coupon's type, price and id are returned to
 * the caller before the screen closes.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.user.MineCouponsBean;
import com.cyvetix.youcaiwx.module.pay.CommitOrderActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.MineCouponAdapter;
import app.mvp.presenter.CouponRequester;
import app.main.module.mvp.view.personal.CouponView2;
import app.common.util.DensityUtil;
import app.common.core.util.prefs.PreferenceHelper;
import recycler.decoration.OnItemClickListener;
import recycler.decoration.SpacingDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * description: 我的优惠券
 */
public class MineCouponsActivity extends BaseActivity implements CouponView2, View.OnClickListener {

    public CouponRequester couponPresenter;
    public MineCouponAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * This one list backs the adapter and is cleared and refilled, never replaced, so the adapter
     * and the click listener always see the current items.
     */
    public ArrayList<MineCouponsBean.DataBean> coupons;
    public TextView disabledCouponsButton, titleText, countText;
    public LoadingLayout loadingLayout;
    public View footerView;
    /**
     * Set only when extras carry "pay_edit"; without extras it stays false and taps on coupons do
     * nothing.
     */
    public boolean payEdit;
    public Toolbar toolbar;
    /**
     * Kept as a field so the retry and refresh listeners can repeat the same kind of request as
     * the first load.
     */
    public Bundle intentExtras;
    public int userId, coursePackageId;
    /**
     * Assigned in initView; initData passes it to PreferenceHelper, so initView must come first or
     * null is passed.
     */
    public MineCouponsActivity self;

    @Override
    public void initData() {
        super.initData();
        couponPresenter = new CouponRequester(this);
        // With no stored id the default 0 is sent in every request.
        userId = PreferenceHelper.getInstance(self).getInt("user_id", 0);
        coupons = new ArrayList<>();
        intentExtras = getIntent().getExtras();
        // Any extras bundle selects available-coupon mode, even one without these keys; in that
        // case payEdit is false and coursePackageId is 0.
        if (intentExtras != null) {
            payEdit = intentExtras.getBoolean("pay_edit", false);
            coursePackageId = intentExtras.getInt("course_PackageId", 0);
            couponPresenter.loadAvailableCoupons(userId, coursePackageId);
        } else {
            couponPresenter.loadMineCoupons(userId, 1);
        }

        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intentExtras != null) {
                    couponPresenter.loadAvailableCoupons(userId, coursePackageId);
                } else {
                    couponPresenter.loadMineCoupons(userId, 1);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (intentExtras != null) {
                    couponPresenter.loadAvailableCoupons(userId, coursePackageId);
                } else {
                    couponPresenter.loadMineCoupons(userId, 1);
                }
            }
        });
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titleText.setText(getResources().getString(R.string.string_my_coupons));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        footerView.setVisibility(View.GONE);
    }

    @Override
    public void getMineCouponData(MineCouponsBean data) {
        // A null result shows the error view; an empty list clears the shown coupons and count.
        if (data != null) {
            if (data.getData().size() > 0) {
                List<MineCouponsBean.DataBean> couponList = data.getData();
                coupons.clear();
                coupons.addAll(couponList);
                updateCouponList();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else {
                // An empty reply still goes through updateCouponList, so earlier items disappear
                // and the count shows 0.
                coupons.clear();
                updateCouponList();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            }
        } else {
            //请求错误
            if (loadingLayout != null) {
                loadingLayout.showError();
            }
        }
        // Runs on every path, including the error case, so the pull-to-refresh indicator always
        // stops.
        refreshLayout.finishRefresh();
    }

    /**
     * The first call creates the adapter around the coupons list and attaches it, and later calls
     * hand the same list back with setCoupons. The click listener is set again on each call and
     * reads payEdit and coupons only when an item is tapped.
     */
    public final void updateCouponList() {
        //存在适配器，更新数据
        if (adapter == null) {
            adapter = new MineCouponAdapter(this, coupons, 1);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setCoupons(coupons);
        }
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Outside pay-edit mode an item tap has no effect.
                if (payEdit) {
                    //选择支付优惠券
                    MineCouponsBean.DataBean dataBean = coupons.get(pos);
                    Intent resultIntent = new Intent();
                    int isType = dataBean.getIs_type();
                    String couponPrice = dataBean.getCoupon_price();
                    int couponId = dataBean.getCoupon_id();
                    resultIntent.putExtra("type", isType);
                    resultIntent.putExtra("pay_couponPrice", couponPrice);
                    resultIntent.putExtra("pay_couponId", couponId);
                    // The caller reads RESULT_COUPON together with the extras "type",
                    // "pay_couponPrice" and "pay_couponId"; renaming any of them means changing
                    // the caller too.
                    setResult(CommitOrderActivity.RESULT_COUPON, resultIntent);
                    finish();
                }
            }
        });
        // The header count is the list size; for example, three coupons show "3".
        countText.setText(String.valueOf(coupons.size()));
    }

    @Override
    public void showError() {
        // Unlike getMineCouponData this does not check for null, so it relies on initView having
        // set loadingLayout.
        loadingLayout.showError();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.text_toolbar_title);
        TextView countHeadText = findViewById(R.id.text_multi_toolbar_dropMenu);
        toolbar = findViewById(R.id.include_toolbar);
        // Hidden later in initToolbar, so this view is never shown on this screen.
        footerView = findViewById(R.id.view_stub_include_recycler_view);
        countText = findViewById(R.id.text_header_shopping_cart_course);
        recyclerView = findViewById(R.id.include_recycler_view);
        disabledCouponsButton = findViewById(R.id.button_include_toolbar_text_action);
        // This button is the only view wired to this activity's onClick.
        disabledCouponsButton.setOnClickListener(this);
        loadingLayout = findViewById(R.id.page_loading_layout);
        refreshLayout = findViewById(R.id.page_refresh_layout);
        // self must be set before the layout manager and spacing lines below, which use it as
        // their Context.
        self = this;

        //recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(self);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // dp values are converted to pixels for the device density; 26dp and 19dp go to
        // SpacingDecoration along with the bg_main_course color.
        int topSpacing = DensityUtil.dpToPx(self, 26.0f);
        int spacing = DensityUtil.dpToPx(self, 19.0f);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, topSpacing, ContextCompat.getColor(self, R.color.bg_main_course)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_activity_mine_coupons;
    }

    @Override
    public void initListener(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        // The toolbar text button is the only registered view, so this branch covers every click
        // and opens MineDisabledCouponsActivity with no extras.
        int vId = v.getId();
        if (vId == R.id.button_include_toolbar_text_action) {
            //不可用优惠券
            startActivity(MineDisabledCouponsActivity.class, null);
        }
    }
}
