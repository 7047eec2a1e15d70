/*
 * Runs a QR scanner whose camera is started in onStart and stopped in onStop, and acts on each
 * decoded result. A web address opens WebActivity with the link under "web_link" and closes the
 * scanner. Empty or other text is shown as a toast and scanning starts again. lightOn mirrors the
 * flashlight so one button can switch it both ways.
 */
package com.cyvetix.youcaiwx.module.home;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Scans a QR code: a web link opens in WebActivity, other text is shown; the light button
 * switches the flashlight.
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    public ZXingView mZXingView;
    public ImageView lightBtn;
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;

    /**
     * True while the flashlight is on; reset in onStop, so the first tap after the camera restarts
     * opens the light.
     */
    public boolean lightOn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.home_scan));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        lightOn = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    public void onViewClicked() {
        if (lightOn) {
            mZXingView.closeFlashlight();
        } else {
            mZXingView.openFlashlight();
        }
        // Flipped after the call, so the flag matches the last command sent.
        lightOn = !lightOn;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (TextUtils.isEmpty(result)) {
            showToast(getResources().getString(R.string.get_data_fail));
            // Scanning is started again so another code can be tried without leaving the screen.
            mZXingView.startSpot();
            return;
        }
        // isNetworkUrl accepts http and https addresses only; plain text and other schemes take
        // the toast branch.
        if (URLUtil.isNetworkUrl(result)) {
            Bundle bundle = new Bundle();
            bundle.putString("web_link", result);
            startActivity(WebActivity.class, bundle);
            finish();
        } else {
            showToast(result);
            mZXingView.startSpot();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // The toast is the only response; the screen stays open.
        showToast(getResources().getString(R.string.permission_tip));
    }
}
