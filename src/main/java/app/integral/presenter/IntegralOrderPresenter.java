/*
 * Drives the points-shop goods detail, order creation and exchange screens. Each method posts the
 * user and goods ids to its endpoint, reads the top-level code from the JSON reply, and hands the
 * view either a Gson-parsed bean or null. A bean is built only when code is 200 and a data key
 * exists; any other reply gives null. Views are stored through setters, so setProductView must
 * come before getProductDetail, and setOrderView before addOrder or exchangeOrder. Malformed JSON
 * is printed and the view is not called.
 */
package app.integral.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.integral.IntegralAddOrderNumBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralOrderExchangeResultBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.mvp.view.integral.IntegralOrderView;
import app.core.base.mvp.view.integral.IntegralProductView;

public class IntegralOrderPresenter {

    /**
     * Receives the detail result and error notice from getProductDetail only.
     */
    private IntegralProductView productView;
    /**
     * Receives results and loading start and finish from both addOrder and exchangeOrder.
     */
    private IntegralOrderView orderView;

    public void setProductView(IntegralProductView productView) {
        this.productView = productView;
    }

    public void setOrderView(IntegralOrderView orderView) {
        this.orderView = orderView;
    }

    /**
     * 商品兑换页面的详情数据
     * @param  userId   用户id
     * @param  goodId  商品id
     */
    public void getProductDetail(int userId,String goodId) {

        // This request sets no loading hooks, so the product view gets no loading calls, only a
        // result or showError.
        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/goodsExchange")
                .put("user_id",userId)
                .put("good_id",goodId)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String  body = response.body();

                        try {
                            JSONObject  jsonObject = new JSONObject(body);
                            // optInt gives 0 when code is absent or not numeric, so such a reply
                            // takes the failure branch and the view gets null.
                            int  code = jsonObject.optInt("code");

                            if (code == 200){

                                // In org.json, has is true for a key that is present even when its
                                // value is JSON null, so such a reply is still parsed into a bean.
                                if (jsonObject.has("data")) {  // 解析出的data不为空

                                    // Gson parses the whole body, not just data, so the bean class
                                    // must mirror the full reply envelope including code.
                                    IntegralProductDetailBean productDetailBean = new Gson().fromJson(body, IntegralProductDetailBean.class);

                                    productView.inquiryProductDetail(productDetailBean);

                                } else {  // 解析出的data为空

                                    productView.inquiryProductDetail(null);
                                }
                            }else {

                                productView.inquiryProductDetail(null);
                            }

                        } catch (JSONException e) {
                            // On unparsable JSON the view is never called, so a screen waiting on
                            // inquiryProductDetail gets no answer.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        // Transport failures show an error, while a non-200 reply instead delivers
                        // null through inquiryProductDetail.
                        productView.showError();
                    }
                });

    }


    /**
     * 积分商城添加订单
     * @param  userId  用户id
     * @param  goodId  商品id
     */
    public void addOrder(int userId,String  goodId) {

        // Sends good_id, the same key the detail request uses.
        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/ordersAdd")
                .put("user_id",userId)
                .put("good_id",goodId)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String  body = response.body();

                        try {
                            JSONObject  jsonObject = new JSONObject(body);
                            int  code = jsonObject.optInt("code");
                            // The message is read before the code check so it reaches the view
                            // with every outcome, letting a rejected order still show the server
                            // text.
                            String  msg = jsonObject.optString("msg");

                            if (code == 200){

                                if (jsonObject.has("data")) {  // 解析出的data不为空

                                    IntegralAddOrderNumBean addOrderNumBean = new Gson().fromJson(body, IntegralAddOrderNumBean.class);

                                    // The bean and msg go to the view together. Null in the other
                                    // two branches is the view's signal that no order was created.
                                    orderView.integralAddOrderForm(addOrderNumBean,msg);

                                } else {  // 解析出的data为空

                                    orderView.integralAddOrderForm(null,msg);
                                }
                            }else {

                                orderView.integralAddOrderForm(null,msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Shows loading before the request goes out, paired with showLoadingFinish in
                    // onFinish.
                    @Override
                    public void onStart(app.net.http.request.base.HttpRequest<String, ? extends app.net.http.request.base.HttpRequest> request) {
                        super.onStart(request);
                        orderView.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        orderView.showLoadingFinish();
                    }
                });
    }


    /**
     * 积分兑换订单
     * @param  userId  用户id
     * @param  addressId  收货地址id
     * @param  goodsId  商品id
     */
    public void exchangeOrder(int userId,int addressId ,String  goodsId) {

        // Posts the goods id under goods_id, unlike the good_id key used by the other two requests
        // here.
        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/ordersExchange")
                .put("user_id",userId)
                .put("address_id",addressId)
                .put("goods_id",goodsId)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {

                        String  body = response.body();

                        try {

                            JSONObject  jsonObject = new JSONObject(body);
                            int  code = jsonObject.optInt("code");

                            if (code==200){

                                if (jsonObject.has("data")) {  // 解析出的data不为空

                                    IntegralOrderExchangeResultBean exchangeResultBean = new Gson().fromJson(body, IntegralOrderExchangeResultBean.class);

                                    orderView.integralOrderFormExchange(exchangeResultBean);

                                } else {  // 解析出的data为空

                                    orderView.integralOrderFormExchange(null);
                                }

                            }else {

                                orderView.integralOrderFormExchange(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        // Passes null exactly as a non-200 reply does, so the view cannot tell a
                        // transport failure from a server rejection.
                        orderView.integralOrderFormExchange(null);
                    }

                    @Override
                    public void onStart(app.net.http.request.base.HttpRequest<String, ? extends app.net.http.request.base.HttpRequest> request) {
                        super.onStart(request);
                        orderView.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        orderView.showLoadingFinish();
                    }
                });

    }


}
