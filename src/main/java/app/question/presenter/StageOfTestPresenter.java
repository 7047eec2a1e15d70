/*
 * Loads the chapter or paper list for a course in the question bank, and the tip text for a plate,
 * feeding both to a StageOfTestView. loadStage picks one of three endpoints from plate_id. Each of
 * its requests reports to the view: showLoading on start, showError on failure and
 * showLoadingFinish at the end. getStageOfTestData receives a parsed bean on code 200 and null
 * otherwise. loadTips follows the same path but routes failures to getDialogTips(null) instead of
 * the error state, and every request is tagged with this presenter.
 */
package app.question.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionStageOfTestBean;
import com.cyvetix.youcaiwx.entity.questionbank.TipsBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.question.view.stage.StageOfTestView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.callback.ResponseCallback;

/**
 * 题库章节列表业务类
 */
public class StageOfTestPresenter {
    public StageOfTestView view;

    public StageOfTestPresenter(StageOfTestView view) {
        this.view = view;
    }

    /**
     * 课程章节列表
     */
    public void loadStage(int course_id,int plate_id) {
        // plate_id picks the endpoint: 6 calls the volume list with course_id alone, and 7 calls
        // the sprint course list with course_id and plate_id. Any other value, for example 3,
        // calls the general course list with both. All three branches share the same callback
        // logic and bean type.
        if (plate_id == 6){
            //卷
            CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.courses.example/apps/Question/volumeList").tag(this);
            // Only course_id is sent; plate_id is known to be 6 in this branch.
            request.put("course_id",course_id);
            // No cache policy is set on these requests, unlike the entrance presenters, so each
            // one uses the client's default behaviour.
            request.execute(new ResponseCallback() {
                @Override
                public void onSuccess(HttpResponse<String> response) {
                    //请求成功  加载数据
                    QuestionStageOfTestBean bean;
                    String body = response.body();
                    // A null or empty body reports null data and returns before parsing, so the
                    // view still receives a call for that reply.
                    if (body == null || body.equals("")) {
                        view.getStageOfTestData(null);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        // optInt returns 0 for a missing code, so {"msg":"fail"} goes to the else
                        // branch and delivers null. A body that is not a JSON object throws, is
                        // printed, and delivers nothing.
                        if (code == 200) {
                            bean = new Gson().fromJson(body, QuestionStageOfTestBean.class);
                            view.getStageOfTestData(bean);
                        } else {
                            view.getStageOfTestData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(HttpResponse<String> response) {
                    super.onError(response);
                    // A failed request shows the error state rather than delivering null data.
                    view.showError();
                }

                @Override
                public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                    super.onStart(request);
                    // showLoading here and showLoadingFinish in onFinish bracket the request in
                    // the view.
                    view.showLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    view.showLoadingFinish();
                }
            });
        }else if (plate_id == 7){
            //冲刺
            CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.courses.example/apps/Question/sprintCourse").tag(this);
            request.put("course_id",course_id);
            // This branch sends plate_id too, and it is always 7 here.
            request.put("plate_id",plate_id);
            request.execute(new ResponseCallback() {
                @Override
                public void onSuccess(HttpResponse<String> response) {
                    //请求成功  加载数据
                    QuestionStageOfTestBean bean;
                    String body = response.body();
                    if (body == null || body.equals("")) {
                        view.getStageOfTestData(null);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, QuestionStageOfTestBean.class);
                            view.getStageOfTestData(bean);
                        } else {
                            view.getStageOfTestData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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
        else {
            // Any plate_id other than 6 or 7, including 0 or a negative value, lands here and is
            // forwarded unchanged.
            CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.courses.example/apps/Question/getCourse").tag(this);
            request.put("course_id",course_id);
            request.put("plate_id",plate_id);
            request.execute(new ResponseCallback() {
                @Override
                public void onSuccess(HttpResponse<String> response) {
                    //请求成功  加载数据
                    QuestionStageOfTestBean bean;
                    String body = response.body();
                    if (body == null || body.equals("")) {
                        view.getStageOfTestData(null);
                        return;
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, QuestionStageOfTestBean.class);
                            view.getStageOfTestData(bean);
                        } else {
                            view.getStageOfTestData(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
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

    /**
     * 提示文案
     */
    public void loadTips(int plate_id) {
        CacheableRequest<String> request = HttpClient.<String>newRequest("https://api.courses.example/apps/Question/tips").tag(this);
        request.put("plate_id",plate_id);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //请求成功  加载数据
                TipsBean bean;
                String body = response.body();
                // An empty body delivers null tips and returns before parsing.
                if (body.equals("")) {
                    view.getDialogTips(null);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        // Once code is 200, Gson fills TipsBean from the whole body.
                        bean = new Gson().fromJson(body, TipsBean.class);
                        view.getDialogTips(bean);
                    } else {
                        view.getDialogTips(null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A failed tips request is reported as null tips, not through showError, so the
                // dialog path handles a failure and a non-200 code the same way.
                view.getDialogTips(null);
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // The tips request drives the same loading indicator as loadStage, through
                // showLoading and showLoadingFinish.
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
