/*
 * Phone-plus-code sign-in: LoginApi sends an SMS or voice code, and each reply starts a 60-second
 * VerifyCodeTimer through codeSent. quickLogin then sends the phone, code and device id. The login
 * reply is handed to LoginActivity.loginResult, which saves the account and opens MainActivity.
 * WeChat sign-in and the switch to password login reuse LoginActivity's members.
 */
package com.cyvetix.youcaiwx.module.login;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;

import app.case_utils.StringValidator;
import app.common.core.utils.device.DeviceUtils;
import app.core.feature.account.view.login.LoginView;
import app.login.api.LoginApi;
import app.timer.VerifyCodeTimer;
import app.toast.CustomToast;

/**
 * 短信验证码登录：获取短信或语音验证码（60秒倒计时），手机号 + 验证码登录，须同意用户协议。
 */
public class SMSLoginActivity extends BaseActivity implements LoginView {
    /** state of /apps/Register/getSmsCode for a login code. */
    public static final int SMS_STATE_LOGIN = 2;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public EditText etLoginPhone;
    public EditText etLoginGetcode;
    public Button verificationBtn;
    public Button loginBtn;
    public TextView tvForgetpass;
    public TextView otherLogin;
    public Button wxLogin;
    public Button accountLogin;
    public TextView tvSoundcode;
    public LinearLayout voiceLinear;
    public CheckBox checkArgument;
    public TextView tvArgument;
    public TextView tvAgreement;

    /**
     * One LoginApi instance sends the codes and the login, and its replies come back through this
     * class's LoginView callbacks.
     */
    public LoginApi loginApi;
    public VerifyCodeTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_login;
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
        titlebarMidtitle.setText(getResources().getString(R.string.login_sms_title));
        titlebarRighttitle.setText(getResources().getString(R.string.login_register));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loginApi = new LoginApi(this);
        // 60000 ms with 1000 ms ticks, the same 60-tick countdown the register screen uses; the
        // voice-code row is passed for fading.
        codeTimer = new VerifyCodeTimer(60000, 1000, verificationBtn, tvSoundcode);
        codeTimer.setFadeLayout(voiceLinear);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_righttitle:
                // Register opens on top without finishing this screen.
                startActivity(RegisterActivity.class);
                break;
            case R.id.verification_btn:
                if (checkPhone()) {
                    // Sends the login state; the register screen sends 1 for the same kind of
                    // request.
                    loginApi.sendSmsCode(phone(), SMS_STATE_LOGIN);
                }
                break;
            case R.id.tv_soundcode:
                if (checkPhone()) {
                    loginApi.sendVoiceCode(phone());
                }
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.tv_forgetpass:
                startActivity(CompleteAndForgetActivity.class);
                break;
            case R.id.wx_login:
                LoginActivity.wxLogin(this);
                break;
            case R.id.account_login:
                startActivity(LoginActivity.class);
                // Finishing here pairs with LoginActivity finishing on its sms_login button, so
                // only one login screen stays in the stack.
                finish();
                break;
            case R.id.tv_argument:
                openWeb(getResources().getString(R.string.my_agreement), "https://www.learning-site.example/About/agreement.html");
                break;
            case R.id.tv_agreement:
                openWeb(getResources().getString(R.string.login_privacy), "https://www.learning-site.example/About/privacy.html");
                break;
        }
    }

    public String phone() {
        return etLoginPhone.getText().toString().trim();
    }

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

    /**
     * Order of checks: phone (empty, then format), code, agreement box; the first failure toasts
     * and returns without a request.
     */
    public void login() {
        if (!checkPhone()) {
            return;
        }
        String code = etLoginGetcode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_code_empty));
            return;
        }
        if (!checkArgument.isChecked()) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_agree_first));
            return;
        }
        // The device id and "1" are passed the same way as in the password login.
        loginApi.quickLogin(phone(), code, DeviceUtils.getDeviceId(this), "1");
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
        // As on the register screen, the toast is shown for every code, with get_data_fail when
        // msg is empty.
        if (code == 200) {
            codeTimer.start();
        }
        CustomToast.showCenteredShort(this, TextUtils.isEmpty(msg)
                ? getResources().getString(R.string.get_data_fail) : msg);
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        // Shared handler: a 200 reply with data saves user_id, status and is_login, then opens
        // MainActivity and finishes this screen.
        LoginActivity.loginResult(this, loginBean);
    }

    @Override
    public void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen) {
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
    public void showError() {
        CustomToast.showCenteredShort(this, getResources().getString(R.string.request_error));
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick updates views after destroy.
        codeTimer.cancel();
        super.onDestroy();
    }
}
