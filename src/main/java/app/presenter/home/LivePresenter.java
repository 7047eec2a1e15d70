/*
 * Runs two live-broadcast requests for a LiveView: a zero-price order for one package and a paged
 * list of broadcasts. Each method sends its parameters through HttpClient, and its
 * ResponseCallback turns the body into a Gson bean that it passes, or null, to the view field. The
 * two methods judge success differently: payZero reads a code field inside the JSON, while
 * loadBroadcastList uses the HTTP status. Only loadBroadcastList drives the view's loading
 * indicator and error display.
 */
package app.presenter.home;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.LiveSertingBean;
import com.cyvetix.youcaiwx.entity.pay.LivePriceLingBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.view.home.LiveView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * @Description：直播相关页面
 */
public class LivePresenter {
    /**
     * Set in the constructor; every callback below reads it when it fires.
     */
    public LiveView view;

    public LivePresenter(LiveView view) {
        this.view = view;
    }

    /**
     * 直播免费
     */
    public void payZero(int userId, int packageId, int isLive) {
        // The three ints are sent unchanged, with no range check here, including whatever value
        // isLive carries.
        HttpClient.newRequest("https://api.app-service.example/apps/Orders/zeroPay")
                .addParam("user_id", userId)
                .addParam("package_id", packageId)
                .addParam("is_live", isLive)
                .setTag(this)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        try {
                            // The body is read into value above and again here. A body that is not
                            // JSON lands in the catch, and the view then receives no
                            // getLivePriceLing call.
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A missing code field makes optInt return 0, which takes the else
                            // branch and delivers null.
                            if (jsonObject.optInt("code") == 200) {
                                Gson gson = new Gson();
                                LivePriceLingBean livePriceLingBean = gson.fromJson(value, LivePriceLingBean.class);
                                view.getLivePriceLing(livePriceLingBean);
                            } else {
                                view.getLivePriceLing(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A failed request ends in the same null result as a non-200 code, so the
                        // view cannot tell the two apart from this call alone.
                        view.getLivePriceLing(null);
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        // Only the base onStart runs, so this request shows no loading indicator
                        // and has no matching onFinish override.
                        super.onStart(request);
                    }
                });
    }

    /**
     * 课程直播
     */
    public void loadBroadcastList(int page, int limit, int userId) {
        // page, limit and userId are sent exactly as given, with no bounds check.
        HttpClient.newRequest("https://api.app-service.example/apps/First/broadcastList")
                .addParam("page", page)
                .addParam("limit", limit)
                .addParam("user_id", userId)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        // A null or empty body and a non-200 status all lead to
                        // getLiveSering(null).
                        if (value != null && !value.equals("")) {
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                LiveSertingBean liveSertingBean = gson.fromJson(value, LiveSertingBean.class);
                                view.getLiveSering(liveSertingBean);
                            } else {
                                view.getLiveSering(null);
                            }
                        } else {
                            view.getLiveSering(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Only the error display runs here. Unlike payZero's error path, the view
                        // is not handed a null result.
                        view.showError();
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        // Brackets the request together with showLoadingFinish in onFinish.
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
