/*
 * Loads a learning plan's content and its videos, and sends a request to leave a plan, reporting
 * each outcome to the PlanView given at construction. Each method builds a request through
 * HttpClient and enqueues an anonymous ResponseCallback. In onSuccess it reads the JSON "code"
 * field, and only 200 leads to a Gson-mapped bean (or result 1) for the view; other codes and
 * empty bodies pass null (or 2). The two loaders set a tag and the FIRST_CACHE_THEN_REQUEST
 * policy, which exitPlan does not. Loading indicators are driven from onStart and onFinish.
 */
package app.plan.learn;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailBean;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailVideoBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.client.module.mvp.view.plan.PlanView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class StudyPlanPresenter {

    /**
     * Receives every result and loading-state call from the callbacks below. It is set by the
     * constructor and is public, so it can be swapped between requests.
     */
    public PlanView view;

    public StudyPlanPresenter(PlanView view) {
        this.view = view;
    }

    /**
     * Sends the four ids as request parameters. The result arrives asynchronously through
     * getPlanDetailList: a bean on code 200, and null on any other code or an empty body.
     */
    public void loadStudyContent(int userId, int course_id, int plan_id, int types) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Plan/studyContent")
                .setTag(this)
                .addParam("user_id", userId)
                .addParam("course_id", course_id)
                .addParam("plan_id", plan_id)
                .addParam("types", types)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);

        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String responseData = response.getBody();

                if (!responseData.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseData);
                        // optInt yields 0 when "code" is missing or not numeric, so a body such as
                        // {"msg":"x"} takes the else branch and the view gets null.
                        int code = object.optInt("code");
                        if (code == 200) {
                            // The body is parsed twice, first as a JSONObject only to read the
                            // code and then whole by Gson into the bean.
                            LearnPlanDetailBean bean = new Gson().fromJson(responseData, LearnPlanDetailBean.class);
                            view.getPlanDetailList(bean);
                        } else {
                            view.getPlanDetailList(null);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON ends here after the trace is printed, and
                        // getPlanDetailList is not called, so the view keeps whatever it showed
                        // before.
                        e.printStackTrace();

                    }
                } else {
                    view.getPlanDetailList(null);
                }


            }



            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A transport-level failure reports through showError, not through
                // getPlanDetailList(null), so the view tells it apart from a non-200 reply.
                view.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // Paired with showLoadingFinish in onFinish, which runs whatever the outcome.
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
     * Reports through exitPlanResult: 1 when the server answers with code 200, and 2 for any other
     * code, an empty body or a request error.
     */
    public void exitPlan(int userId,int plan_id, int types) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Plan/outPlan")
                .addParam("user_id", userId)
                .addParam("plan_id", plan_id)
                .addParam("types", types);


        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String responseData = response.getBody();
                if (!responseData.equals("")) {
                    try {
                        JSONObject object = new JSONObject(responseData);
                        int code = object.optInt("code");

                        if (code == 200) {

                            view.exitPlanResult(1);
                        } else {

                            view.exitPlanResult(2);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.exitPlanResult(2);
                }
            }


            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Errors use the same value 2 as a non-200 reply, so the view cannot tell the two
                // apart.
                view.exitPlanResult(2);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                // Unlike the loaders, this does not call showLoading, though onFinish below still
                // calls showLoadingFinish.
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }
        });
    }


    /**
     * Follows the same flow as loadStudyContent, adding the sameday and days parameters, and
     * reports through getPlanDetailVideoList.
     */
    public void loadPlanVideos(int userId, int course_id, int plan_id, int types, int sameday, int days) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Plan/getVideo")
                .setTag(this)
                .addParam("user_id", userId)
                .addParam("course_id", course_id)
                .addParam("plan_id", plan_id)
                .addParam("types", types)
                .addParam("sameday", sameday)
                .addParam("days", days)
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
                            LearnPlanDetailVideoBean bean = new Gson().fromJson(responseData, LearnPlanDetailVideoBean.class);
                            // A bean without a data object is reported as null.
                            if (bean.getData() == null) {
                                view.getPlanDetailVideoList(null);
                                return;
                            }
                            bean.getData().getVideo();
                            view.getPlanDetailVideoList(bean);
                        } else {
                            view.getPlanDetailVideoList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } else {
                    view.getPlanDetailVideoList(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Like the content loader, a failed request shows an error instead of passing null
                // to the list callback.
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
