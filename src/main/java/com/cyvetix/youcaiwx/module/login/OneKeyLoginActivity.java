/*
 * Drives a one-tap phone-number login through the Umeng verify SDK. initData builds the LoginApi
 * presenter and calls sdkInit, which registers a token listener, configures the authorization page
 * and requests a token right away. A parsed token is handled on the UI thread and passed with the
 * device id to presenter.umLogin. onkeyLoginResult stores the user id, status and login flag in
 * preferences before opening MainActivity. A failed token closes the authorization page, finishes
 * this activity and, for a listed set of result codes, opens LoginActivity, while onRestart
 * requests a fresh token each time the activity returns to the front.
 */
package com.cyvetix.youcaiwx.module.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

import app.login.api.LoginApi;
import app.core.feature.account.view.login.LoginView;
import app.common.core.utils.device.DeviceUtils;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;

/**
 * 描述： 一键登陆界面
 */
public class OneKeyLoginActivity extends BaseActivity implements LoginView {

    /**
     * Created in sdkInit together with tokenResultListener; getLoginToken dereferences it, so
     * sdkInit must run before any token request.
     */
    public UMVerifyHelper verifyHelper;
    /**
     * Replaced when the authorization page reports click code 700002; the umLogin call in
     * onTokenSuccess uses whichever instance is current at that moment.
     */
    public LoginApi presenter;
    public PreferenceHelper userPrefs;
    public Context context;
    /**
     * Created lazily by showLoadingDialog and then reused; hideLoadingDialog checks for null, so
     * hiding before the first show does nothing.
     */
    public ProgressDialog loadingDialog;
    public UMTokenResultListener tokenResultListener;

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_one_key_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before sdkInit, because sdkInit ends up calling getLoginToken, which hands
        // context to the SDK.
        context = this;
        presenter = new LoginApi(this);
        sdkInit();//sdk相关操作
        // Assigned after the token request has started; onkeyLoginResult reads it, so it must be
        // set before a login result is delivered.
        userPrefs = PreferenceHelper.getInstance(context);

    }


    /**
     * The dialog is shown before the token request goes out. The SDK listener hides the dialog on
     * both success and failure, so each request is paired with one hide.
     */
    public void getLoginToken(int timeOut) {
        showLoadingDialog("正在唤起授权页");
        // timeOut goes straight to the SDK; every caller in this class passes 5000.
        verifyHelper.getLoginToken(context, timeOut);
    }

    public  void hideLoadingDialog() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Each return from the background reopens the authorization flow with the same 5000
        // timeout used at startup.
        getLoginToken(5000);
    }

    @Override
    public void sendCodeSuccess(int count, String msg) {

    }

    @Override
    public void sendVoiceCodeSuccess(int count, String msg) {

    }

    @Override
    public void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen) {
        if (onkeyLoginBen != null) {
            // Only code 200 counts as success; any other code shows the server's message, and a
            // null response shows a generic failure toast.
            if (onkeyLoginBen.getCode() == 200) {
                OnkeyLoginBen.DataBean data = onkeyLoginBen.getData();
                String userId = data.getId();
                String status = data.getUser_status();
                // Each field is stored as an int only when non-empty, so a missing id or status
                // keeps whatever value was stored before; for example an id of "42" is saved as
                // 42.
                if (!TextUtils.isEmpty(userId)) {
                    userPrefs.putInt("user_id", Integer.parseInt(userId));
                }
                if (!TextUtils.isEmpty(status)) {
                    userPrefs.putInt("status", Integer.parseInt(status));
                }
                // The login flag is set even when the id or status was skipped above.
                userPrefs.putBoolean("is_login", true);
                toastInfo(getResources().getString(R.string.login_success));

                startActivity(MainActivity.class);
            } else {
                toastInfo(onkeyLoginBen.getMsg());
            }
        } else {
            toastInfo(getResources().getString(R.string.get_data_fail));
        }
    }

    @Override
    public void loginResult(LoginBean loginBean) {


    }

    @Override
    public void showLoading() {
        // Presenter-driven loading uses the base class progress display, which is separate from
        // loadingDialog, the dialog used for SDK token requests.
        setProcessLoading(getResources().getString(R.string.app_loading), true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {

    }

    /**
     * 初始化相关操作
     */
    public void sdkInit() {
        // onTokenSuccess hides the dialog and then posts its parsing and login call with
        // runOnUiThread, while onTokenFailed does all of its work directly inside the callback.
        tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                //隐藏loadingDialog
                hideLoadingDialog();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        UMTokenRet tokenRet = null;
                        try {
                            // A parse failure is printed and leaves tokenRet null, which skips the
                            // page close and login call below.
                            tokenRet = UMTokenRet.fromJson(s);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A result with code 600001 is passed over without quitting the page or
                        // logging in; any other parsed code is treated as carrying a token for
                        // umLogin.
                        if (tokenRet != null && !"600001".equals(tokenRet.getCode())) {
                            String token = tokenRet.getToken();
                            //隐藏授权页
                            verifyHelper.quitLoginPage();

                            // The device id and the fixed arguments "1" and "2" are sent with the
                            // token; the presenter was constructed with this activity as its view.
                            String uuid = DeviceUtils.getDeviceId(OneKeyLoginActivity.this);
                            presenter.umLogin(token, uuid, "1", "2");
                        }
                    }
                });
            }

            @Override
            public void onTokenFailed(String error) {
                String logText = "获取token失败：" + error;

                //隐藏loadingDialog
                hideLoadingDialog();


                //关闭授权页
                verifyHelper.quitLoginPage();

                // If error cannot be parsed, the exception is caught and printed and none of the
                // code checks run; the dialog and page are already closed by then, but the
                // activity stays open.
                try {
                    UMTokenRet tokenRet = UMTokenRet.fromJson(error);
                    // Both branches call finish, so every parsed failure ends this activity; the
                    // checks below still run afterwards because finish only schedules the close.
                    if ("700000".equals(tokenRet.getCode()))
                    {
                        finish();

                    } else {
                        finish();
                    }

                    // Codes 600007, 600008, 600002, 600005 and 600009 show the SDK message before
                    // opening LoginActivity; 600012, 600010, 600013, 600015, 600021, 600023 and
                    // 600014 open it silently; any other code only finishes.
                    if ("600007".equals(tokenRet.getCode())) {
                        CustomToast.showBottomLong(OneKeyLoginActivity.this, tokenRet.getMsg());
                        startActivity(LoginActivity.class);
                    }

                    if ("600008".equals(tokenRet.getCode())) {
                        CustomToast.showBottomLong(OneKeyLoginActivity.this, tokenRet.getMsg());
                        startActivity(LoginActivity.class);
                    }

                    if ("600012".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }

                    if ("600002".equals(tokenRet.getCode())) {
                        CustomToast.showBottomLong(OneKeyLoginActivity.this, tokenRet.getMsg());
                        startActivity(LoginActivity.class);
                    }
                    if ("600005".equals(tokenRet.getCode())) {
                        CustomToast.showBottomLong(OneKeyLoginActivity.this, tokenRet.getMsg());
                        startActivity(LoginActivity.class);
                    }
                    if ("600010".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600013".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600015".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600021".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600023".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600014".equals(tokenRet.getCode())) {
                        startActivity(LoginActivity.class);
                    }
                    if ("600009".equals(tokenRet.getCode())) {
                        CustomToast.showBottomLong(OneKeyLoginActivity.this, tokenRet.getMsg());
                        startActivity(LoginActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        //获取授权认证示例
        verifyHelper = UMVerifyHelper.getInstance(this, tokenResultListener);

        //设置秘钥
        verifyHelper.setAuthSDKInfo("YOUR_UMVERIFY_AUTH_SDK_INFO");

        //关闭SDK的Log
        verifyHelper.setLoggerEnable(false);

        // The logo path is passed to the builder as the resource id written as a decimal string.
        int logoId = R.mipmap.ic_launcher;

        //设置授权页面导航栏样式
        verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                .setLogoImgPath(String.valueOf(logoId))
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(false)
                .setStatusBarHidden(true)
                .create()
        );

        //获取token
        getLoginToken(5000);

        //授权页点击事件回调
        final UMAuthUIControlClickListener oauthPageClickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {

                String jsonString = "OnUIControlClick:code=" + code + ", jsonObj=" + jsonObj;

                // Each click code is checked on its own: 700001 and 600002 open LoginActivity,
                // 700000 finishes, 700002 swaps the presenter, and other codes do nothing.
                if (code.equals("700001")) {
                    startActivity(LoginActivity.class);
                }
                if (code.equals("700000")) {
                    finish();
                }

                if (code.equals("700002")) {
                    // The login button on the authorization page makes a fresh presenter for the
                    // umLogin call in onTokenSuccess.
                    presenter = new LoginApi(OneKeyLoginActivity.this);
                }

                if (code.equals("600002")) {
                    startActivity(LoginActivity.class);
                }

            }
        };
        // The click listener is registered only after the first token request has already been
        // issued.
        verifyHelper.setUIClickListener(oauthPageClickListener);
    }

    /**
     * 显示 loadingDialog
     *
     * @param msg
     */
    public void showLoadingDialog(final String msg) {

        // The dialog is built once; later calls only update its message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        loadingDialog.setMessage(msg);
        // The back key can cancel the dialog, but touches outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);

        loadingDialog.show();
    }

    public void toastInfo(String msg) {
        // Server results use this short centered toast, while SDK failure messages use a long
        // bottom toast instead.
        CustomToast.showCenteredShort(this, msg);
    }

}
