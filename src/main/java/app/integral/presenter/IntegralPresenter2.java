/*
 * Presenter for the points store: each load method sends one HTTP request through HttpClient,
 * parses the reply, and hands the result to one view callback. Each constructor sets only one of
 * the five view fields, and each load method talks only to its own field, so the presenter must be
 * built with the view that matches the methods it will call. The usual callback order is onStart
 * (show loading), then onSuccess or onError, then onFinish (hide loading). On success, the reply
 * must be a JSON object with "code" equal to 200 and a "data" key. Only then is the whole body
 * mapped by Gson to a bean; any other reply yields null.
 */
package app.integral.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.integral.EarnIntegralBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralDetailBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductListBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;
import com.cyvetix.youcaiwx.entity.integral.ResultsChangeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.cache.CachePolicy;
import app.integral.view.ApiRequest;
import app.integral.view.DetailView;
import app.integral.view.EarnView;
import app.integral.view.IntegralView;
import app.integral.view.ProductListView;

/**
 * Holds at most one non-null view per instance, because no constructor sets more than one field
 * and nothing else assigns them.
 */
public class IntegralPresenter2 {

    /**
     * Public and mutable, so a caller may assign another view after construction. Any load method
     * whose field is still null will dereference null inside its callbacks.
     */
    public IntegralView integralView;
    public ProductListView productListView;
    public ApiRequest apiRequest;
    public EarnView earnView;
    public DetailView detailView;


    /**
     * Use this form for loadIntegralHome, loadMyIntegral and loadSignLearn, since all three report
     * to integralView.
     */
    public IntegralPresenter2(IntegralView view){
        this.integralView=view;
    }

    public IntegralPresenter2(ProductListView view){
        this.productListView=view;
    }

    public IntegralPresenter2(ApiRequest request){
        this.apiRequest=request;
    }

    public IntegralPresenter2(EarnView earnView) {
        this.earnView=earnView;
    }

    public IntegralPresenter2(DetailView detailView) {
        this.detailView=detailView;
    }

    //积分商城首页

    public void loadIntegralHome(){

        // Sends no parameters, so every call asks for the same store home page.
        HttpClient
                .newRequest("https://api.edu-app.example/apps/Integralnew/goodsIndex")
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {

                        String data = response.body();

                        JSONObject objectNet = null;
                        try {

                            // If the body is not a JSON object, JSONException is thrown and caught
                            // below. The view then gets no inqieryIntegralHome call, and only
                            // onFinish hides the loading state.
                            objectNet = new JSONObject(data);

                            // optInt returns 0 when "code" is missing or not numeric, so such
                            // replies take the null branch just like a non-200 code.
                            if(objectNet.optInt("code") == 200){

                                if(objectNet.has("data")){

                                    // Gson maps the full body, not just "data", so the bean's
                                    // fields must mirror the outer envelope.
                                    IntegralShopHomeBean integralShopHomeBean = new Gson().fromJson(data,IntegralShopHomeBean.class);
                                    integralView.inqieryIntegralHome(integralShopHomeBean);

                                }else {
                                    // A null bean means the server answered without usable data;
                                    // transport failures go to showError instead.
                                    integralView.inqieryIntegralHome(null);
                                }

                            }else {

                                integralView.inqieryIntegralHome(null);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Reached for failed requests, never for a reply whose code is not 200;
                        // those end in onSuccess with null.
                        integralView.showError();
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        integralView.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        integralView.showLoadingFinish();
                    }
                });
    }

    //商品列表页

    public void loadProductList(int typeId){

        CacheableRequest client
                = HttpClient.newRequest("https://api.edu-app.example/apps/Integral/goodsList");

        // The category id goes out as "type_id"; a different typeId gives a different product
        // list.
        client.addParam("type_id",typeId);

        client.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {

                String data = response.body();

                JSONObject objectNet = null;
                try {

                    objectNet = new JSONObject(data);

                    if(objectNet.optInt("code") == 200){

                        if(objectNet.has("data")){

                            // Same envelope check as the home page; only the bean type and the
                            // view method differ.
                            IntegralProductListBean integralProductListBean = new Gson().fromJson(data,IntegralProductListBean.class);
                            productListView.inqueryIntegralProductList(integralProductListBean);

                        }else {
                            productListView.inqueryIntegralProductList(null);
                        }

                    }else {

                        productListView.inqueryIntegralProductList(null);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                productListView.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                productListView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                productListView.showLoadingFinish();
            }
        });
    }

    //赚取积分

    public void loadEarnPoints(int userId){

        CacheableRequest client = HttpClient.newRequest("https://api.edu-app.example/apps/Integral/earnPoints");
        // The user id is sent as given; unlike loadSignLearn, 0 is not turned into an empty
        // string.
        client.addParam("user_id",userId);
        client.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {

                String data = response.body();

                JSONObject objectNet = null;
                try {

                    objectNet = new JSONObject(data);

                    if(objectNet.optInt("code") == 200){

                        if(objectNet.has("data")){

                            EarnIntegralBean earnIntegralBean = new Gson().fromJson(data,EarnIntegralBean.class);
                            earnView.earnItegral(earnIntegralBean);

                        }else {
                            earnView.earnItegral(null);
                        }

                    }else {

                        earnView.earnItegral(null);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                earnView.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                earnView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                earnView.showLoadingFinish();
            }
        });

    }

    //兑换优惠券详情

