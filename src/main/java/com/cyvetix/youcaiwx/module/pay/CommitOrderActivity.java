/*
 * Lets the user review a course package order, choose an address, coupon and invoice, and submit
 * it. initData and every onRestart call loadOrderInfo, which fills in the course, address, coupon
 * count and base price and then runs showPrice. The coupon picked in MineCouponsActivity comes
 * back through onActivityResult into couponId, couponType and couponPrice, which showPrice uses to
 * work out the shown discount and final price. The next button submits only once the agreement box
 * is ticked, either directly or through the agreement dialog. commitOrder sends the ids and any
 * invoice fields and, on success, opens PayActivity with the returned order number and price, then
 * closes this screen.
 */
package com.cyvetix.youcaiwx.module.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.pay.CommitOrderBean;
import com.cyvetix.youcaiwx.entity.pay.CommitOrderInfoBean;
import com.cyvetix.youcaiwx.entity.pay.InvoiceInfoBean;
import com.cyvetix.youcaiwx.module.user.activity.EditAddressActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCouponsActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.dialog.InvoiceActiveDialog;
import com.cyvetix.youcaiwx.widget.dialog.PayDialogFragment;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.toast.CustomToast;

/**
 * 确认订单：课程、收货地址、优惠券（MineCouponsActivity 选择，结果码 10001）、发票和购买须知；
 * 提交后在服务器生成订单（优惠后价格），进入支付页。Extra: int "course_PackageId".
 */
public class CommitOrderActivity extends BaseActivity {
    /**
     * Request code for the coupon screen; a result counts only when it also returns RESULT_COUPON.
     */
    public static final int REQUEST_COUPON = 1;
    public static final int RESULT_COUPON = 10001;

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
    public TextView courseTeacher;
    public TextView courseEndtime;
    public TextView couponCount;
    public TextView couponDes;
    public LinearLayout btnCoupons;
    public TextView invoiceContent;
    public LinearLayout btnInvoice;
    public TextView textPrice;
    public TextView textDiscountsprice;
    public TextView textFinalprice;
    public CheckBox checkbox;
    public TextView btnPaynotice;
    public Button btnNext;
    public LoadingLayout loadinglayout;

