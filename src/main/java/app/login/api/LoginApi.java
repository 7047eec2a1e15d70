/*
 * Sends the login screen's network calls: quick login with an SMS code, one-tap login with a
 * token, password login, and requests for an SMS or voice code. The result of each call goes to
 * the LoginView held in view. Every method except umLogin first AES-encrypts the mobile number and
 * URL-encodes the cipher text. Each method builds a request with HttpClient.createRequest, adds
 * form params, and runs it with an anonymous ResponseCallback. Login bodies are parsed by Gson
 * into LoginBean or OnkeyLoginBen, and code-request bodies are read with org.json.
 */
package app.login.api;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.feature.util.crypto.AesCipher;
import app.core.feature.account.view.login.LoginView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;
import app.net.http.request.CacheableRequest;
import app.net.http.callback.ResponseCallback;

public class LoginApi {
    /**
     * Receives every callback. It is set only by the constructor and is never null-checked, so it
     * must be non-null when any response arrives.
     */
    public LoginView view;

    public LoginApi(LoginView view) {
        this.view = view;
    }

    /**
     * 快速登录
     * @param mobile 手机号
     * @param code 验证码
     */
    public void quickLogin(String mobile,String code,String devices,String userDevices){
        // These encrypt-then-encode steps are repeated unchanged in accountLogin, sendSmsCode and
        // sendVoiceCode.
        AesCipher aesCipher = new AesCipher();
        //AES加密
        String encryptMobile = aesCipher.encrypt(mobile, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
        // If encoding throws, this stays empty and the request still goes out with an empty mobile
        // param instead of being aborted.
        String urlEncodeMobile="";
        try {
            //对加密结果进行URL编码
            String base64Mobile=new String(encryptMobile.getBytes(),"UTF-8");
            // Form-encodes the cipher text so reserved characters survive. For example, a
            // Base64-style value "ab+/c=" becomes "ab%2B%2Fc%3D".
            urlEncodeMobile= URLEncoder.encode(base64Mobile,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //创建请求
        CacheableRequest request = ( CacheableRequest) HttpClient.createRequest("https://api.edu-app.example/apps/Login/quickLogin")
                .setTag(this);
        // Only the mobile number is encrypted; the verification code and both device strings are
        // sent as given.
        request.addParam("mobile", urlEncodeMobile);
        request.addParam("mobilecode", code);
        request.addParam("devices", devices);
        request.addParam("user_devices", userDevices);
        // The callbacks below pair onStart with onFinish, so the loading indicator shown before
        // the request is closed whether the request succeeds or fails.
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                // A null or empty body is reported like a failed login, so loginResult must accept
                // null.
                if (null!=result&&!result.equals("")){
                    // Gson throws on malformed JSON, and in that case no loginResult call is made.
                    LoginBean loginBean=new Gson().fromJson(result,LoginBean.class);
                    view.loginResult(loginBean);
                }else {
                    view.loginResult(null);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // Here showError runs before loginResult(null); umLogin and accountLogin make the
                // same two calls in the opposite order.
                view.showError();
                view.loginResult(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }
        });
    }

    /**
     * 一键登录
     */
    public void umLogin(String token,String devices,String userDevices,String phoneType){
        // Unlike quickLogin, this request is not tagged with this instance. The cast at execute
        // assumes createRequest returns a CacheableRequest.
        HttpRequest request=HttpClient.createRequest("https://api.edu-app.example/apps/Login/umLogin");
        request.addParam("token", token);
        request.addParam("devices", devices);
        request.addParam("user_devices", userDevices);
        request.addParam("phone_type", phoneType);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (null!=result&&!result.equals("")) {
                    // The token response is parsed into OnkeyLoginBen and reported through
                    // onkeyLoginResult, not loginResult.
                    OnkeyLoginBen onkeyLoginBen = new Gson().fromJson(result, OnkeyLoginBen.class);
                    view.onkeyLoginResult(onkeyLoginBen);
                }else {
                    view.onkeyLoginResult(null);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // The view gets null first and only then the error call.
                view.onkeyLoginResult(null);
                view.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }
        });
    }

