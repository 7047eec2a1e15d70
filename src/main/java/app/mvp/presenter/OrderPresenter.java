/*
 * Loads a user's order list, cancels an order and fetches one order's detail, passing each outcome
 * to an ExchangeRecordView. Each method builds a POST with the user id and its own parameters,
 * then enqueues it. In the success callback the body is parsed twice: first with org.json to read
 * the numeric code, then with Gson into a result bean, but only when that code is 200. An empty
 * body or any other code gives the matching view method null. On a transport error the list and
 * cancel paths also pass null, while the detail path calls showError instead.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderFormDetailBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.client.mvp.view.user.ExchangeRecordView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

/**
 * 功能描述：操作订单系列
 */
public class OrderPresenter {
    /**
     * Shared by all three requests; each response goes to a different method of this one view.
     */
    public ExchangeRecordView view;
    public OrderPresenter(ExchangeRecordView view){
        this.view=view;
    }

    /*** 获取订单列表*/
    public void loadOrderList(int userId,String is_live){
        // Only the list request sets FIRST_CACHE_THEN_REQUEST; cancelOrder and loadOrderDetail set
        // no cache policy.
        CacheableRequest<String> request=HttpClient.<String>post("https://api.course-platform.example/apps/Personal/myOrder")
                .addParam("user_id",userId)
                .addParam("is_live",is_live)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                // An empty body goes straight to null, because new JSONObject("") would throw and
                // the view would otherwise not be called.
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // optInt returns 0 for a missing or non-numeric code, so a body such as
                        // {"msg":"x"} yields 0 and falls to the null branch.
                        int code=jsonObject.optInt("code");
                        if (code==200){
                            Gson gson=new Gson();
                            // Gson maps the full body string again, so MineOrderListBean must
                            // mirror the top-level JSON, including code, not just a nested data
                            // part.
                            MineOrderListBean bean=gson.fromJson(result,MineOrderListBean.class);
                            view.getMineOrderFromList(bean);
                        }else {
                            view.getMineOrderFromList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    view.getMineOrderFromList(null);
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Errors are reported through the same method as a non-200 code, so the argument
                // alone does not tell the view a network failure from a rejected request.
                view.getMineOrderFromList(null);
            }
        });
    }

    /*** 订单取消*/
    public void cancelOrder(int userId,String orderNum){
        // Sends the order number alongside the user id; the view gets a StateStatusBean through
        // cancelOrderForm only when the reply code is 200.
        CacheableRequest<String>request=HttpClient.<String>post("https://api.course-platform.example/apps/Personal/cancelOrder")
                .addParam("user_id",userId)
                .addParam("order_num",orderNum);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        int code=jsonObject.optInt("code");
                        if (code==200){
                            Gson gson=new Gson();
                            StateStatusBean bean=gson.fromJson(result,StateStatusBean.class);
                            view.cancelOrderForm(bean);
                        }else {
                            view.cancelOrderForm(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    view.cancelOrderForm(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // As with the list, a transport error and a non-200 code both arrive as null.
                view.cancelOrderForm(null);
            }
        });
    }

    /*** 订单详情*/
    public void loadOrderDetail(int userId,int type,String orderNum){
        // The detail lookup sends only user id and order number as parameters.
        CacheableRequest<String> request=HttpClient.<String>post("https://api.course-platform.example/apps/Personal/alreadyOrderlist")
                .addParam("user_id",userId)
                .addParam("order_num",orderNum);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result=response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        int code=jsonObject.optInt("code");
                        if (code==200){
                            Gson gson=new Gson();
                            // The 200 reply is mapped whole into MineOrderFormDetailBean, using
                            // the same two-pass parse as the other methods.
                            MineOrderFormDetailBean bean=gson.fromJson(result,MineOrderFormDetailBean.class);
                            view.getOrderFormDetail(bean);
                        } else {
                            view.getOrderFormDetail(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    view.getOrderFormDetail(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Unlike the other two methods, a transport error here calls showError rather than
                // passing null to getOrderFormDetail.
                view.showError();
            }
        });
    }
}