    public void loadCouponDetail(int userId){

       // This method requires the ApiRequest constructor, since every result and loading call goes
       // to apiRequest.
       CacheableRequest client = HttpClient.newRequest("https://api.edu-app.example/apps/Integral/couponDetailed");
       client.addParam("user_id",userId);
       client.execute(new ResponseCallback() {
           @Override
           public void onSuccess(HttpResponse<String> response) {

               String data = response.body();

               JSONObject objectNet = null;
               try {

                   objectNet = new JSONObject(data);

                   if(objectNet.optInt("code") == 200){

                       if(objectNet.has("data")){

                           IntegralDetailBean integralDetailBean = new Gson().fromJson(data, IntegralDetailBean.class);
                           apiRequest.integralDetail(integralDetailBean);

                       }else {
                           apiRequest.integralDetail(null);
                       }

                   }else {

                       apiRequest.integralDetail(null);

                   }

               } catch (JSONException e) {
                   e.printStackTrace();
               }

           }

           @Override
           public void onError(HttpResponse<String> response) {
               super.onError(response);
               apiRequest.showError();
           }

           @Override
           public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
               super.onStart(request);
               apiRequest.showLoading();
           }

           @Override
           public void onFinish() {
               super.onFinish();
               apiRequest.showLoadingFinish();
           }
       });

    }

    //查询积分

    public void loadMyIntegral(int userId){

        // Unlike the other loaders, this one never calls showError or a loading indicator. Every
        // outcome is written as text through inquiryIntegral, and onFinish is not overridden.
        CacheableRequest client = HttpClient.newRequest("https://api.edu-app.example/apps/Integral/myIntegral");
        client.addParam("user_id",userId);
        client.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {

                String data = response.body();

                JSONObject objectNet = null;
                try {

                    objectNet = new JSONObject(data);

                    if(objectNet.optInt("code") == 200){

                        if(objectNet.has("data")){

                            // optJSONObject returns null when "data" is present but is not an
                            // object (for example JSON null or an array); that case falls back to
                            // "0", the same as a missing "data".
                            JSONObject dataObject = objectNet.optJSONObject("data");
                            // With {"code":200,"data":{"integral":150}} the view gets "150". With
                            // {"code":200,"data":{}} optString yields "" rather than "0". With
                            // {"code":200,"data":null} the fallback gives "0".
                            String integrl = dataObject != null ? dataObject.optString("integral") : String.valueOf(0);
                            integralView.inquiryIntegral(integrl);

                        }else {

                            integralView.inquiryIntegral(String.valueOf(0));
                        }

                    }else {

                        // A non-200 code shows a balance of "0", which looks the same as a real
                        // zero balance.
                        integralView.inquiryIntegral(String.valueOf(0));

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);

                // A failed request also shows "0" instead of an error state.
                integralView.inquiryIntegral(String.valueOf(0));
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // "***" is a placeholder shown while the request is in flight. onSuccess or
                // onError later replaces it, except when the body fails to parse as JSON.
                integralView.inquiryIntegral("***");
            }
        });

    }

    //查询兑换详情

    public void loadExchangeDetail(int userId,String orderNum){

        CacheableRequest client = HttpClient.newRequest("https://api.edu-app.example/apps/Integralnew/exchangeDetails");
        client.addParam("user_id",userId);
        // orderNum is added as a string parameter next to user_id; both identify the exchange
        // record to fetch.
        client.addParam("order_num",orderNum);
        client.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {

                String data = response.body();

                JSONObject objectNet = null;
                try {

                    objectNet = new JSONObject(data);

                    if(objectNet.optInt("code") == 200) {

                        if (objectNet.has("data")) {

                            ResultsChangeBean resultsChangeBean = new Gson().fromJson(data,ResultsChangeBean.class);
                            // detailView must be set through the DetailView constructor, or this
                            // and every other callback here dereferences null.
                            detailView.getResultsChange(resultsChangeBean);


                        } else {

                            detailView.getResultsChange(null);

                        }

                    }else {

                        detailView.getResultsChange(null);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                detailView.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                detailView.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                detailView.showLoadingFinish();
            }
        });

    }

    //学习签到信息

    public void loadSignLearn(int userId){

        // A userId of 0 is sent as an empty "user_id" value; any other id is sent as its decimal
        // string, for example 42 becomes "42".
        String uid = "";

        if(userId == 0){
            uid = "";
        }else {

            uid = String.valueOf(userId);
        }

        CacheableRequest client = HttpClient.newRequest("https://api.edu-app.example/apps/Integralnew/learnSign");
        client.addParam("user_id",uid);
        // NO_CACHE makes every call go to the network. No other method here sets a cache policy,
        // so they use whatever CacheableRequest applies by default.
        client.setCachePolicy(CachePolicy.NO_CACHE);
        client.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {


                    String data = response.body();

                    // No "code" or "data" check is made here: any non-empty body goes straight to
                    // Gson. Only an empty body yields null.
                    if(!data.equals("")){

                        // SignLrarnBean is mapped from the entire body, so its fields must match
                        // the top-level JSON keys.
                        SignLrarnBean signLrarnBean = new Gson().fromJson(data, SignLrarnBean.class);
                        integralView.getSignLear(signLrarnBean);


                    }else {

                        integralView.getSignLear(null);

                    }


            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed request also delivers null, so the view cannot tell a network failure
                // from an empty reply.
                integralView.getSignLear(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                // No loading indicator is shown for the sign-in request.
                super.onStart(request);

            }

            // onFinish adds nothing, which matches onStart showing no loading indicator for this
            // request.
            @Override
            public void onFinish() {
                super.onFinish();

            }
        });

    }

}
