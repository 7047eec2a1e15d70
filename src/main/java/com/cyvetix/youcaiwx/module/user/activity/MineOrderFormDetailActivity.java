/*
 * Shows one order's details, fetched by its order number, and lets an order that is not paid be
 * paid or cancelled. initExtras reads the order number and initData reads the user id, builds the
 * presenter and sends the first request. The presenter answers through getOrderFormDetail, which
 * fills the views and keeps the result in detail for the pay button, or through showError, whose
 * retry sends the same request again. A cancel request is answered through cancelOrderForm, which
 * closes the screen when the result is not null.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderFormDetailBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;
import com.cyvetix.youcaiwx.module.pay.PayActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NiceImageView;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.client.mvp.view.user.ExchangeRecordView;
import app.mvp.presenter.OrderPresenter;

/**
 * 订单详情：收货地址、课程、价格、订单号；未支付的订单可去支付或取消（extra "order_num"）
 */
public class MineOrderFormDetailActivity extends BaseActivity implements ExchangeRecordView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public TextView addressName;
    public TextView addressPhone;
    public TextView addressContent;
    public RelativeLayout linearAddress;
    public NiceImageView itemCourseImage;
    public TextView itemCourseTitle;
    public TextView itemCourseTeacher;
    public TextView itemCourseTime;
    public TextView itemCourseEffective;
    public TextView orderCoursePrice;
    public TextView orderPreferentialPrice;
    public TextView orderRealPrice;
    public TextView orderNumber;
    public TextView orderTime;
    public TextView orderService;
    public TextView orderCancel;
    public TextView orderSuccess;
    public TextView orderInvoice;
    public RoundTextView orderPay;
    public LoadingLayout loadinglayout;
    public View holderView;
    public TextView orderEdit;
    public View showline;
    public LinearLayout linearHolder;

    public OrderPresenter presenter;
    public int userId;
    /**
     * Read in initExtras and sent with every detail, cancel and pay request; it becomes "" when
     * the extras lack the key, and stays null when there are no extras at all.
     */
    public String orderNum;
    /**
     * Stays null until the first good response arrives; the pay button reads its pay price.
     */
    public MineOrderFormDetailBean.DataBean detail;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_order_form_detail;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            orderNum = bundle.getString("order_num", "");
        }
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.mine_order_detail));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when no "user_id" is stored, and that 0 is then sent as the user id.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new OrderPresenter(this);
        // Retry sends exactly the same request as the first load, so the error view can be left
        // and entered any number of times.
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadOrderDetail(userId, 0, orderNum);
            }
        });
        presenter.loadOrderDetail(userId, 0, orderNum);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both buttons share one branch; ACTION_DIAL opens the dialer with the number filled
            // in and places no call by itself.
            case R.id.order_service:
            case R.id.order_invoice:
                // 联系客服（开发票也由客服处理）
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone))));
                break;
            case R.id.order_cancel:
                // The answer comes back through cancelOrderForm, which decides whether the screen
                // closes.
                presenter.cancelOrder(userId, orderNum);
                break;
            case R.id.order_edit:
                startActivity(EditAddressActivity.class);
                break;
            case R.id.order_pay:
                // A tap before the detail has loaded does nothing, because the price to pay is not
                // known yet.
                if (detail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_num", orderNum);
                    // Passes the same value that orderRealPrice shows, not the list price or the
                    // coupon price.
                    bundle.putString("price", detail.getPay_price());
                    startActivity(PayActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderFormDetail(MineOrderFormDetailBean mineOrderFormDetailBean) {
        // A null response or null data shows the empty state; detail keeps whatever it held
        // before.
        if (mineOrderFormDetailBean == null || mineOrderFormDetailBean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        detail = mineOrderFormDetailBean.getData();
        // TextUtils.isEmpty treats both null and "" as no address, and the whole address block is
        // then hidden.
        if (TextUtils.isEmpty(detail.getAddress())) {
            linearAddress.setVisibility(View.GONE);
        } else {
            linearAddress.setVisibility(View.VISIBLE);
            addressName.setText(detail.getConsignee());
            addressPhone.setText(detail.getTelephone());
            addressContent.setText(detail.getAddress());
        }
        Glide.with(this).load(detail.getApp_img()).into(itemCourseImage);
        itemCourseTitle.setText(detail.getPackage_name());
        itemCourseTeacher.setText(detail.getTeacher_name());
        itemCourseTime.setText(detail.getStudy_time());
        itemCourseEffective.setText(detail.getExpri_time());
        // All prices are shown as the raw strings from the server, with no formatting.
        orderCoursePrice.setText(detail.getPrice());
        orderPreferentialPrice.setText(detail.getCoupon_price());
        orderRealPrice.setText(detail.getPay_price());
        orderNumber.setText(detail.getOrder_num());
        orderTime.setText(detail.getPay_time());
        // 已支付（2）：显示成功，不能再支付或取消
        boolean paid = TextUtils.equals("2", detail.getPay_status());
        // TextUtils.equals also accepts null, so a missing status counts as unpaid. For example,
        // "1" hides the success mark and shows the holder, pay and cancel views, while "2" does
        // the reverse.
        orderSuccess.setVisibility(paid ? View.VISIBLE : View.GONE);
        linearHolder.setVisibility(paid ? View.GONE : View.VISIBLE);
        orderPay.setVisibility(paid ? View.GONE : View.VISIBLE);
        orderCancel.setVisibility(paid ? View.GONE : View.VISIBLE);
        // The content is shown only after every field is filled, so a partly bound screen never
        // appears.
        loadinglayout.showContent();
    }

    @Override
    public void cancelOrderForm(StateStatusBean stateStatusBean) {
        // Any non-null result counts as a success, and none of its fields are checked.
        if (stateStatusBean != null) {
            showToast(getResources().getString(R.string.mine_order_cancelled));
            finish();
        } else {
            showToast(getResources().getString(R.string.mine_order_cancel_failed));
        }
    }

    @Override
    public void getMineOrderFromList(MineOrderListBean mineOrderListBean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Only errors change the loading layout; showLoading and showLoadingFinish leave it alone.
        loadinglayout.showError();
    }
}
