/*
 * Sends a phone number to one of four password-recovery endpoints and reports the server's reply
 * to the bound PasswordView. Each public method follows the same path: it encrypts the phone with
 * AesCipher, percent-encodes the cipher text, sends it as the mobile parameter with any extra
 * fields, and parses the JSON reply into a code and msg for the view. The calls are independent
 * and share only the view field. Transport errors and empty bodies both reach the view as code -1
 * with a null message.
 */
package app.client.core.mvp.presenter.login;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.feature.util.crypto.AesCipher;
import app.client.core.mvp.view.login.PasswordView;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;
import app.net.http.request.CacheableRequest;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;

public class PasswordPresenter {

  /**
   * Set only by the constructor and read inside every response callback, so it must be non-null
   * before any request completes.
   */
  public PasswordView view;

  public PasswordPresenter(PasswordView view) {
    this.view = view;
  }

  // 发送语音验证码
  public void sendVoiceCode(String phone) {
    AesCipher aes = new AesCipher();
    // 加密手机号后再做 URL 编码
    String encode = aes.encrypt(phone, "YOUR_AES_KEY", "YOUR_AES_IV");
    // Keeps its empty value if the encoding step throws, and the request then goes out with an
    // empty mobile value; UTF-8 is a charset every Java platform must support, so the catch is not
    // expected to run.
    String urlStr = "";
    try {
      // getBytes() uses the platform default charset and the bytes are decoded back as UTF-8,
      // which returns the same text when the default is UTF-8.
      String str = new String(encode.getBytes(), "UTF-8");
      // Percent-encodes reserved characters and turns spaces into plus signs, e.g. "a+b=" becomes
      // "a%2Bb%3D", so the cipher text survives as a request parameter.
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
        // An empty body is reported exactly like a transport failure in onError, so the view sees
        // -1 with a null message in both cases.
        if (result == null || result.equals("")) {
          view.sendVoiceCodeSuccess(-1, null);
          return;
        }
        try {
          JSONObject object = new JSONObject(result);
          // optInt returns 0 when "code" is missing or not numeric, and optString returns an empty
          // string for a missing "msg", so a bare "{}" reaches the view as (0, "").
          int code = object.optInt("code");
          String msg = object.optString("msg");
          if (code == 200) {
            view.sendVoiceCodeSuccess(code, msg);
          } else {
            view.sendVoiceCodeSuccess(code, msg);
          }
        } catch (JSONException e) {
          // A body that is not a JSON object is only logged here, so the view gets no
          // sendVoiceCodeSuccess call on this path.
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
        // This method's onStart never calls showLoading, so this only dismisses whatever loading
        // indicator the view is already showing.
        view.showLoadingFinish();
      }
    });
  }

  // 发送忘记密码的电话号码
  public void forgetPassword(String phone) {
    // The request flow matches sendVoiceCode, but results go to sendCodeSuccess, the same view
    // method getSmsCode uses, so the view cannot tell those two replies apart by callback.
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
    CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.service.example/apps/Login/forgetPaw")
            .tag(this)
            .addParam("mobile", urlStr);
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
          int code = object.optInt("code");
          String msg = object.optString("msg");
          if (code == 200) {
            view.sendCodeSuccess(code, msg);
          } else {
            view.sendCodeSuccess(code, msg);
          }
        } catch (JSONException e) {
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
        super.onFinish();
        view.showLoadingFinish();
      }
    });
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
    // Only the phone number goes through the cipher; state is added as a plain int parameter.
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
          int code = object.optInt("code");
          String msg = object.optString("msg");
          if (code == 200) {
            view.sendCodeSuccess(code, msg);
          } else {
            view.sendCodeSuccess(code, msg);
          }
        } catch (JSONException e) {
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
        super.onFinish();
        view.showLoadingFinish();
      }
    });
  }

  // 重置密码
  public void resetPassword(String phone, String code, String password) {
    // Only the phone number is encrypted; the verification code and password are added to the
    // request as passed in, under the keys verifycode and password.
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
    CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.service.example/apps/Login/resetPaw")
            .tag(this)
            .addParam("mobile", urlStr)
            .addParam("verifycode", code)
            .addParam("password", password);
    request.execute(new ResponseCallback() {
      @Override
      public void onSuccess(HttpResponse<String> response) {
        String result = response.getBody();
        if (result == null || result.equals("")) {
          // This method reports through registerResult rather than sendCodeSuccess, with -1 and a
          // null message for an empty body.
          view.registerResult(-1, null);
          return;
        }
        try {
          JSONObject object = new JSONObject(result);
          int optCode = object.optInt("code");
          String msg = object.optString("msg");
          if (optCode == 200) {
            view.registerResult(optCode, msg);
          } else {
            view.registerResult(optCode, msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onError(HttpResponse<String> response) {
        super.onError(response);
        view.registerResult(-1, null);
      }

      @Override
      public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
        super.onStart(request);
        // This is the only method in this class whose onStart shows the loading indicator, and it
        // pairs with showLoadingFinish in onFinish.
        view.showLoading();
      }

      @Override
      public void onFinish() {
        super.onFinish();
        view.showLoadingFinish();
      }
    });
  }

}
