/*
 * Fetches the filtered, paged education course list and the course classifications over HTTP and
 * passes the parsed results to an EducationCourseView. Each load method builds a request tagged
 * with this presenter and executes it with a callback. The callback shows loading on start, clears
 * it on finish and calls showError on failure. In onSuccess the body must carry code 200 and the
 * expected data shape before Gson maps the whole body into a bean; other outcomes pass null to the
 * view.
 */
package app.education.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.education.EducationCourseListBean;
import com.cyvetix.youcaiwx.entity.home.education.EducationTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.main.ui.mvp.view.home.education.EducationCourseView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.callback.ResponseCallback;

/**
 * Describe:教育课程
 */
public class EducationCoursePresenter {

    /**
     * Every callback result goes to this view; it is read inside the asynchronous callbacks, so
     * whatever view is stored here when a response arrives is the one updated.
     */
    public EducationCourseView view;

    public EducationCoursePresenter(EducationCourseView view) {
        this.view = view;
    }

    //教育课程列表
    public void loadCourseList(String type_id,String sort,String screening,int limit,int page){
        // The three filters are sent as strings and limit and page as ints; the tag ties the
        // request to this presenter instance.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Education/listPackage")
                .tag(this)
                .addParam("type_id",type_id)
                .addParam("sort",sort)
                .addParam("screening",screening)
                .addParam("limit",limit)
                .addParam("page",page);
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            // A list bean is built only if the body is non-null, the code is 200, and the envelope
            // holds a data object whose own data member is a JSON array.
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        // optInt gives 0 when code is absent or not numeric, so such a body takes
                        // the null branch, just as a code of 500 would.
                        int code = jsonObject.optInt("code");
                        if (code==200){
                            if (jsonObject.has("data")){
                                JSONObject jsonDataObject = jsonObject.optJSONObject("data");
                                // get throws JSONException when the inner object has no data key;
                                // that lands in the catch below and no initCourseList call is
                                // made. An inner data that is an object or null yields
                                // initCourseList(null).
                                if (jsonDataObject != null && jsonDataObject.get("data") instanceof JSONArray){
                                    Gson gson = new Gson();
                                    // Gson maps the full response text, envelope included, so
                                    // EducationCourseListBean has to mirror the outer code and
                                    // data structure, not just the list.
                                    EducationCourseListBean educationCourseListBean = gson.fromJson(strJson, EducationCourseListBean.class);
                                    view.initCourseList(educationCourseListBean);
                                }else {
                                    view.initCourseList(null);
                                }
                            }else{
                                view.initCourseList(null);
                            }
                        }else {
                            view.initCourseList(null);
                        }
                    } catch (JSONException e) {
                        // On a malformed body only the stack trace is printed; the view receives
                        // neither a bean nor null from this branch.
                        e.printStackTrace();
                    }
                }else {
                    //请求没有获取到数据
                    view.initCourseList(null);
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

    //请求教育课程分类
    public void loadClassifications(){
        // No parameters are sent, so every call asks for the whole classification set.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Education/deuType")
                .tag(this);
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code==200){
                            // Unlike the course list, only the presence of data is checked, not
                            // its type, before Gson maps the whole body to EducationTypeBean.
                            if (jsonObject.has("data")){
                                Gson gson = new Gson();
                                EducationTypeBean educationTypeBean = gson.fromJson(strJson, EducationTypeBean.class);
                                view.initClassification(educationTypeBean);
                            }else {
                                view.initClassification(null);
                            }
                        }else{
                            view.initClassification(null);
                        }
                    } catch (JSONException e) {
                        // As above, a body that is not valid JSON leaves initClassification
                        // uncalled.
                        e.printStackTrace();
                    }
                }else{
                    view.initClassification(null);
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
