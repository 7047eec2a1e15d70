/*
 * Fetches home-screen data for a HomeView: a message status and the home information feed. Each
 * public method builds one HttpClient request, and its anonymous ResponseCallback parses the body
 * with Gson and passes the bean, or null when the reply is unusable, to the view field. That field
 * is the only state the callbacks share. It is set in the constructor and must be non-null before
 * either load method runs, since both callbacks call into it.
 */
package app.presenter.home;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.NewHomeBean;
import com.cyvetix.youcaiwx.entity.home.StatusHomeBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.case_utils.FileLogger;
import app.view.home.HomeView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * @Description：主页面
 */
public class HomePresenter {
    /**
     * Callbacks read this field when they run, not when the request starts, so replacing it
     * redirects any later results to the new view.
     */
    public HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    public void loadMessageStatus(int userId) {
        HttpClient.newRequest("https://api.app-service.example/apps/Message/messageStatus")
                .addParam("user_id", userId)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        // Only a non-empty body is parsed. An empty body calls nothing on the
                        // view, while a non-200 code calls showMessageStatus(null). A body that is
                        // not JSON is only printed by the catch and also leaves the view uncalled.
                        if (!value.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // Success is the code field inside the JSON, not the HTTP status.
                                // optInt gives 0 when the field is absent, so a body of {} takes
                                // the null branch.
                                if (jsonObject.optInt("code") == 200) {
                                    Gson gson = new Gson();
                                    // The same string is parsed a second time, now into the typed
                                    // bean.
                                    StatusHomeBean statusHomeBean = gson.fromJson(value, StatusHomeBean.class);
                                    view.showMessageStatus(statusHomeBean);
                                } else
                                    view.showMessageStatus(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void loadHomeInformation(String cacheJson, String userId) {
        HttpClient.newRequest("https://api.app-service.example/apps/First/Information")
                .setTag(this)
                .addParam("user_id", userId)
                .setCacheKey("home_" + cacheJson)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .setCacheTime(1)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        // This check uses the HTTP status from response.code(), not a code field
                        // in the body. A null body, an empty body and a non-200 status each end in
                        // showHomeInformation(null).
                        if (value != null && !value.equals(""))
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                try {
                                    NewHomeBean homeBean = gson.fromJson(value, NewHomeBean.class);
                                    view.showHomeInformation(homeBean);
                                } catch (Throwable t) {
                                    FileLogger.logRaw(t.getMessage());
                                    view.showHomeInformation(null);
                                }
                            } else
                                view.showHomeInformation(null);
                        else
                            view.showHomeInformation(null);
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // The view gets both the error display and a null result, so code that
                        // waits on showHomeInformation is still reached after a failed request.
                        view.showError();
                        view.showHomeInformation(null);
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        // Paired with showLoadingFinish in onFinish below.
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
