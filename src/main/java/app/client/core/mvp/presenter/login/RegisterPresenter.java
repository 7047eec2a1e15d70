/*
 * Sends registration requests for a phone number and reports the results to the bound
 * RegisterView. getSmsCode and sendVoiceCode encrypt and percent-encode the phone, then parse a
 * JSON code and msg from the reply. webRegister maps the whole reply onto a RegisterBean with Gson
 * instead. The methods share only the view field, and only webRegister drives the view's loading
 * and error indicators.
 */
package app.client.core.mvp.presenter.login;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cyvetix.youcaiwx.entity.login.RegisterBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.feature.util.crypto.AesCipher;
import app.client.core.mvp.view.login.RegisterView;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;
import app.net.http.request.CacheableRequest;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;

/**
 * 对于注册功能的绑定视图
 */
public class RegisterPresenter {

  /**
   * Assigned once in the constructor and read from every callback, so it has to be set before any
   * reply arrives.
   */
  public RegisterView view;

  public RegisterPresenter(RegisterView view) {
    this.view = view;
  }

  // 发送短信获取code
  public void getSmsCode(String phone, int state) {
    AesCipher aes = new AesCipher();
    // 加密手机号后再做 URL 编码
    String encode = aes.encrypt(phone, "YOUR_AES_KEY", "YOUR_AES_IV");
    String urlStr = "";
    try {
      String str = new String(encode.getBytes(), "UTF-8");
      urlStr = URLEncoder.encode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // state goes out unencrypted beside the encrypted mobile value.
    CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.service.example/apps/Register/getSmsCode")
            .tag(this)
            .addParam("mobile", urlStr)
            .addParam("state", state);
    request.execute(new ResponseCallback() {
      @Override
      public void onSuccess(HttpResponse<String> response) {
        String result = response.getBody();
        if (result == null || result.equals("")) {
          view.sendCodeSuccess(-1, null);
          return;
        }
        try {
          JSONObject object = new JSONObject(result);
          // A missing or non-numeric "code" becomes 0 through optInt, and a missing "msg" becomes
          // an empty string.
          int code = object.optInt("code");
          String msg = object.optString("msg");
          if (code == 200) {
            view.sendCodeSuccess(code, msg);
          } else {
            view.sendCodeSuccess(code, msg);
          }
        } catch (JSONException e) {
          // Malformed JSON is only logged, and the view receives no sendCodeSuccess call on this
          // path.
          e.printStackTrace();
        }
      }

      @Override
      public void onError(HttpResponse<String> response) {
        super.onError(response);
        view.sendCodeSuccess(-1, null);
      }

      @Override
      public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
        super.onStart(request);

      }

      @Override
      public void onFinish() {
        // Unlike webRegister, this leaves the view's loading state untouched.
        super.onFinish();
      }
    });
  }

  // 获取注册接口
  public void webRegister(String phone, String mobilecode, String password, String account) {
    AesCipher aes = new AesCipher();
    // 加密手机号后再做 URL 编码
    String encode = aes.encrypt(phone, "YOUR_AES_KEY", "YOUR_AES_IV");
    String urlStr = "";
    try {
      String str = new String(encode.getBytes(), "UTF-8");
      urlStr = URLEncoder.encode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The account argument is sent under the key pass, next to password; only the phone is
    // encrypted.
    CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.service.example/apps/Register/webReg")
            .tag(this)
            .addParam("mobile", urlStr)
            .addParam("mobilecode", mobilecode)
            .addParam("password", password)
            .addParam("pass", account);
    request.execute(new ResponseCallback() {
      @Override
      public void onSuccess(HttpResponse<String> response) {
        String result = response.getBody();
        if (result == null || result.equals("")) {
          // The view receives a null bean for an empty body, an error response and unparseable
          // JSON alike, so registerResult has to handle null.
          view.registerResult(null);
          return;
        }
        Gson gson = new Gson();
        // Gson maps the whole body to RegisterBean; a malformed body yields a null result.
        RegisterBean bean;
        try {
          // JsonSyntaxException, thrown for malformed text, is a subclass of JsonParseException,
          // so this catch covers it.
          bean = gson.fromJson(result, RegisterBean.class);
        } catch (JsonParseException e) {
          e.printStackTrace();
          bean = null;
        }
        view.registerResult(bean);
      }

      @Override
      public void onError(HttpResponse<String> response) {
        super.onError(response);
        // On errors the view first gets a null result and then showError, so it must not treat the
        // null alone as the whole failure signal.
        view.registerResult(null);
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

  // 语音验证码
  public void sendVoiceCode(String phone) {
    // The request and reply handling match PasswordPresenter.sendVoiceCode, except that onFinish
    // here does not call showLoadingFinish.
    AesCipher aes = new AesCipher();
    // 加密手机号后再做 URL 编码
    String encode = aes.encrypt(phone, "YOUR_AES_KEY", "YOUR_AES_IV");
    String urlStr = "";
    try {
      String str = new String(encode.getBytes(), "UTF-8");
      urlStr = URLEncoder.encode(str, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.service.example/apps/Register/voice")
            .tag(this)
            .addParam("mobile", urlStr);
    request.execute(new ResponseCallback() {
      @Override
      public void onSuccess(HttpResponse<String> response) {
        String result = response.getBody();
        if (result == null || result.equals("")) {
          view.sendVoiceCodeSuccess(-1, null);
          return;
        }
        try {
          JSONObject object = new JSONObject(result);
          int code = object.optInt("code");
          String msg = object.optString("msg");
          if (code == 200) {
            view.sendVoiceCodeSuccess(code, msg);
          } else {
            view.sendVoiceCodeSuccess(code, msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(HttpResponse<String> response) {
        super.onError(response);
        view.sendVoiceCodeSuccess(-1, null);
      }

      @Override
      public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
        super.onStart(request);

      }

      @Override
      public void onFinish() {
        super.onFinish();

      }
    });
  }
}
