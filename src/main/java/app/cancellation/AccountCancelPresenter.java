/*
 * Sends an account-cancellation request for a user and reports the outcome to an
 * AccountCancelView. cancelAccount posts the user id asynchronously. If the JSON code field of the
 * reply is 200, Gson maps the whole body into a CancellationBean for getCancellationView, and any
 * other code passes null. A transport error calls showError instead, so the view hears about
 * failures through two different methods.
 */
package app.cancellation;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.integral.CancellationBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.client.mvp.view.account.AccountCancelView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.callback.ResponseCallback;

/**
 * 功能描述： 处理注销账号的逻辑
 */
public class AccountCancelPresenter {
    /**
     * Set once in the constructor and used from the asynchronous callback, so it receives the
     * result whenever the request completes.
     */
    public AccountCancelView view;

    public AccountCancelPresenter(AccountCancelView view) {
        this.view = view;
    }

    public void cancelAccount(int userId) {
        CacheableRequest<String> request = HttpClient.post("https://api.course-platform.example/apps/Login/cancellation");
        request.addParam("user_id", userId);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // optInt yields 0 when code is missing or not numeric, so such a body takes
                    // the null branch.
                    int code=jsonObject.optInt("code");
                    if (code==200){
                        Gson gson=new Gson();
                        CancellationBean bean=gson.fromJson(result, CancellationBean.class);
                        view.getCancellationView(bean);
                    }else {
                        view.getCancellationView(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                view.showError();
            }
        });
    }
}
