/*
 * Fetches one integral product by goodId and the stored user id, then shows its image, name, price
 * in points and introduction. The exchange button forwards goodId to IntegralCommitActivity. The
 * presenter is created without a view and is given this activity through setProductView before the
 * first request is made. The retry button repeats the same request.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductDetailBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import app.common.core.util.prefs.PreferenceHelper;
import app.common.image.ImageLoader2;
import app.core.base.mvp.view.integral.IntegralProductView;
import app.integral.presenter.IntegralOrderPresenter;

/**
 * 商品兑换详情（extra "good_id"）：图片、名称、所需积分、介绍；"立即兑换"进入兑换订单
 */
public class CommodityExchangeActivity extends BaseActivity implements IntegralProductView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public ImageView imageProduct;
    public TextView tvProductName;
    public TextView tvIntegralprice;
    public TextView tvIntroduce;
    public RoundTextView btnNext;
    public LoadingLayout loadinglayout;
    public ImageView linearCoupon;

    /**
     * Set to "" when the extras lack "good_id" and left null when there are no extras at all; it
     * is sent as it is either way.
     */
    public String goodId;
    /**
     * Read once in initData; 0 when no user id is stored.
     */
    public int userId;
    public IntegralOrderPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_exchange;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            goodId = bundle.getString("good_id", "");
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
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.integral_goods_detail_title));
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new IntegralOrderPresenter();
        // Must come before getProductDetail below, since the constructor takes no view.
        presenter.setProductView(this);
        loadinglayout.setRetryListener(v -> presenter.getProductDetail(userId, goodId));
        presenter.getProductDetail(userId, goodId);
    }

    /**
     * Works even before details have loaded, passing goodId as it stands.
     */
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goodId);
        startActivity(IntegralCommitActivity.class, bundle);
    }

    @Override
    public void inquiryProductDetail(IntegralProductDetailBean productDetailBean) {
        // A null reply or one without data shows the empty view in place of the details.
        if (productDetailBean == null || productDetailBean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        IntegralProductDetailBean.DataBean data = productDetailBean.getData();
        tvProductName.setText(data.getName());
        // The points value is formatted into the text_integral string resource.
        tvIntegralprice.setText(getResources().getString(R.string.text_integral, data.getIntegral_price()));
        tvIntroduce.setText(data.getIntroduce());
        // 优惠券类商品显示券标记
        linearCoupon.setVisibility(data.getType() == 2 ? View.VISIBLE : View.GONE);
        // Glide shows image_placeholder while the image loads and picture_error if loading fails.
        ImageLoader2.display(this, data.getImage(), imageProduct,
                new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.picture_error));
        loadinglayout.showContent();
    }

    @Override
    public void showError() {
        // Unlike the empty case, an error always shows the error view, even if details were shown
        // before.
        loadinglayout.showError();
    }
}
