/*
 * Fetches the course subjects and a class's course list over HTTP, parses the JSON body with Gson
 * and reports the result to the CourseCallback given at construction. Each load method builds a
 * GET request, enqueues it and maps the request lifecycle onto the callback: start shows loading,
 * error shows the error state, and finish hides loading. A parsed bean is passed only when the
 * body is non-empty and the HTTP status is 200. Every other successful response delivers null, so
 * receivers must handle null.
 */
package app.api.request;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.course.CourseDataListBean;
import com.cyvetix.youcaiwx.entity.course.CourseSubjectsBean;

import app.api.callback.CourseCallback;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.model.HttpResponse;

public class CourseApi {
    /**
     * Receives every result and loading-state notification; the anonymous handlers read this field
     * when a response arrives, so reassigning it also redirects requests already in flight.
     */
    public CourseCallback callback;

    public CourseApi(CourseCallback callback) {
        this.callback=callback;
    }

    /**
     * Uses the FIRST_CACHE_THEN_REQUEST cache policy, as loadCourseList does.
     */
    public void loadSubjects(){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/Course/subjects")
                .setTag(this)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String body = response.getBody();
                // The empty-body test runs before the status test, so a 200 response with a null
                // or "" body still yields null.
                if (body==null||body.equals("")){
                    callback.getCourseSubject(null);
                }else {
                    if (response.getCode()==200){
                        // Gson throws on malformed JSON and nothing in this handler catches it, so
                        // the callback receives nothing in that case.
                        CourseSubjectsBean subjectsBean = new Gson().fromJson(body, CourseSubjectsBean.class);
                        callback.getCourseSubject(subjectsBean);
                    } else {
                        callback.getCourseSubject(null);
                    }
                }
            }


            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // Loading, error and finish notifications go through the same callback for both
                // load methods, so a view using one CourseApi for both cannot tell which request
                // they belong to.
                callback.showLoading();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.showLoadingFinish();
            }
        });
    }

    /**
     * Always asks for page 1; class_id and user_id are sent as given, with no check for zero or
     * negative values.
     */
    public void loadCourseList(int class_id,int user_id){
        CacheableRequest<String> request = HttpClient.<String>get("https://api.courseapp.example/apps/Course/courseList")
                .setTag(this)
                .addParam("class_id", class_id)
                .addParam("user_id", user_id)
                .setPage(1)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String body = response.getBody();
                if (body==null||body.equals("")){
                    callback.getCourseDataList(null);
                }else {
                    // Only the HTTP status is checked here, not any code field inside the body,
                    // unlike the note requests.
                    if (response.getCode()==200){
                        CourseDataListBean dataListBean = new Gson().fromJson(body, CourseDataListBean.class);
                        callback.getCourseDataList(dataListBean);
                    } else {
                        callback.getCourseDataList(null);
                    }
                }
            }


            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                callback.showLoading();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                callback.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.showLoadingFinish();
            }
        });
    }
}