    /**
     * 账号登录
     */
    public void accountLogin(String mobile,String password,String devices,String userDevices){
        AesCipher aesCipher = new AesCipher();
        //AES加密
        String encryptMobile = aesCipher.encrypt(mobile, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
        String urlEncodeMobile="";
        try {
            //对加密结果进行URL编码
            String base64Mobile=new String(encryptMobile.getBytes(),"UTF-8");
            urlEncodeMobile= URLEncoder.encode(base64Mobile,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The password is added exactly as passed in; only the mobile number goes through the
        // cipher.
        HttpRequest request=HttpClient.createRequest("https://api.edu-app.example/apps/Login/accountLogin");
        request.addParam("mobile", urlEncodeMobile);
        request.addParam("password", password);
        request.addParam("devices", devices);
        request.addParam("user_devices", userDevices);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (null!=result&&!result.equals("")) {
                    // Successful password logins use the same LoginBean and loginResult path as
                    // quickLogin, so the view handles both the same way.
                    LoginBean loginBean=new Gson().fromJson(result,LoginBean.class);
                    view.loginResult(loginBean);
                }else {
                    view.loginResult(null);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                view.loginResult(null);
                view.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }
        });
    }


    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String mobile,int state){
        AesCipher aesCipher = new AesCipher();
        //AES加密
        String encryptMobile = aesCipher.encrypt(mobile, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
        String urlEncodeMobile="";
        try {
            //对加密结果进行URL编码
            String base64Mobile=new String(encryptMobile.getBytes(),"UTF-8");
            urlEncodeMobile= URLEncoder.encode(base64Mobile,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //创建请求
        CacheableRequest request = ( CacheableRequest) HttpClient.createRequest("https://api.edu-app.example/apps/Register/getSmsCode")
                .setTag(this);
        request.addParam("mobile", urlEncodeMobile);
        // state is sent as an int form param, unchanged.
        request.addParam("state", state);
        // This callback has no onStart override, so showLoading is never called for this request,
        // but showLoadingFinish still runs when it ends.
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (null!=result&&!result.equals("")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // optInt yields 0 if "code" is missing or not numeric, and optString
                        // yields "" if "msg" is missing, so a JSON body without these fields
                        // reaches the view as (0, "").
                        int code=jsonObject.optInt("code");
                        String message=jsonObject.optString("msg");
                        // Both branches make the same call, so the view itself must tell a 200
                        // code apart from other server codes.
                        if (code==200){
                            view.sendCodeSuccess(code,message);
                        }else {
                            view.sendCodeSuccess(code,message);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON ends here, and the view gets no
                        // sendCodeSuccess call.
                        e.printStackTrace();
                    }
                }else {
                    // -1 with a null message marks an empty body here and a failed request in
                    // onFailure.
                    view.sendCodeSuccess(-1,null);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // No showError call is made here, unlike the login methods, so the view must
                // report the failure from the -1 code.
                view.sendCodeSuccess(-1,null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }
        });
    }

    /**
     * 发送语音验证码
     * @param mobile 手机号
     */
    public void sendVoiceCode(String mobile){
        AesCipher aesCipher = new AesCipher();
        //AES加密
        String encryptMobile = aesCipher.encrypt(mobile, "YOUR_AES_KEY_16B", "YOUR_AES_KEY_16B");
        String urlEncodeMobile="";
        try {
            //对加密结果进行URL编码
            String base64Mobile=new String(encryptMobile.getBytes(),"UTF-8");
            urlEncodeMobile= URLEncoder.encode(base64Mobile,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //创建请求
        CacheableRequest request = ( CacheableRequest) HttpClient.createRequest("https://api.edu-app.example/apps/Register/voice")
                .setTag(this);
        // Only the encrypted mobile is sent; there is no state param as in sendSmsCode.
        request.addParam("mobile", urlEncodeMobile);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (null!=result&&!result.equals("")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // This parsing matches sendSmsCode: a missing "code" becomes 0 and a
                        // missing "msg" becomes "".
                        int code=jsonObject.optInt("code");
                        String message=jsonObject.optString("msg");
                        if (code==200){
                            view.sendVoiceCodeSuccess(code,message);
                        }else {
                            view.sendVoiceCodeSuccess(code,message);
                        }
                    } catch (JSONException e) {
                        // Invalid JSON leaves the view without a sendVoiceCodeSuccess call.
                        e.printStackTrace();
                    }
                }else {
                    view.sendVoiceCodeSuccess(-1,null);
                }
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                // A failed request is reported as (-1, null), the same pair used for an empty
                // body.
                view.sendVoiceCodeSuccess(-1,null);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called at the end of the request even though showLoading is never called for
                // voice-code requests.
                view.showLoadingFinish();
            }
        });
    }
}
