/*
 * Builds a points exchange order for one goods id and lets the user confirm it. initData creates
 * the presenter and calls addOrder, and the reply lands in integralAddOrderForm, which stores
 * goodsType and addressId and fills the goods, price and address views. Tapping next checks the
 * agreement box, then for express goods that an address exists, and only then calls exchangeOrder
 * with the stored addressId. The reply to that, in integralOrderFormExchange, opens the result
 * screen. addOrder runs again on onRestart, so an address added on the edit screen is picked up.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IntegralAddOrderNumBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralOrderExchangeResultBean;
import com.cyvetix.youcaiwx.module.user.activity.EditAddressActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import app.common.core.util.prefs.PreferenceHelper;
import app.common.image.ImageLoader2;
import app.core.base.mvp.view.integral.IntegralOrderView;
import app.integral.presenter.IntegralOrderPresenter;

/**
 * 积分兑换订单（extra "good_id"）：下单后显示商品、所需积分和收货地址（实物商品需要）；
 * 同意兑换须知后兑换，积分由服务端扣除，成功后进入兑换结果
 */
public class IntegralCommitActivity extends BaseActivity implements IntegralOrderView {
    /** Goods of type 1 are sent by express and need an address. */
    public static final int TYPE_EXPRESS = 1;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView textAddAddress;
    public TextView addressName;
    public TextView addressPhone;
    public TextView addressContent;
    public LinearLayout btnAddress;
    public ImageView courseImage;
    public TextView courseTitle;
    public TextView textFinalprice;
    public CheckBox checkbox;
    public TextView btnPaynotice;
    public RoundTextView btnNext;
    public LoadingLayout loadinglayout;
    public TextView textRmb;
    public TextView itemCouponsMoney;
    public TextView textDiscount;
    public LinearLayout linearCoupon;

    /**
     * Stays null when no extras bundle arrives, and is "" when the bundle lacks the key; either
     * value is still passed to addOrder and exchangeOrder.
     */
    public String goodId;
    public int userId;
    /**
     * Set only from the order reply, where 0 means the order has no address.
     */
    public int addressId;
    /**
     * 0 until the first order reply arrives; it is compared with TYPE_EXPRESS to decide whether an
     * address is required.
     */
    public int goodsType;
    public IntegralOrderPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_commit;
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
        titlebarMidtitle.setText(getResources().getString(R.string.integral_order_title));
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
        // The coupon row of this layout is hidden for points orders.
        linearCoupon.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new IntegralOrderPresenter();
        presenter.setOrderView(this);
        // userId comes from preferences and is 0 when none is stored.
        presenter.addOrder(userId, goodId);
    }

    /** Back from the address screen: the order is asked for again, with the address now kept. */
    @Override
    public void onRestart() {
        super.onRestart();
        presenter.addOrder(userId, goodId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                startActivity(EditAddressActivity.class);
                break;
            case R.id.btn_paynotice:
                // Tapping the notice text also flips the checkbox, so either control toggles
                // agreement.
                checkbox.setChecked(!checkbox.isChecked());
                break;
            case R.id.btn_next:
                // Checks run in order, agreement first and then address, and the first failing
                // check shows its toast and sends nothing. For example, goodsType 1 with addressId
                // 0 shows the address toast, while goodsType 2 with addressId 0 goes straight to
                // exchangeOrder with address 0.
                if (!checkbox.isChecked()) {
                    showToast(getResources().getString(R.string.integral_order_agree_first));
                } else if (goodsType == TYPE_EXPRESS && addressId == 0) {
                    showToast(getResources().getString(R.string.integral_order_address_first));
                } else {
                    presenter.exchangeOrder(userId, addressId, goodId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void integralAddOrderForm(IntegralAddOrderNumBean addOrderNumBean, String msg) {
        if (addOrderNumBean == null || addOrderNumBean.getData() == null) {
            // The server's message is preferred; a null or empty msg falls back to the generic
            // failure text.
            showToast(TextUtils.isEmpty(msg) ? getResources().getString(R.string.integral_order_failed) : msg);
            loadinglayout.showEmpty();
            return;
        }
        IntegralAddOrderNumBean.DataBean data = addOrderNumBean.getData();
        // Both values are kept for the next-button checks, and every reply overwrites them.
        goodsType = data.getType();
        addressId = data.getAddress_id();
        courseTitle.setText(data.getName());
        textFinalprice.setText(getResources().getString(R.string.text_integral, data.getIntegral_price()));
        ImageLoader2.display(this, data.getImage(), courseImage,
                new RequestOptions().placeholder(R.drawable.image_placeholder).error(R.drawable.picture_error));
        // The address block shows only for express goods, but the address views below are filled
        // either way.
        btnAddress.setVisibility(goodsType == TYPE_EXPRESS ? View.VISIBLE : View.GONE);
        // With no address, the add hint shows and the three text views are blanked, so an earlier
        // address does not linger after a refresh.
        boolean hasAddress = addressId != 0;
        textAddAddress.setVisibility(hasAddress ? View.GONE : View.VISIBLE);
        addressName.setText(hasAddress ? data.getConsignee() : "");
        addressPhone.setText(hasAddress ? data.getTelephone() : "");
        addressContent.setText(hasAddress ? data.getAddress() : "");
        loadinglayout.showContent();
    }

    @Override
    public void integralOrderFormExchange(IntegralOrderExchangeResultBean exchangeResultBean) {
        // A failed exchange only shows a toast; the screen stays open, so the user can tap next
        // again.
        if (exchangeResultBean == null || exchangeResultBean.getData() == null) {
            showToast(getResources().getString(R.string.integral_exchange_failed));
            return;
        }
        Bundle bundle = new Bundle();
        // The order number goes on under "order_num", and finish() removes this screen so that
        // back from the result does not return to the order.
        bundle.putString("order_num", exchangeResultBean.getData().getOrder_num());
        startActivity(IntegralPayResultActivity.class, bundle);
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }
}
