/*
 * Loads coupon data for a user from two endpoints and delivers it to a CouponView2 through the
 * same getMineCouponData call. Each method builds a GET request with HttpClient, sets its cache
 * policy and runs it with a callback that maps the request's start, error and finish onto the
 * view's loading and error methods. Both methods parse a successful body into MineCouponsBean.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.MineCouponsBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.mvp.view.personal.CouponView2;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class CouponRequester {
    public CouponView2 view;

    public CouponRequester(CouponView2 view){
        this.view = view;
    }

    /**
     * Lists the user's coupons. types is sent unchanged in the types query parameter, and the
     * cache-first policy is set before execute so that it applies to this call.
     */
    public void loadMineCoupons(int userId,int types){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Orders/coupons")
                .addParam("user_id",userId)
                .addParam("types",types);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // The body's code field decides the outcome. It is read with optInt, so a missing
                // field counts as 0. A code of 200 yields the Gson-parsed bean, while any other
                // code or an empty body yields null. A body that is not a JSON object throws
                // JSONException, which is printed without calling the view.
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineCouponsBean mineCouponsBean = gson.fromJson(result, MineCouponsBean.class);
                            view.getMineCouponData(mineCouponsBean);
                        }else{
                            view.getMineCouponData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    view.getMineCouponData(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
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
     * Asks for the coupons usable on one package. It uses NO_CACHE where loadMineCoupons uses the
     * cache-first policy. Its result goes to the same getMineCouponData method, so the view cannot
     * tell from the call which of the two requests answered.
     */
    public void loadAvailableCoupons(int userId,int packageId){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Orders/availableCoupon")
                .addParam("user_id",userId)
                .addParam("package_id",packageId);
        request.setCachePolicy(CachePolicy.NO_CACHE);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineCouponsBean mineAvailableCoupons = gson.fromJson(result, MineCouponsBean.class);
                            // The available-coupon response is read with the same MineCouponsBean
                            // class as the full coupon list.
                            view.getMineCouponData(mineAvailableCoupons);
                        }else{
                            view.getMineCouponData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    view.getMineCouponData(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed request only shows the error; getMineCouponData is not called on this
                // path.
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
}