    public int userId;
    /**
     * Read from the extra; it is 0 when the bundle or extra is missing and is then sent as is to
     * both order calls.
     */
    public int packageId;
    /**
     * Taken from each order info reply; 0 means there is no address yet, which shows the
     * add-address prompt.
     */
    public int addressId;
    /**
     * Kept as a decimal string for BigDecimal; an empty or null price from the server is stored as
     * 0, so showPrice never parses an empty string.
     */
    public String price = "0";
    /** The chosen coupon: 0 none; type 1 takes couponPrice off, type 2 is a discount (8.5 = 85%). */
    public int couponId;
    public int couponType;
    public String couponPrice;
    /**
     * Null until the invoice dialog closes with info; commitOrder adds invoice fields only when
     * this is set.
     */
    public InvoiceInfoBean invoiceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            packageId = bundle.getInt("course_PackageId", 0);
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
        titlebarMidtitle.setText(getResources().getString(R.string.pay_commit_order_title));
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
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderInfo();
            }
        });
        // The loading view is shown only before this first load; the loads from onRestart do not
        // call showLoading.
        loadinglayout.showLoading();
        loadOrderInfo();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The address may have been added or changed in EditAddressActivity.
        loadOrderInfo();
    }

    public void loadOrderInfo() {
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Orders/orderInfo")
                .addParam("user_id", userId)
                .addParam("package_id", packageId);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // Gson maps the body straight to the bean; a bean whose code is not 200, or that
                // has no data, shows its msg and the error view.
                CommitOrderInfoBean bean = new Gson().fromJson(response.getBody(), CommitOrderInfoBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    showOrderInfo(bean.getData());
                    loadinglayout.showContent();
                } else {
                    if (bean != null) {
                        CustomToast.showCenteredShort(CommitOrderActivity.this, bean.getMsg());
                    }
                    loadinglayout.showError();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                loadinglayout.showError();
            }
        });
    }

    public void showOrderInfo(CommitOrderInfoBean.DataBean data) {
        courseTitle.setText(data.getPackage_name());
        courseTeacher.setText(data.getTeacher_name());
        courseEndtime.setText(data.getExpri_time());
        if (!TextUtils.isEmpty(data.getApp_img())) {
            Glide.with(this).load(data.getApp_img()).into(courseImage);
        }
        addressId = data.getAddress_id();
        // An address id of 0 hides the address lines and offers to add one; any other id fills in
        // name, phone and address.
        if (addressId == 0) {
            textAddAddress.setVisibility(View.VISIBLE);
            addressName.setVisibility(View.GONE);
            addressPhone.setVisibility(View.GONE);
            addressContent.setVisibility(View.GONE);
        } else {
            textAddAddress.setVisibility(View.GONE);
            addressName.setVisibility(View.VISIBLE);
            addressPhone.setVisibility(View.VISIBLE);
            addressContent.setVisibility(View.VISIBLE);
            addressName.setText(data.getConsignee());
            addressPhone.setText(data.getTelephone());
            addressContent.setText(data.getAddress());
        }
        couponCount.setText(String.valueOf(data.getCoupon_num()));
        // Only the base price changes here; the chosen coupon fields are kept, so showPrice
        // applies the same coupon to a reloaded price.
        price = TextUtils.isEmpty(data.getPrice()) ? "0" : data.getPrice();
        showPrice();
    }

    /** The price, the coupon's part of it and what is left to pay, as the server works them out. */
    public void showPrice() {
        // Example: a price of 200 with a type 1 coupon of 30 gives 170.00 to pay and 30.00 off;
        // with a type 2 coupon of 8.5, 200 times 8.5 divided by 10 gives 170.00 and 30.00 off.
        BigDecimal total = new BigDecimal(price);
        BigDecimal finalPrice = total;
        // Without a chosen coupon, or with an empty coupon value, the total is shown unchanged and
        // the discount is 0.00.
        if (couponId != 0 && !TextUtils.isEmpty(couponPrice)) {
            BigDecimal value = new BigDecimal(couponPrice);
            if (couponType == 1) {
                finalPrice = total.subtract(value);
            } else {
                finalPrice = total.multiply(value).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP);
            }
            // A coupon worth more than the price, such as 50 off 30, is capped so the final price
            // is 0 and the discount equals the total.
            if (finalPrice.signum() < 0) {
                finalPrice = BigDecimal.ZERO;
            }
        }
        // All three figures are rounded half up to two places and printed with toPlainString, so
        // no exponent form appears.
        finalPrice = finalPrice.setScale(2, RoundingMode.HALF_UP);
        textPrice.setText(total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        textDiscountsprice.setText(total.subtract(finalPrice).setScale(2, RoundingMode.HALF_UP).toPlainString());
        textFinalprice.setText(finalPrice.toPlainString());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_address:
                Bundle addressBundle = new Bundle();
                addressBundle.putInt("address_id", addressId);
                // The address id sent is the one from the last order info reply, 0 when there is
                // none.
                startActivity(EditAddressActivity.class, addressBundle);
                break;
            case R.id.btn_coupons:
                Intent couponIntent = new Intent(this, MineCouponsActivity.class);
                // pay_edit and the package id go to the coupon list, which answers through
                // onActivityResult.
                couponIntent.putExtra("pay_edit", true);
                couponIntent.putExtra("course_PackageId", packageId);
                startActivityForResult(couponIntent, REQUEST_COUPON);
                break;
            case R.id.btn_invoice:
                final InvoiceActiveDialog invoiceDialog = new InvoiceActiveDialog();
                invoiceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Closing the dialog without invoice info keeps any earlier choice.
                        if (invoiceDialog.getInvoiceInfo() != null) {
                            invoiceInfo = invoiceDialog.getInvoiceInfo();
                            invoiceContent.setText(invoiceTitle(invoiceInfo));
                        }
                    }
                });
                invoiceDialog.show(getSupportFragmentManager(), "invoice");
                break;
            case R.id.btn_paynotice:
                showPayAgreement(false);
                break;
            case R.id.btn_next:
                // With the box unticked the order is not sent here; the agreement dialog decides,
                // and cancelling it sends nothing.
                if (checkbox.isChecked()) {
                    commitOrder();
                } else {
                    showPayAgreement(true);
                }
                break;
        }
    }

    public static String invoiceTitle(InvoiceInfoBean info) {
        // Type 2 uses the special name; otherwise form 2 uses the company name and any other form
        // uses the person name.
        if (info.getInvoiceType() == 2) {
            return info.getSpecialName();
        }
        return info.getInvoiceForm() == 2 ? info.getCompanyName() : info.getPersonName();
    }

    /** The purchase agreement; agreeing ticks the box, and with commit also submits the order. */
    public void showPayAgreement(final boolean commit) {
        PayDialogFragment dialog = new PayDialogFragment();
        dialog.setCallback(new PayDialogFragment.PayCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                checkbox.setChecked(true);
                if (commit) {
                    commitOrder();
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "pay_agreement");
    }

    public void commitOrder() {
        // The coupon id and address id are sent even when they are 0; PayActivity later receives
        // the pay_price from the reply, not the figure shown on this screen.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Orders/addOrder")
                .addParam("user_id", userId)
                .addParam("package_id", packageId)
                .addParam("coupon_id", couponId)
                .addParam("address_id", addressId);
        if (invoiceInfo != null) {
            request.addParam("invoice_type", invoiceInfo.getInvoiceType())
                    .addParam("invoice_form", invoiceInfo.getInvoiceForm())
                    .addParam("invoice_title", invoiceTitle(invoiceInfo))
                    .addParam("invoice_number", invoiceInfo.getInvoiceType() == 2
                            ? invoiceInfo.getSpecialNumber() : invoiceInfo.getCompanyNnumber())
                    .addParam("invoice_address", invoiceInfo.getSpecialAddress())
                    .addParam("invoice_phone", invoiceInfo.getSpecialPhone())
                    .addParam("invoice_bank", invoiceInfo.getSpecialBank())
                    .addParam("invoice_bank_num", invoiceInfo.getSpecialBankNum());
        }
        // The progress dialog goes up before enqueueing and is dismissed first in both callbacks,
        // so it comes down on success and on error alike.
        setProcessLoading(getResources().getString(R.string.app_loading), false);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                dismissPorcess();
                CommitOrderBean bean = new Gson().fromJson(response.getBody(), CommitOrderBean.class);
                if (bean != null && bean.getCode() == 200 && bean.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_num", bean.getData().getOrder_num());
                    bundle.putString("price", bean.getData().getPay_price());
                    startActivity(PayActivity.class, bundle);
                    // finish removes this screen, so going back from payment does not return to an
                    // order that was already submitted.
                    finish();
                } else {
                    CustomToast.showCenteredShort(CommitOrderActivity.this, bean == null
                            ? getResources().getString(R.string.submit_failed) : bean.getMsg());
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                dismissPorcess();
                CustomToast.showCenteredShort(CommitOrderActivity.this, getResources().getString(R.string.request_error));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply with RESULT_COUPON and data counts; any other return keeps the previous
        // coupon.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_COUPON && data != null) {
            // type defaults to 1, a fixed amount off, when the extra is missing; couponPrice may
            // come back null, and showPrice then ignores the coupon.
            couponType = data.getIntExtra("type", 1);
            couponPrice = data.getStringExtra("pay_couponPrice");
            couponId = data.getIntExtra("pay_couponId", 0);
            couponDes.setText(couponType == 1
                    ? getResources().getString(R.string.pay_coupon_minus, couponPrice)
                    : getResources().getString(R.string.pay_coupon_discount, couponPrice));
            showPrice();
        }
    }
}
