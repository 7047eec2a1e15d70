/*
 * Sign-up screen that requests a register code by SMS or voice through RegisterPresenter,
 * validates the form and submits it with webRegister. Code-request replies reach codeSent, which
 * starts a 60-second VerifyCodeTimer on success. A successful register reply stores the account
 * with LoginActivity.saveLogin and replaces this screen with RegisterSuccessActivity. The timer is
 * cancelled in onDestroy.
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
import com.cyvetix.youcaiwx.entity.login.RegisterBean;

import app.case_utils.StringValidator;
import app.client.core.mvp.presenter.login.RegisterPresenter;
import app.client.core.mvp.view.login.RegisterView;
import app.timer.VerifyCodeTimer;
import app.toast.CustomToast;

/**
 * 注册：手机号、验证码（短信或语音）、密码和确认密码，须同意用户协议；成功后登录并进入注册成功页。
 */
public class RegisterActivity extends BaseActivity implements RegisterView {
    /** state of /apps/Register/getSmsCode for a register code. */
    public static final int SMS_STATE_REGISTER = 1;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar toolbar;
    public EditText etRegisterPhone;
    public EditText etRegisterPassword;
    public EditText etRegisterConfirmpass;
    public EditText etRegisterGetcode;
    public Button registerBtn;
    public TextView tvForgetpass;
    public Button verificationBtn;
    public TextView tvSoundcode;
    public CheckBox checkArgument;
    public TextView tvArgument;
    public LinearLayout voiceLinear;
    public TextView tvAgreement;

    /**
     * Created in initData, so the click handlers and callbacks depend on initData having run
     * first.
     */
    public RegisterPresenter presenter;
    public VerifyCodeTimer codeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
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
        titlebarMidtitle.setText(getResources().getString(R.string.login_register));
        titlebarRighttitle.setText(getResources().getString(R.string.login_password_title));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new RegisterPresenter(this);
        // 60000 ms total with a 1000 ms tick gives 60 ticks. The timer is given both code triggers
        // and, through setFadeLayout, the voice-code row.
        codeTimer = new VerifyCodeTimer(60000, 1000, verificationBtn, tvSoundcode);
        codeTimer.setFadeLayout(voiceLinear);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_right_view:
                // Finishes after opening the password login, mirroring how the login screens
                // replace each other.
                startActivity(LoginActivity.class);
                finish();
                break;
            case R.id.verification_btn:
                if (checkPhone()) {
                    // Only the phone is checked before asking for a code, and the agreement box is
                    // not required at this step.
                    presenter.getSmsCode(phone(), SMS_STATE_REGISTER);
                }
                break;
            case R.id.tv_soundcode:
                if (checkPhone()) {
                    presenter.sendVoiceCode(phone());
                }
                break;
            case R.id.register_btn:
                register();
                break;
            case R.id.tv_forgetpass:
                startActivity(CompleteAndForgetActivity.class);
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
        // Reads the field afresh on every call, so each use sees the current trimmed text.
        return etRegisterPhone.getText().toString().trim();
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
     * Checks run in order: phone (empty, then format), code, empty password, match with confirm,
     * agreement. The first failure shows its toast and stops.
     */
    public void register() {
        if (!checkPhone()) {
            return;
        }
        String code = etRegisterGetcode.getText().toString().trim();
        String password = etRegisterPassword.getText().toString().trim();
        String confirm = etRegisterConfirmpass.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_code_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_password_empty));
            return;
        }
        // An empty confirm with a non-empty password fails here as a mismatch. Both password and
        // confirm are sent to the server.
        if (!password.equals(confirm)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_password_mismatch));
            return;
        }
        if (!checkArgument.isChecked()) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_agree_first));
            return;
        }
        presenter.webRegister(phone(), code, password, confirm);
    }

    @Override
    public void sendCodeSuccess(int count, String msg) {
        // SMS and voice replies share one handler; the int arrives as the count parameter and is
        // read as the reply code.
        codeSent(count, msg);
    }

    @Override
    public void sendVoiceCodeSuccess(int count, String msg) {
        codeSent(count, msg);
    }

    /** 200 starts the countdown; any other code shows the server's message. */
    public void codeSent(int code, String msg) {
        // The toast below is shown for every code, including 200. An empty msg falls back to
        // get_data_fail, for example code 200 with msg "" starts the timer and shows
        // get_data_fail.
        if (code == 200) {
            codeTimer.start();
        }
        CustomToast.showCenteredShort(this, TextUtils.isEmpty(msg)
                ? getResources().getString(R.string.get_data_fail) : msg);
    }

    @Override
    public void registerResult(RegisterBean registerBean) {
        // A null reply returns silently, unlike the login screens, which show a toast for it.
        if (registerBean == null) {
            return;
        }
        if (registerBean.getCode() == 200 && registerBean.getData() != null) {
            // The account is stored in the same prefs keys a login uses, so the new user counts as
            // signed in from here on.
            LoginActivity.saveLogin(this, registerBean.getData().getId(), registerBean.getData().getUser_status());
            startActivity(RegisterSuccessActivity.class);
            finish();
        } else {
            CustomToast.showCenteredShort(this, registerBean.getMsg());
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
    public void showError() {
        CustomToast.showCenteredShort(this, getResources().getString(R.string.request_error));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown's ticks from reaching views of a destroyed screen.
        codeTimer.cancel();
        super.onDestroy();
    }
}
