/*
 * Sends three POST requests for adding a learning plan, and each reports back to the single
 * AddLearnPlanView given at construction. loadCourseList fetches the courses for a user,
 * checkTestTime fetches test time data for a user, course and type, and addStudy saves the chosen
 * course, reminder type and test time. loadCourseList and addStudy bracket their requests with
 * showLoading and showLoadingFinish and report transport failures through showError. checkTestTime
 * also reports failures through showError but shows no loading state. The methods share no state
 * besides the view, so the class enforces no order between them.
 */
package app.plan.learn;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckCourseBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckTimeBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.learn.AddLearnPlanView;
import app.net.http.request.base.HttpRequest;

public class AddLearnPlanPresenter {
    private AddLearnPlanView view;

    public AddLearnPlanPresenter(AddLearnPlanView view) {
        this.view = view;
    }

    /**
     * getCheckCourseList receives a parsed bean on code 200 and null on any other code. It
     * receives no call at all on an empty body or unparseable JSON.
     */
    public void loadCourseList(int user_id) {
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/courseList")
                .put("user_id", user_id)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    AddLearnPlanCheckCourseBean cbean = gson.fromJson(json, AddLearnPlanCheckCourseBean.class);
                                    view.getCheckCourseList(cbean);
                                } else {
                                    view.getCheckCourseList(null);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Transport failures go to showError, so getCheckCourseList is not called with
                    // null in that case.
                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.showError();
                    }

                    // The view's loading indicator is shown when the request starts and closed in
                    // onFinish.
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
     * types and test_time are passed through unchecked, and test_time is a string the caller
     * formats. NO_CACHE is set on this write, unlike the two lookups in this class.
     */
    public void addStudy(int user_id, int course_id, int types, String test_time) {
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/addStudy")
                .put("user_id", user_id)//用户id
                .put("course_id", course_id)//课程id
                .put("types", types)    //学习提醒类型
                .put("test_time", test_time)    //考试时间
                .setCachePolicy(app.net.http.cache.CachePolicy.NO_CACHE)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // A missing or non-numeric code reads as 0 through optInt.
                                int code = object.optInt("code");
                                // A 200 code reports the saved result; the other branches
                                // report null.
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    StateStatusBean cbran = gson.fromJson(json, StateStatusBean.class);
                                    view.addLearnPlanResult(cbran);
                                } else {
                                    view.addLearnPlanResult(null);

                                }
                            } catch (JSONException e) {
                                // Unlike the empty-body case, malformed JSON is only logged and
                                // addLearnPlanResult is not called.
                                e.printStackTrace();
                            }
                        } else {
                            // An empty body reports null as well.
                            view.addLearnPlanResult(null);

                        }

                    }

                    // Failures call showError rather than addLearnPlanResult(null), so only the
                    // error callback signals that the save did not go through.
                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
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
     * The type parameter is sent under the key types, the same key addStudy uses for its reminder
     * type.
     */
    public void checkTestTime(int user_id, int course_id, int type) {
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/testTime")
                .put("user_id", user_id)//用户id
                .put("course_id", course_id)//课程id
                .put("types", type)    //学习提醒类型
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.optInt("code");
                                // Both branches parse the body into AddLearnPlanCheckTimeBean, so
                                // the code check does not change what getCheckTimeList receives.
                                // For example, a reply with code 400 still arrives as a parsed
                                // bean.
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    AddLearnPlanCheckTimeBean cbran = gson.fromJson(json, AddLearnPlanCheckTimeBean.class);
                                    view.getCheckTimeList(cbran);
                                } else {
                                    Gson gson = new Gson();
                                    AddLearnPlanCheckTimeBean cbran = gson.fromJson(json, AddLearnPlanCheckTimeBean.class);
                                    view.getCheckTimeList(cbran);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Only an empty body gives getCheckTimeList a null.
                            view.getCheckTimeList(null);

                        }

                    }

                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.showError();
                    }

                    // Unlike the other two requests in this class, start and finish here show no
                    // loading state, and these overrides only call super.
                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }
}
