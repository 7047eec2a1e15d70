/*
 * Requests a user's projects and collection lists at several levels and hands each parsed result
 * to one CourseCollectionView. The levels are packages page by page, courses within a package,
 * directories within a course of a package, and questions within a course. All five methods follow
 * one pattern: build a GET request with query parameters, set a cache-first policy, and run it
 * with a callback. The callback calls showLoading on start, a method-specific view setter on
 * success, showError on error and showLoadingFinish at the end. Each setter receives null when the
 * body is empty or its code field is not 200.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.mvp.view.personal.CourseCollectionView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class MineCollectionRequester {
    /**
     * The callbacks are inner classes, so they read this field when a response arrives, not when
     * the request was made. If the view is reassigned in between, the new view gets the result.
     */
    public CourseCollectionView view;

    public MineCollectionRequester(CourseCollectionView view){
        this.view = view;
    }

    /**
     * Loads the user's projects. A body with code 200 is parsed as a QuestionMyProjectBean, and any
     * other code gives getPorjectList(null).
     */
    public void loadProjectList(int userId){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/getProject")
                .addParam("user_id", userId);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // An empty body skips parsing and reports null. A non-empty body is first read as
                // a JSONObject only to check code, and then Gson parses the whole body again into
                // the bean.
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            QuestionMyProjectBean projectListBean = gson.fromJson(result,QuestionMyProjectBean.class);
                            view.getPorjectList(projectListBean);
                        }else{
                            view.getPorjectList(null);
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON is printed here, and getPorjectList is not
                        // called.
                        e.printStackTrace();
                    }
                }else{
                    view.getPorjectList(null);
                }

            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Errors only show the error state. No null is sent to getPorjectList here, so a
                // view waiting for the list must also react to showError.
                view.showError();
            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // All five methods call showLoading and showLoadingFinish on this one view, so if
                // two run together their start and finish calls interleave.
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
     * Lists the collected courses within one package for the given user. On code 200 the body
     * becomes a MineCourseChildListBean; otherwise getMineCourseCollectionChildList receives null.
     */
    public void loadMineCourseCollectionChildList(int userId,int packageId){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/myCollcourse")
                .addParam("user_id",userId)
                .addParam("package_id",packageId);
        // The cache policy is set on each request, so changing it here affects only this list.
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineCourseChildListBean mineCourseChildListBean = gson.fromJson(result,MineCourseChildListBean.class);
                            view.getMineCourseCollectionChildList(mineCourseChildListBean);
                        }else{
                            view.getMineCourseCollectionChildList(null);
                        }
                    } catch (JSONException e) {
                        // As in loadProjectList, malformed JSON is printed and the view receives
                        // no data call.
                        e.printStackTrace();
                    }
                }else{
                    view.getMineCourseCollectionChildList(null);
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
     * Goes one level below loadMineCourseCollectionChildList by sending package_id and course_id
     * together with user_id. The parsed MineCourseCollectionDirBean goes to getCollectionDirList,
     * or null if the body is empty or the code is not 200.
     */
    public void loadCollectionDirList(int userId,int packageId,int courseId){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/myCollvideo")
                .addParam("user_id",userId)
                .addParam("package_id",packageId)
                .addParam("course_id",courseId);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineCourseCollectionDirBean mineCourseCollectionDirBean = gson.fromJson(result,MineCourseCollectionDirBean.class);
                            view.getCollectionDirList(mineCourseCollectionDirBean);
                        }else{
                            view.getCollectionDirList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    view.getCollectionDirList(null);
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
     * Pages through the collected packages. page is passed through unchanged, but limit is fixed
     * at 10 instead of coming from the caller as it does in AnswerListRequester.loadAnswerList, so
     * paging from the view must assume that page size.
     */
    public void loadMineCoursePackageCollection(int userId,int page){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/myCollpackage")
                .addParam("user_id",userId)
                .addParam("limit",10)
                .addParam("page",page);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineCourseBean mineCourseCollectionBean = gson.fromJson(result,MineCourseBean.class);
                            view.getMineCoursePackageCollectionList(mineCourseCollectionBean);
                        }else{
                            view.getMineCoursePackageCollectionList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    // An empty page body reports null in the same way as a non-200 code, so the
                    // view cannot tell the two apart from this call.
                    view.getMineCoursePackageCollectionList(null);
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
     * Lists the collected questions for one course. Unlike the course-level lookups, it sends no
     * package_id.
     */
    public void loadMineQuestionCollection(int userId,int courseId){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/myCollquestion")
                .addParam("user_id",userId)
                .addParam("course_id",courseId);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A code of 200 yields a MineQuestionCollectionListBean for
                        // getMineQuestioinCollectionList; any other code sends null.
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            MineQuestionCollectionListBean mineQuestionCollectionListBean = gson.fromJson(result,MineQuestionCollectionListBean.class);
                            view.getMineQuestioinCollectionList(mineQuestionCollectionListBean);
                        }else{
                            view.getMineQuestioinCollectionList(null);
                        }
                    } catch (JSONException e) {
                        // A parse error is printed, and the view receives no data call, only the
                        // loading hooks.
                        e.printStackTrace();
                    }
                }else{
                    view.getMineQuestioinCollectionList(null);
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
