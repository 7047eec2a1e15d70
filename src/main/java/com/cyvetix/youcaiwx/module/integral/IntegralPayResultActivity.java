/*
 * Shows the success screen after an exchange, where back closes it and the right title opens the
 * exchange record instead.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

/**
 * 兑换成功；右上角"兑换记录"
 */
public class IntegralPayResultActivity extends BaseActivity {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_pay_result;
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
        titlebarMidtitle.setText(getResources().getString(R.string.integral_exchange_success));
        titlebarRighttitle.setText(getResources().getString(R.string.activity_exchange_title));
        // Opening the record also finishes this screen, so back from the record skips the success
        // page.
        titlebarRighttitle.setOnClickListener(v -> {
            startActivity(ExchangeRecordActivity.class);
            finish();
        });
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
    }
}
