// Stand-in for the Umeng one-key sign-in SDK (com.umeng.umverify), a carrier sign-in service that
// cannot be had here. It runs the SDK's answer sequence through the listeners, on the main thread:
// page shown (600001), login button (700002), token (600000); or one failure code. Unless told
// otherwise it fails with 600008 (no mobile data: there is no carrier). A test may set the next
// answer with answerPhone(...) or answerError(...). The token names the phone number it stands for
// ("um-token-" + number), which the app's server turns back into the number.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_MOBILE_NETWORK = "600008";
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";
    public static final String CODE_LOGIN_CLICK = "700002";

    private static UMVerifyHelper instance;
    private static String nextPhone;
    private static String nextErrorCode = CODE_ERROR_NO_MOBILE_NETWORK;
    private static String nextErrorMsg = "移动网络未开启";

    public UMTokenResultListener tokenListener;
    public UMAuthUIControlClickListener clickListener;
    public UMAuthUIConfig uiConfig;
    public String authSDKInfo;
    public boolean loggerEnable;
    public boolean loginPageShown;

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenListener = listener;
        return instance;
    }

    /** The next token request signs in with this phone number. */
    public static synchronized void answerPhone(String phone) {
        nextPhone = phone;
    }

    /** The next token request fails with this code and message. */
    public static synchronized void answerError(String code, String msg) {
        nextPhone = null;
        nextErrorCode = code;
        nextErrorMsg = msg;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        this.uiConfig = config;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        this.clickListener = listener;
    }

    public void quitLoginPage() {
        // Only clears the flag in this stub; the SDK closes its authorization page.
        loginPageShown = false;
    }

    /**
     * The timeout is ignored in this stub; the SDK gives up on the request once it runs out.
     */
    public void getLoginToken(final Context context, int timeout) {
        final String phone;
        final String errorCode;
        final String errorMsg;
        synchronized (UMVerifyHelper.class) {
            phone = nextPhone;
            errorCode = nextErrorCode;
            errorMsg = nextErrorMsg;
        }
        final UMTokenResultListener listener = tokenListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (authSDKInfo == null || authSDKInfo.isEmpty() || !UMConfigure.isInit()) {
                    listener.onTokenFailed(new UMTokenRet(CODE_ERROR_ANALYZE_SDK_INFO, "AppID、Appkey解析失败", null).toJsonString());
                    return;
                }
                if (phone == null) {
                    listener.onTokenFailed(new UMTokenRet(errorCode, errorMsg, null).toJsonString());
                    return;
                }
                loginPageShown = true;
                listener.onTokenSuccess(new UMTokenRet(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null).toJsonString());
                if (clickListener != null) {
                    clickListener.onClick(CODE_LOGIN_CLICK, context, "{\"isChecked\":true}");
                }
                String token = "um-token-" + phone;
                listener.onTokenSuccess(new UMTokenRet(CODE_SUCCESS, "获取token成功", token).toJsonString());
            }
        });
    }
}
