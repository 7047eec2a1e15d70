/*
 * Password sign-in screen that checks the phone, password and agreement box locally, then sends
 * them with the device id through LoginApi. The reply comes back in loginResult. Its static form
 * handles a reply by saving the account through saveLogin, opening MainActivity and closing the
 * caller, and SMSLoginActivity uses it too. At start, a stored user_id triggers a user-info
 * request, and getUser_info uses the reply to prefill the phone field. The static wxLogin and
 * saveLogin are shared with the SMS and register screens.
 */
package com.cyvetix.youcaiwx.module.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;
import com.cyvetix.youcaiwx.entity.user.User_infoBen;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import app.case_utils.StringValidator;
import app.common.core.util.prefs.PreferenceHelper;
import app.common.core.utils.device.DeviceUtils;
import app.core.feature.account.view.login.LoginView;
import app.login.api.LoginApi;
import app.main.ui.mvp.view.user.UserInfoView;
import app.toast.CustomToast;
import app.user.info.UserInfoPresenter;

/**
 * 账号密码登录：手机号 + 密码，须同意用户协议；也可转到短信登录、注册、找回密码。
 * The phone field starts with the mobile of the account last signed in on this device.
 */
public class LoginActivity extends BaseActivity implements LoginView, UserInfoView {

    public Toolbar toolbar;
    public TextView tvTitle;
    public TextView tvSubTitle;
    public EditText etLoginPhone;
    public EditText etLoginPassword;
    public Button loginBtn;
    public TextView tvForgetpass;
    public Button wxLogin;
    public Button smsLogin;
    public TextView otherLogin;
    public CheckBox checkArgument;
    public TextView tvArgument;
    public TextView tvAgreement;

    public LoginApi loginApi;
    public UserInfoPresenter userInfoPresenter;
    public PreferenceHelper preferences;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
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
        tvTitle.setText(getResources().getString(R.string.login_password_title));
        tvSubTitle.setText(getResources().getString(R.string.login_register));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        preferences = PreferenceHelper.getInstance(this);
        loginApi = new LoginApi(this);
        userInfoPresenter = new UserInfoPresenter(this);
        // A user_id of 0 is the default when nothing is stored, so the user-info request goes out
        // only after some earlier login or register has saved an id.
        int userId = preferences.getInt("user_id", 0);
        if (userId != 0) {
            userInfoPresenter.loadUserInfo(userId);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_title:
                // Register opens on top without finishing, so backing out of it returns here.
                startActivity(RegisterActivity.class);
                break;
            case R.id.login_btn:
                login();
                break;
            case R.id.tv_forgetpass:
                startActivity(CompleteAndForgetActivity.class);
                break;
            case R.id.wx_login:
                wxLogin(this);
                break;
            case R.id.sms_login:
                // Finishing here, together with SMSLoginActivity finishing on its account_login
                // button, makes the two login screens replace each other instead of stacking.
                startActivity(SMSLoginActivity.class);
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

    /**
     * Checks run in a fixed order: empty phone, phone format, empty password, agreement box. Only
     * the first failure is toasted and nothing is sent. Inputs are trimmed, so a password of only
     * spaces counts as empty.
     */
    public void login() {
        String phone = etLoginPhone.getText().toString().trim();
        String password = etLoginPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_phone_empty));
            return;
        }
        if (!StringValidator.isMobileNumber(phone)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_phone_format));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_password_empty));
            return;
        }
        if (!checkArgument.isChecked()) {
            CustomToast.showCenteredShort(this, getResources().getString(R.string.login_agree_first));
            return;
        }
        // The device id and the literal "1" are passed through unchanged; the reply arrives later
        // in loginResult(LoginBean).
        loginApi.accountLogin(phone, password, DeviceUtils.getDeviceId(this), "1");
    }

    /** 微信登录需要微信客户端: says whether WeChat is missing or its login unavailable. */
    public static void wxLogin(BaseActivity activity) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so the catch
        // branch is the "not installed" path. Either way only a toast is shown.
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        CustomToast.showCenteredShort(activity, activity.getResources().getString(installed
                ? R.string.login_wx_unavailable : R.string.login_wx_not_installed));
    }

    @Override
    public void loginResult(LoginBean loginBean) {
        loginResult(this, loginBean);
    }

    /** A password or SMS login's reply: on 200 the account is stored and MainActivity opens. */
    public static void loginResult(BaseActivity activity, LoginBean loginBean) {
        // A null reply gets the generic get_data_fail toast, since there is no server message to
        // show.
        if (loginBean == null) {
            CustomToast.showCenteredShort(activity, activity.getResources().getString(R.string.get_data_fail));
            return;
        }
        // Success needs both code 200 and a data block; a 200 without data falls to the else
        // branch and shows the server's msg.
        if (loginBean.getCode() == 200 && loginBean.getData() != null) {
            LoginBean.DataBean data = loginBean.getData();
            saveLogin(activity, data.getId(), data.getUser_status());
            CustomToast.showCenteredShort(activity, activity.getResources().getString(R.string.login_success));
            Intent intent = new Intent(activity, MainActivity.class);
            // With CLEAR_TOP, any activities above an existing MainActivity in the task are
            // removed. The caller is finished as well so back does not return to a login form.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        } else {
            CustomToast.showCenteredShort(activity, loginBean.getMsg());
        }
    }

    /**
     * Stores the signed-in account the way the one-key login does: user_id and status as ints,
     * and is_login.
     */
    public static void saveLogin(BaseActivity activity, String userId, String status) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(activity);
        // An empty id or status is skipped, which leaves any earlier stored value in place. A
        // non-numeric value makes parseInt throw NumberFormatException; for example, "1024" is
        // stored as 1024.
        if (!TextUtils.isEmpty(userId)) {
            preferences.putInt("user_id", Integer.parseInt(userId));
        }
        if (!TextUtils.isEmpty(status)) {
            preferences.putInt("status", Integer.parseInt(status));
        }
        // is_login is set even when both values were empty and skipped.
        preferences.putBoolean("is_login", true);
    }

    @Override
    public void getUser_info(User_infoBen user_info) {
        // The phone is filled only while the field is still empty, so text typed before the reply
        // arrives is not overwritten.
        if (user_info != null && user_info.getData() != null
                && TextUtils.isEmpty(etLoginPhone.getText())) {
            etLoginPhone.setText(user_info.getData().getMobile());
        }
    }

    /**
     * This screen never requests codes, so the LoginView callbacks for codes and one-key login are
     * left empty.
     */
    @Override
    public void sendCodeSuccess(int count, String msg) {
    }

    @Override
    public void sendVoiceCodeSuccess(int count, String msg) {
    }

    @Override
    public void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen) {
    }

    @Override
    public void showLoading() {
        // The loading and error callbacks come from the view interfaces and are driven by the API
        // and presenter during requests.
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
}
