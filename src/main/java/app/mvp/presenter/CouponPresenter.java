/*
 * Posts the user id to the coupons endpoint and reports to the CouponView. It calls showLoading at
 * start and hands over the parsed NewMinecouponsBean on a code-200 reply, or null on an empty or
 * non-200 reply. It calls showError on a failed request and showLoadingFinish at the end.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.NewMinecouponsBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.main.mvp.view.user.CouponView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

/**
 * Loads the user's coupons in one reply: unused, used and expired, each with its count.
 */
public class CouponPresenter {
    public CouponView view;

    public CouponPresenter(CouponView view) {
        this.view = view;
    }

    /*** 我的优惠券：未使用、已使用、已过期*/
    public void loadNewCoupons(int userId) {
        CacheableRequest<String> request = HttpClient.<String>post("https://api.learning-portal.example/apps/Orders/myCoupons")
                .setTag(this).addParam("user_id", userId)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // A missing or empty body counts as a refusal, so the view gets null.
                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when code is absent or not numeric, so such a reply also
                        // yields null. Gson maps the whole body, not a data field.
                        if (jsonObject.optInt("code") == 200) {
                            view.getNewMineBean(new Gson().fromJson(result, NewMinecouponsBean.class));
                        } else {
                            view.getNewMineBean(null);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON only prints the trace and never calls getNewMineBean, so
                        // the view receives no bean for that reply.
                        e.printStackTrace();
                    }
                } else {
                    view.getNewMineBean(null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed request is reported through showError, not as a null bean.
                view.showError();
            }
        });
    }
}
