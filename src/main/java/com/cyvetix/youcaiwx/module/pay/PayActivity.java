/*
 * Shows an order number and price taken from the extras and lets the user pay for them through one
 * of three channels. A tapped button goes through pay(), which records the channel and hands the
 * order to BillingService with this activity as the listener. onPayResult either reports an unpaid
 * result locally or posts the order, the stored user id and the recorded channel to the server's
 * payResult endpoint. The screen finishes only when the server answers code 200. payChannel is the
 * only state carried from the tap to the callback.
 */
package com.cyvetix.youcaiwx.module.pay;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.toast.CustomToast;
import billing.BillingService;

/**
 * 支付订单：微信、支付宝、京东支付。支付结果由服务器向支付方核实后，订单才标为已支付。
 * Extras: "order_num", "price".
 */
public class PayActivity extends BaseActivity implements BillingService.PayListener {

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView textOrdernum;
    public TextView textPrice;
    public LinearLayout btnWechatPay;
    public LinearLayout btnAlipay;
    public LinearLayout btnJingDong;
    public LoadingLayout loadinglayout;

    public String orderNum;
    public String price;
    /**
     * Set by pay() and sent later as pay_type; it stays 0 if a result arrives in this instance
     * before pay() has run.
     */
    public int payChannel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            orderNum = bundle.getString("order_num", "");
            price = bundle.getString("price", "");
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(getResources().getString(R.string.pay_title));
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // orderNum and price stay null when no extras bundle came in, and the text views then show
        // nothing.
        textOrdernum.setText(orderNum);
        textPrice.setText(price);
        loadinglayout.showContent();
    }

    /**
     * Maps each of the three pay buttons to its BillingService channel; any other view id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat_pay:
                pay(BillingService.CHANNEL_WECHAT);
                break;
            case R.id.btn_alipay:
                pay(BillingService.CHANNEL_ALIPAY);
                break;
            case R.id.btn_jing_dong:
                pay(BillingService.CHANNEL_JD);
                break;
        }
    }

    public void pay(int channel) {
        // Stored before the call because onPayResult is not given the channel and needs it for
        // pay_type.
        payChannel = channel;
        BillingService.pay(this, channel, orderNum, price, this);
    }

    @Override
    public void onPayResult(String orderNum, boolean paid, String message) {
        // An unpaid result only shows a toast; nothing is sent to the server and the screen stays
        // open for another try.
        if (!paid) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.pay_unpaid));
            return;
        }
        // The server asks the payment side itself before it marks the order paid.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Orders/payResult")
                .addParam("user_id", PreferenceHelper.getInstance(this).getInt("user_id", 0))
                .addParam("order_num", orderNum)
                .addParam("pay_type", payChannel);
        // user_id falls back to 0 when none is stored. The orderNum posted is the callback's
        // argument, which hides the field of the same name.
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                try {
                    JSONObject object = new JSONObject(response.getBody());
                    // Only code 200 counts as paid: a success toast, then finish(). Any other code
                    // shows the server's msg, which optString turns into an empty string when it
                    // is absent.
                    if (object.optInt("code") == 200) {
                        CustomToast.showCenteredShort(PayActivity.this, getResources().getString(R.string.pay_success));
                        finish();
                    } else {
                        CustomToast.showCenteredShort(PayActivity.this, object.optString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only logged; the user sees no toast and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // Runs the base callback's own error handling before the generic request-error
                // toast.
                super.onError(response);
                CustomToast.showCenteredShort(PayActivity.this, getResources().getString(R.string.request_error));
            }
        });
    }
}
