/*
 * Loads a user's broadcasts and course lists from the study-portal service and passes each result
 * to the CourseView given at construction. Each of the four calls posts its parameters with
 * FIRST_CACHE_THEN_REQUEST and no retry count, and shows and hides loading around the request.
 * onSuccess accepts a reply only when the body is non-empty, code is 200 and data is a JSON array.
 * It then maps the whole body with Gson into a bean; every other parsed outcome is reported to the
 * view as null. Transport failures in all four calls go to showError instead of the result
 * callbacks.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.BroadcasBean;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.core.mvp.view.personal.CourseView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

public class PersonalCourseApi {
    /**
     * Target of all callbacks. It is read from this public field each time a callback fires, so
     * the field must hold a view for as long as any request is running.
     */
    public CourseView view;

    public PersonalCourseApi(CourseView view) {
        this.view = view;
    }

    /**
     * Requests one page of broadcasts. page and limit are forwarded unchanged with no range check,
     * so the server decides the paging base and any bounds.
     */
    public void loadBroadcast(int user_id, int page, int limit) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/myBroadcas")
                .put("user_id", user_id)
                .put("page", page)
                .put("limit", limit)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                // optInt gives 0 for a missing code, which routes to
                                // getBroadcase(null).
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // object.get throws JSONException when data is absent, which
                                    // lands in the catch and skips getBroadcase. When data is
                                    // present but not an array, for example an object or "", the
                                    // view gets null. An empty page reaches the view as a bean
                                    // only if the server sends [].
                                    if (object.get("data") instanceof JSONArray) {
                                        BroadcasBean serviceBean = new Gson().fromJson(body, BroadcasBean.class);
                                        view.getBroadcase(serviceBean);
                                    } else {
                                        view.getBroadcase(null);
                                    }
                                } else {
                                    view.getBroadcase(null);
                                }
                            } catch (JSONException e) {
                                // Invalid JSON, or a missing data key, prints the trace and gives
                                // the view no result for this response.
                                e.printStackTrace();
                            }
                        } else {
                            view.getBroadcase(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Network errors call showError, so getBroadcase is not called with null
                        // in this case.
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
     * Loads the user's own course list and delivers it through getMineCourse, following the same
     * checks as loadBroadcast.
     */
    public void loadMineCourse(int user_id) {

        HttpClient.post("https://api.study-portal.example/apps/Personal/myPlate")
                .put("user_id", user_id)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // Requires an array in data. A data object or string is
                                    // reported as getMineCourse(null), and an absent data key
                                    // throws into the catch below.
                                    if (object.get("data") instanceof JSONArray) {
                                        // The bean is built from the full envelope, so
                                        // MineCourseBean must hold the code and data fields at the
                                        // top level.
                                        MineCourseBean serviceBean = new Gson().fromJson(body, MineCourseBean.class);
                                        view.getMineCourse(serviceBean);
                                    } else {
                                        view.getMineCourse(null);
                                    }
                                } else {
                                    view.getMineCourse(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.getMineCourse(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Transport errors use showError rather than getMineCourse(null).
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
     * Same flow as loadMineCourse, but against the Education endpoint, mapped to MineCPECourseBean
     * and delivered through getMineCPECourse.
     */
    public void loadMineCPECourse(int user_id) {

        HttpClient.post("https://api.study-portal.example/apps/Education/myCPEcourse")
                .put("user_id", user_id)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // Example: {"code":200,"data":[]} gives an empty bean, while
                                    // {"code":200,"data":{}} gives getMineCPECourse(null).
                                    if (object.get("data") instanceof JSONArray) {
                                        MineCPECourseBean serviceBean = new Gson().fromJson(body, MineCPECourseBean.class);
                                        view.getMineCPECourse(serviceBean);
                                    } else {
                                        view.getMineCPECourse(null);
                                    }
                                } else {
                                    view.getMineCPECourse(null);
                                }
                            } catch (JSONException e) {
                                // Parse failures print the trace and send nothing to
                                // getMineCPECourse.
                                e.printStackTrace();
                            }
                        } else {
                            view.getMineCPECourse(null);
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
     * Loads the courses of one package for user_id. The reply is mapped into MineCourseBean, the
     * same bean loadMineCourse uses, but it is delivered through getPlateCourse, so both replies
     * are read with one JSON shape.
     */
    public void loadPlateCourse(int package_id,int user_id) {

        HttpClient.post("https://api.study-portal.example/apps/Course/Plate")
                .put("package_id", package_id)
                .put("user_id", user_id)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        if (!body.equals("")) {
                            try {
                                JSONObject object = new JSONObject(body);
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // As in the other calls, only a data array gets past this
                                    // check. Any other data type yields getPlateCourse(null).
                                    if (object.get("data") instanceof JSONArray) {
                                        MineCourseBean serviceBean = new Gson().fromJson(body, MineCourseBean.class);
                                        view.getPlateCourse(serviceBean);
                                    } else {
                                        view.getPlateCourse(null);
                                    }
                                } else {
                                    view.getPlateCourse(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.getPlateCourse(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A network failure calls showError and leaves getPlateCourse uncalled.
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
                        // Ends the loading started in onStart; it is reached after both success
                        // and error paths.
                        view.showLoadingFinish();
                    }
                });
    }

}
