/*
 * Sends three statistics requests built from a user's question results. Each hands its parsed
 * ResultReportBean to the same ReportView.getResultReportData method, so the view cannot tell from
 * the callback which request produced it. No cache policy or retry count is set here. Success is
 * decided by the integer code field inside the JSON body, not by the HTTP status. The body is then
 * parsed a second time by Gson into the bean. The loading, finish and error callbacks are the same
 * in all three methods.
 */
package app.question.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.questionbank.ResultReportBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.module.mvp.view.question.ReportView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

/**
 * 结果报告的接口
 */
public class ReportPresenter {

    /**
     * As in the other presenter, callbacks read this field at the moment they fire, so replacing
     * it redirects the results of pending requests.
     */
    public ReportView view;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }


    /**
     * Sends used_time, user_id and question_content. Results come back only through the view
     * callbacks; the method itself returns nothing.
     */
    public void postExperienceStats(int used_time, int user_id, String question_content) {

        HttpRequest mGetRequest = HttpClient.newRequest("https://api.edu-platform.example/apps/Question/experienceStati");
        mGetRequest.tag(this);
        mGetRequest.addParam("used_time", used_time);
        mGetRequest.addParam("user_id", user_id);
        mGetRequest.addParam("question_content", question_content);
        ((CacheableRequest) mGetRequest).execute(new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();

                // An empty body goes straight to getResultReportData(null). Any other body is
                // parsed as a JSON object first.
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt returns 0 when code is missing or not numeric, so such a body
                        // takes the null branch. For example, {"code":404} gives
                        // getResultReportData(null), and only {"code":200,...} is passed on to
                        // Gson.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            ResultReportBean resultReportBean = new Gson().fromJson(result, ResultReportBean.class);
                            view.getResultReportData(resultReportBean);
                        } else {
                            view.getResultReportData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.getResultReportData(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Every failure reported through onError shows the same error state, whichever of
                // the three requests failed.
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
     * Unlike postExperienceStats, no user_id is sent; course_id and section_id go with used_time
     * and question_content. The response goes through the same code-field check.
     */
    public void postErrorStats(int used_time, int course_id, int section_id, String question_content) {

        HttpRequest mGetRequest = HttpClient.newRequest("https://api.edu-platform.example/apps/Question/errorStati");
        mGetRequest.tag(this);
        mGetRequest.addParam("used_time", used_time);
        mGetRequest.addParam("course_id", course_id);
        mGetRequest.addParam("section_id", section_id);
        mGetRequest.addParam("question_content", question_content);
        ((CacheableRequest) mGetRequest).execute(new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();

                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            ResultReportBean resultReportBean = new Gson().fromJson(result, ResultReportBean.class);
                            view.getResultReportData(resultReportBean);
                        } else {
                            view.getResultReportData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.getResultReportData(null);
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
     * Sends user_id and paper_id. Handling matches the other two methods, including the shared
     * getResultReportData target and the null result for any code other than 200.
     */
    public void loadResultsStats(int user_id, int paper_id) {

        HttpRequest mGetRequest = HttpClient.newRequest("https://api.edu-platform.example/apps/Question/resultsStati");
        mGetRequest.tag(this);
        mGetRequest.addParam("user_id", user_id);
        mGetRequest.addParam("paper_id", paper_id);
        ((CacheableRequest) mGetRequest).execute(new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();

                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            ResultReportBean resultReportBean = new Gson().fromJson(result, ResultReportBean.class);
                            view.getResultReportData(resultReportBean);
                        } else {
                            view.getResultReportData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.getResultReportData(null);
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


}
