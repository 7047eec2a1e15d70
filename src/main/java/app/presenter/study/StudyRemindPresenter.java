package app.presenter.study;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.study.StudyBean;
import com.cyvetix.youcaiwx.entity.study.StudyRemindBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.module.mvp.view.study.StudyRemindView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class StudyRemindPresenter {
    /**
     * Receives both results; set by the constructor.
     */
    public StudyRemindView view;

    public StudyRemindPresenter(StudyRemindView view) {
        this.view = view;
    }

    /**
     * Sends user_id and type. The callback overrides only onSuccess, so a request error, the start
     * and the finish give the view no signal.
     */
    public void loadRemindButton(int userId,int type) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Personal/learnRemindbutton")
                .addParam("user_id", userId)
                .addParam("type", type)

                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);

        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String responseData = response.getBody();

                // An empty body skips every view call, unlike the plan presenter, which passes
                // null in that case.
                if (!responseData.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseData);
                        int code = object.optInt("code");
                        if (code == 200) {
                            StudyRemindBean bean = new Gson().fromJson(responseData, StudyRemindBean.class);
                            // Called with the bean on code 200, and with null on any other code,
                            // including 0 when "code" is missing.
                            view.getStudayRem(bean);
                        } else {
                            view.getStudayRem(null);
                        }
                    } catch (JSONException e) {
                        // Invalid JSON is printed, and getStudayRem is not called.
                        e.printStackTrace();
                    }
                }
            }
        });


    }


    /**
     * Sends only user_id and reports through getStudayBean. It also shows loading before the
     * request and hides it after the request finishes.
     */
    public void loadRemindStatus(int userId) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Personal/isLearnremind")
                .addParam("user_id", userId)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);

        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String responseData = response.getBody();

                if (!responseData.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseData);
                        int code = object.optInt("code");
                        if (code == 200) {
                            StudyBean bean = new Gson().fromJson(responseData, StudyBean.class);
                            // Gson maps the whole body, so StudyBean must mirror the reply's
                            // top-level fields, including code.
                            view.getStudayBean(bean);
                        } else {
                            view.getStudayBean(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // An error shows a message, and getStudayBean is not called.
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
