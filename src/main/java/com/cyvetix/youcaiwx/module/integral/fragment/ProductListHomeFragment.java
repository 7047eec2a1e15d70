/*
 * Shows the points shop home, a horizontal row of coupons and a two-column grid of goods, both
 * filled from one loadIntegralHome reply. initView binds the views and attaches adapters over the
 * coupons and shops lists, which inqieryIntegralHome then refills in place. Item taps open the
 * exchange screen with the item's id, and the two check-all buttons open ProductListActivity with
 * TYPE_COUPON or TYPE_GOODS. Refresh and retry repeat the same load.
 */
package com.cyvetix.youcaiwx.module.integral.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;
import com.cyvetix.youcaiwx.module.integral.CommodityExchangeActivity;
import com.cyvetix.youcaiwx.module.integral.ProductListActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.integral.adapter.CouponAdapter;
import app.integral.adapter.ShopAdapter;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.IntegralView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 积分商城首页：可兑换的优惠券和商品，各有"查看全部"（商品列表 type_id 2 优惠券，1 商品）
 */
public class ProductListHomeFragment extends BaseFragment implements IntegralView {
    /** goodsList type_id of the vouchers and of the goods. */
    public static final int TYPE_COUPON = 2;
    /**
     * These are the type_id values that ProductListActivity reads to pick its title and layout.
     */
    public static final int TYPE_GOODS = 1;

    public TextView btnCouponCheckall;
    public ShimmerRecyclerView recyclerviewCoupon;
    public TextView btnGoodsCheckall;
    public RecyclerView recyclerviewGoods;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;

    /**
     * Set in initView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public IntegralPresenter2 presenter;
    public List<IntegralShopHomeBean.DataBean.CouponBean> coupons = new ArrayList<>();
    public List<IntegralShopHomeBean.DataBean.ShopBean> shops = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_list_home;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        recyclerviewCoupon.setLayoutManager(new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerviewGoods.setLayoutManager(new GridLayoutManager(appContext, 2));
        CouponAdapter couponAdapter = new CouponAdapter(appContext, coupons);
        // The id is read from the list at tap time, so it matches the latest reply.
        couponAdapter.setClickListener((v, position) -> openGoods(coupons.get(position).getId()));
        recyclerviewCoupon.setAdapter(couponAdapter);
        ShopAdapter shopAdapter = new ShopAdapter(appContext, shops);
        shopAdapter.setClickListener((v, position) -> openGoods(shops.get(position).getId()));
        recyclerviewGoods.setAdapter(shopAdapter);
        btnCouponCheckall.setOnClickListener(v -> openList(TYPE_COUPON));
        btnGoodsCheckall.setOnClickListener(v -> openList(TYPE_GOODS));
    }

    @Override
    public void initData() {
        presenter = new IntegralPresenter2(this);
        refreshlayout.setOnRefreshListener(layout -> presenter.loadIntegralHome());
        loadinglayout.setRetryListener(v -> presenter.loadIntegralHome());
        presenter.loadIntegralHome();
    }

    public final void openGoods(String goodsId) {
        Intent intent = new Intent(appContext, CommodityExchangeActivity.class);
        // The exchange screen reads this under "good_id", the same key ProductListActivity uses.
        intent.putExtra("good_id", goodsId);
        startActivity(intent);
    }

    public final void openList(int typeId) {
        Intent intent = new Intent(appContext, ProductListActivity.class);
        // ProductListActivity reads this as type_id and falls back to TYPE_GOODS when it is
        // missing.
        intent.putExtra("type_id", typeId);
        startActivity(intent);
    }

    @Override
    public void inqieryIntegralHome(IntegralShopHomeBean integralShopHomeBean) {
        // The refresh is ended before any check, so it also stops on an empty reply.
        refreshlayout.finishRefresh();
        // Missing data shows the empty view and keeps the old lists.
        if (integralShopHomeBean == null || integralShopHomeBean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        coupons.clear();
        shops.clear();
        // Each part is optional; after the clears above, a null coupon or shop list leaves that
        // section empty.
        if (integralShopHomeBean.getData().getCoupon() != null) {
            coupons.addAll(integralShopHomeBean.getData().getCoupon());
        }
        if (integralShopHomeBean.getData().getShop() != null) {
            shops.addAll(integralShopHomeBean.getData().getShop());
        }
        // The adapters are taken back from the views, because initView keeps them only in local
        // variables.
        recyclerviewCoupon.getAdapter().notifyDataSetChanged();
        recyclerviewGoods.getAdapter().notifyDataSetChanged();
        loadinglayout.showContent();
    }

    @Override
    public void inquiryIntegral(String integral) {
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
        refreshlayout.finishRefresh();
        loadinglayout.showError();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding once and then clearing the field keeps a later onDestroyView from unbinding a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
