/*
 * Lists one category of points items, chosen by the type_id extra, together with the points
 * balance. Two IntegralPresenter2 instances are created, one given this activity as a
 * ProductListView for the list and one as an IntegralView for the balance. The list comes back in
 * inqueryIntegralProductList and fills dataList, which the adapter shares; pull-to-refresh and
 * retry load it again. Tapping a row opens the exchange screen with that row's id. Only the
 * balance is reloaded on onRestart.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductListBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;
import com.cyvetix.youcaiwx.module.integral.fragment.ProductListHomeFragment;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.integral.adapter.IntegralGoodsAdapter;
import app.integral.adapter.IntegralProductAdapter;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.IntegralView;
import app.integral.view.ProductListView;
import recycler.decoration.ItemClickAdapter;

/**
 * 商品列表：一类积分商品（extra "type_id"：2 优惠券，1 商品）和积分余额；右上角进入兑换记录
 */
public class ProductListActivity extends BaseActivity implements ProductListView, IntegralView {
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView textIntegral;

    /**
     * Defaults to TYPE_GOODS when the extra is missing and stays 0 if no bundle arrives. Because
     * only TYPE_COUPON is checked later, 0 is treated as goods.
     */
    public int typeId;
    public int userId;
    public IntegralPresenter2 listPresenter;
    public IntegralPresenter2 integralPresenter;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    public List<IntegralProductListBean.DataBean> dataList = new ArrayList<>();
    /**
     * Holding either adapter through this one type lets a single click listener and a single
     * notify call serve both layouts.
     */
    public ItemClickAdapter<IntegralProductListBean.DataBean, ?> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            typeId = bundle.getInt("type_id", ProductListHomeFragment.TYPE_GOODS);
        }
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // TYPE_COUPON gets the coupon title, and any other typeId, goods or 0, gets the goods
        // title.
        titlebarMidtitle.setText(getResources().getString(typeId == ProductListHomeFragment.TYPE_COUPON
                ? R.string.integral_coupon_list_title : R.string.integral_goods_list_title));
        titlebarRighttitle.setText(getResources().getString(R.string.activity_exchange_title));
        titlebarRighttitle.setOnClickListener(v -> startActivity(ExchangeRecordActivity.class));
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
        // Coupons show as a single-column list and goods as a two-column grid, each with its own
        // adapter.
        if (typeId == ProductListHomeFragment.TYPE_COUPON) {
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            adapter = new IntegralProductAdapter(this, dataList);
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
            adapter = new IntegralGoodsAdapter(dataList, this);
        }
        adapter.setClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            // The position indexes dataList, the list the adapter draws from, so the id belongs to
            // the tapped row.
            bundle.putString("good_id", dataList.get(position).getId());
            startActivity(CommodityExchangeActivity.class, bundle);
        });
        recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        // Each presenter is given this activity as one view type, which keeps list replies and
        // balance replies apart.
        listPresenter = new IntegralPresenter2((ProductListView) this);
        integralPresenter = new IntegralPresenter2((IntegralView) this);
        refreshlayout.setOnRefreshListener(layout -> listPresenter.loadProductList(typeId));
        loadinglayout.setRetryListener(v -> listPresenter.loadProductList(typeId));
        listPresenter.loadProductList(typeId);
        integralPresenter.loadMyIntegral(userId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only the balance is requested again here; the product list keeps its current rows.
        integralPresenter.loadMyIntegral(userId);
    }

    @Override
    public void inqueryIntegralProductList(IntegralProductListBean integralProductListBean) {
        // The refresh is ended before the checks, so it stops on empty replies too.
        refreshlayout.finishRefresh();
        // A null reply, null data or an empty list all show the empty view, and dataList keeps its
        // previous rows behind it.
        if (integralProductListBean == null || integralProductListBean.getData() == null
                || integralProductListBean.getData().isEmpty()) {
            loadinglayout.showEmpty();
            return;
        }
        dataList.clear();
        dataList.addAll(integralProductListBean.getData());
        adapter.notifyDataSetChanged();
        loadinglayout.showContent();
    }

    @Override
    public void inquiryIntegral(String integral) {
        textIntegral.setText(integral);
    }

    @Override
    public void inqieryIntegralHome(IntegralShopHomeBean integralShopHomeBean) {
    }

    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // An error also ends any pending refresh before the error view shows.
        refreshlayout.finishRefresh();
        loadinglayout.showError();
    }
}
