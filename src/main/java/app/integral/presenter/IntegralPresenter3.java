/*
 * Handles the client side of five calls to the points API: four that fetch data and one that
 * submits a claim. Each method builds a request, tags it with this presenter, adds its ids as
 * parameters, picks a cache policy and runs it with an anonymous ResponseCallback. The callbacks
 * report back through the shared view field. onStart shows loading, onFinish clears it and onError
 * shows an error. onSuccess passes either a Gson-parsed bean or null to the view method for that
 * call. The presenter keeps no state between calls except the view.
 */
package app.integral.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;

import app.core.module.mvp.view.integral.IntegralView2;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class IntegralPresenter3 {

    /**
     * Callbacks read this public, non-final field when they fire, not when the request starts.
     * Reassigning it therefore sends the results of requests already in flight to the new view.
     */
    public IntegralView2 view;

    public IntegralPresenter3(IntegralView2 view) {
        this.view = view;
    }

    //查询未获取的任务积分
    public void loadNoCompleteSections(int user_id) {
        // The cast to CacheableRequest below assumes newRequest returns that type; if it does not,
        // a ClassCastException is thrown before execute, and no callback runs.
        HttpRequest request = HttpClient.newRequest("https://api.edu-platform.example/apps/Integralnew/nocompleteSection");
        // Tags the request with this presenter instance, so every request made by one presenter
        // carries the same tag.
        request.tag(this);
        request.addParam("user_id", user_id);
        // One retry is requested here. loadCourses is the only method in this class that leaves
        // the retry count unset.
        request.setRetryCount(1);
        // Every query in this class uses FIRST_CACHE_THEN_REQUEST, so the callbacks below must
        // be able to handle a cached result as well as a network one.
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A null or empty body is reported as null without looking at the status, so the
                // view has to treat null as "no data".
                String result = response.getBody();
                if (result == null || result.equals("")) {
                    view.getNocomplelete(null);
                } else {
                    // The check uses the HTTP status from the response, not a code field in the
                    // JSON body. For example, a non-empty body with status 500 still ends in
                    // getNocomplelete(null); only status 200 reaches Gson.
                    int code = response.getCode();
                    if (code == 200) {
                        // Gson maps the whole body onto the bean, with a new Gson instance for
                        // each response. A body that is not valid JSON makes fromJson throw
                        // JsonSyntaxException, which this callback does not catch.
                        NocompleteBean bean = new Gson().fromJson(result, NocompleteBean.class);
                        view.getNocomplelete(bean);
                    } else {
                        view.getNocomplelete(null);
                    }
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // The superclass handler runs before the view is told to show its error state.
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

    //领取任务积分
    public void receiveTask(int user_id, int course_id, int package_id, int section_id, int prize_status) {
        // This request claims points and carries five ids.
        HttpRequest request = HttpClient.newRequest("https://api.edu-platform.example/apps/Integralnew/receiveTask");
        request.tag(this);
        request.addParam("user_id", user_id);
        request.addParam("course_id", course_id);
        request.addParam("package_id", package_id);
        request.addParam("section_id", section_id);
        request.addParam("prize_status", prize_status);
        request.setRetryCount(1);
        // NO_CACHE keeps a claim from being answered out of the cache, so each call goes to the
        // network.
        request.setCachePolicy(CachePolicy.NO_CACHE);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // getReceiveTaskIntegl(null) covers both an empty body and a non-200 status, so
                // the view cannot tell these two outcomes apart.
                String result = response.getBody();
                if (result == null || result.equals("")) {
                    view.getReceiveTaskIntegl(null);
                } else {
                    int code = response.getCode();
                    if (code == 200) {
                        ReceiveBean bean = new Gson().fromJson(result, ReceiveBean.class);
                        view.getReceiveTaskIntegl(bean);
                    } else {
                        view.getReceiveTaskIntegl(null);
                    }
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

    //未完成视频
    public void loadIncompleteVideos(int user_id, int course_id) {
        // Sends user_id and course_id. The response follows the same empty-body and status-200
        // path as loadNoCompleteSections and ends in getIncomple.
        HttpRequest request = HttpClient.newRequest("https://api.edu-platform.example/apps/Integralnew/incompleteVideo");
        request.tag(this);
        request.addParam("user_id", user_id);
        request.addParam("course_id", course_id);
        request.setRetryCount(1);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (result == null || result.equals("")) {
                    view.getIncomple(null);
                } else {
                    int code = response.getCode();
                    if (code == 200) {
                        IncompleBean bean = new Gson().fromJson(result, IncompleBean.class);
                        view.getIncomple(bean);
                    } else {
                        view.getIncomple(null);
                    }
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

    //课程积分
    public void loadCourses(int user_id) {
        // Only user_id is sent, and no retry count is set, so this request runs with whatever
        // retry setting HttpClient gives it by default.
        HttpRequest request = HttpClient.newRequest("https://api.edu-platform.example/apps/Integralnew/getCourse");
        request.tag(this);
        request.addParam("user_id", user_id);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (result == null || result.equals("")) {
                    view.getCourseIntegl(null);
                } else {
                    int code = response.getCode();
                    if (code == 200) {
                        IntegrlnewCourseBean bean = new Gson().fromJson(result, IntegrlnewCourseBean.class);
                        view.getCourseIntegl(bean);
                    } else {
                        view.getCourseIntegl(null);
                    }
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

    //课时积分
    public void loadSections(int user_id, int course_id) {
        // Parameters are added course_id first, then user_id. The result reaches getSectionIntegl
        // under the same null rules as the other methods.
        HttpRequest request = HttpClient.newRequest("https://api.edu-platform.example/apps/Integralnew/getSection");
        request.tag(this);
        request.addParam("course_id", course_id);
        request.addParam("user_id", user_id);
        request.setRetryCount(1);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        ((CacheableRequest) request).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (result == null || result.equals("")) {
                    view.getSectionIntegl(null);
                } else {
                    int code = response.getCode();
                    if (code == 200) {
                        IntegrlnewSectionBean bean = new Gson().fromJson(result, IntegrlnewSectionBean.class);
                        view.getSectionIntegl(bean);
                    } else {
                        view.getSectionIntegl(null);
                    }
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
