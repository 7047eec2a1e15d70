/*
 * Loads the preview course list, one preview's details and the user's own previews, and submits an
 * event application, reporting each outcome to an EventPreviewView. Every method builds an HTTP
 * request and executes it with a ResponseCallback whose start, finish and error hooks drive the
 * view's loading and error states. In onSuccess the JSON envelope is checked for code 200 and the
 * expected data type. loadPreviewCourses and loadMyPreviews both feed initEventList, so whichever
 * answers last fills the view. applyEvent reads single fields instead of mapping the body with
 * Gson.
 */
package app.event.preview;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.event.EventDetailedBean;
import com.cyvetix.youcaiwx.entity.home.event.EventListBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.main.ui.mvp.view.home.event.EventPreviewView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.callback.ResponseCallback;

/**
 * Describe: 预览
 */
public class EventPreviewPresenter {

    /**
     * Shared by all four requests; each callback writes into it when its response arrives, in
     * whatever order the responses come back.
     */
    public EventPreviewView view;

    public EventPreviewPresenter(EventPreviewView view) {
        this.view = view;
    }

    //预览课程
    public void loadPreviewCourses(){
        // Built with neither tag nor parameters, so every call fetches the same list.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Education/previewCourse");
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code==200){
                            //请求获取到数据，但是数据可能为空
                            if (jsonObject.get("data") instanceof JSONArray){
                                Gson gson = new Gson();
                                // The whole envelope is mapped, so EventListBean has to mirror the
                                // outer code and data structure.
                                EventListBean eventListBean = gson.fromJson(strJson, EventListBean.class);
                                view.initEventList(eventListBean);
                            }else {
                                view.initEventList(null);
                            }
                        }else {
                            view.initEventList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    //请求没有获取到数据
                    view.initEventList(null);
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

    //预览详情
    public void loadPreviewDetails(String user_id,String preview_id){
        // Both ids travel as string parameters and the request is tagged with this presenter.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Education/previewDetails")
                .tag(this)
                .addParam("user_id",user_id)
                .addParam("preview_id",preview_id);
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code==200){
                            //请求获取到数据，但是数据可能为空
                            if (jsonObject.get("data") instanceof JSONObject){
                                Gson gson = new Gson();
                                // Gson again maps the full body, envelope included, into
                                // EventDetailedBean.
                                EventDetailedBean eventDetailedBean = gson.fromJson(strJson, EventDetailedBean.class);
                                view.initEventDetailed(eventDetailedBean);
                            }else {
                                view.initEventDetailed(null);
                            }
                        }else {
                            view.initEventDetailed(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    //请求没有获取到数据
                    view.initEventDetailed(null);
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

    //我的预约
    public void loadMyPreviews(String user_id){
        // This request goes to a personal endpoint but ends in the same initEventList as
        // loadPreviewCourses, so the view cannot tell from the call which list arrived.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Personal/myPreview")
                .tag(this)
                .addParam("user_id",user_id);
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if (code==200){
                            //请求获取到数据，但是数据可能为空
                            if (jsonObject.get("data") instanceof JSONArray){
                                Gson gson = new Gson();
                                EventListBean eventListBean = gson.fromJson(strJson, EventListBean.class);
                                view.initEventList(eventListBean);
                            }else {
                                view.initEventList(null);
                            }
                        }else {
                            view.initEventList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    //请求没有获取到数据
                    view.initEventList(null);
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


    //预约活动
    public void applyEvent(String user_id,String preview_id,String user_name,String mobile){
        // Sends the user's name and mobile with both ids; the outcome is reported through
        // eventApplyResult as a status number plus message.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Education/activityUser")
                .tag(this)
                .addParam("user_id",user_id)
                .addParam("preview_id",preview_id)
                .addParam("user_name",user_name)
                .addParam("mobile",mobile);
        ((CacheableRequest)httpRequest).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson = response.getBody();
                if (strJson!=null){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        // msg is read before the code check, so the server's message reaches the
                        // view on success and failure alike; optString gives an empty string when
                        // msg is absent.
                        String msg = jsonObject.optString("msg");
                        if (code==200){
                            JSONObject jsonObjectData = jsonObject.optJSONObject("data");
                            // optString turns a string or numeric status into text, e.g. numeric 1
                            // becomes "1", so both forms reach the parse below.
                            if (jsonObjectData != null && jsonObjectData.has("status")){
                                String status = jsonObjectData.optString("status");
                                if (!TextUtils.isEmpty(status)){
                                    // Example: status "2" parses to 2 and eventApplyResult(2, msg)
                                    // is called. An empty status falls to the else branch, so 0 is
                                    // the value every non-success path below reports.
                                    int status_value = Integer.parseInt(status);
                                    view.eventApplyResult(status_value,msg);
                                }else {
                                    view.eventApplyResult(0,msg);
                                }
                            }else{
                                view.eventApplyResult(0,msg);
                            }
                        }else{
                            view.eventApplyResult(0,msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    //请求没有获取到数据
                    view.eventApplyResult(0,null);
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
