/*
 * Resets a forgotten password by phone number. The phone is checked by checkPhone before a text or
 * voice code is requested through PasswordPresenter, and both send results go to codeSent, which
 * starts a 60-second VerifyCodeTimer on code 200. resetPassword checks phone, code and password in
 * turn and sends all three, and registerResult finishes the screen on 200. The timer is created in
 * initData and cancelled in onDestroy.
 */
package com.cyvetix.youcaiwx.module.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;

import app.case_utils.StringValidator;
import app.client.core.mvp.presenter.login.PasswordPresenter;
import app.client.core.mvp.view.login.PasswordView;
import app.timer.VerifyCodeTimer;
import app.toast.CustomToast;

/**
 * 找回密码：手机号收验证码（短信或语音），再设新密码；成功后回到登录页。
 */
public class CompleteAndForgetActivity extends BaseActivity implements PasswordView {

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar toolbar;
    public EditText etPhone;
    public EditText etPassword;
    public EditText etVerificationcode;
    public Button verificationBtn;
    public TextView tvSoundcode;
    public Button btnConfirm;
    public LinearLayout voiceLinear;

    public PasswordPresenter presenter;
    public VerifyCodeTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complete_and_forget;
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
        titlebarMidtitle.setText(getResources().getString(R.string.login_forget_title));
        titlebarRighttitle.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new PasswordPresenter(this);
        // 60000 ms in total with a tick every 1000 ms, a 60-second countdown that is given the
        // text-code button and the voice-code view.
        codeTimer = new VerifyCodeTimer(60000, 1000, verificationBtn, tvSoundcode);
        // The voice-code layout is handed to the timer as well.
        codeTimer.setFadeLayout(voiceLinear);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verification_btn:
                if (checkPhone()) {
                    presenter.forgetPassword(phone());
                }
                break;
            case R.id.tv_soundcode:
                if (checkPhone()) {
                    presenter.sendVoiceCode(phone());
                }
                break;
            case R.id.btn_confirm:
                resetPassword();
                break;
        }
    }

    /**
     * Trimmed, so a phone of only spaces counts as empty.
     */
    public String phone() {
        return etPhone.getText().toString().trim();
    }

    /**
     * Empty is checked before format, so each case gets its own toast; the method returns true
     * only when both checks pass.
     */
    public boolean checkPhone() {
        if (TextUtils.isEmpty(phone())) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_phone_empty));
            return false;
        }
        if (!StringValidator.isMobileNumber(phone())) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_phone_format));
            return false;
        }
        return true;
    }

    public void resetPassword() {
        if (!checkPhone()) {
            return;
        }
        // Both values are trimmed, so a field of only spaces is rejected as empty and surrounding
        // spaces are not sent.
        String code = etVerificationcode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // The code is checked before the password; the first empty field shows its toast and
        // nothing is sent.
        if (TextUtils.isEmpty(code)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_code_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_password_empty));
            return;
        }
        presenter.resetPassword(phone(), code, password);
    }

    @Override
    public void sendCodeSuccess(int count, String msg) {
        codeSent(count, msg);
    }

    @Override
    public void sendVoiceCodeSuccess(int count, String msg) {
        codeSent(count, msg);
    }

    /** 200 starts the countdown; any other code shows the server's message. */
    public void codeSent(int code, String msg) {
        // The toast below shows for every code, 200 included, and uses the fallback text when msg
        // is null or empty.
        if (code == 200) {
            codeTimer.start();
        }
        CustomToast.showCenteredShort(this, TextUtils.isEmpty(msg)
                ? getResources().getString(R.string.get_data_fail) : msg);
    }

    @Override
    public void registerResult(int code, String msg) {
        // On 200 a success toast shows and finish() closes this screen; any other code keeps the
        // screen open with the message.
        if (code == 200) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_reset_success));
            finish();
        } else {
            CustomToast.showCenteredShort(this, TextUtils.isEmpty(msg)
                    ? getResources().getString(R.string.get_data_fail) : msg);
        }
    }

    @Override
    public void showLoading() {
        setProcessLoading(getResources().getString(R.string.app_loading), true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, so it stops updating this
        // screen's views.
        codeTimer.cancel();
        super.onDestroy();
    }
}
