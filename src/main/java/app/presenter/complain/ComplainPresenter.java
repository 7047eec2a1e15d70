package app.presenter.complain;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.complain.ComplainTypeBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.module.mvp.view.complain.ComplainView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class ComplainPresenter {
    public ComplainView view;

    public ComplainPresenter(ComplainView view) {
        this.view = view;
    }

    /**
     * Sends no parameters and sets no cache policy. It overrides neither onStart nor onFinish, so
     * no loading indicator is shown.
     */
    public void loadComplainTypes() {
        HttpClient.request("https://api.learning.example/apps/Course/complainType")
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String responseData = response.getBody();

                        // Only null is caught here. An empty string reaches the JSONObject
                        // constructor, which throws, so the trace is printed and initComplainType
                        // is not called.
                        if (responseData!=null){
                            try {
                                JSONObject jsonObject=new JSONObject(responseData);
                                int code=jsonObject.optInt("code");

                                if (code==200){

                                    if (jsonObject.has("data")){

                                        // A "data" value that is an object, a string or JSON null,
                                        // for example {"code":200,"data":{}}, fails this check and
                                        // the view gets null instead of a bean.
                                        if (jsonObject.get("data") instanceof JSONArray) {

                                            ComplainTypeBean bean=new Gson().fromJson(responseData,ComplainTypeBean.class);
                                            view.initComplainType(bean);
                                        }else {
                                            view.initComplainType(null);

                                        }

                                    }else {
                                        view.initComplainType(null);

                                    }

                                }else {
                                    view.initComplainType(null);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            view.initComplainType(null);

                        }

                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Failures give the same null as a bad reply, so the view handles both in
                        // one path.
                        view.initComplainType(null);

                    }
                });
    }

    /**
     * The five strings are sent unchanged as parameters. The outcome arrives through
     * complainResult: 1 on code 200, and -1 on another code, a null body or a request error.
     */
    public void submitComplain(String answerType,String answerId,String complainId,String userId,String content) {
        CacheableRequest request = HttpClient.request("https://api.learning.example/apps/Course/complainSub")
                .addParam("user_id", userId)
                .addParam("answer_type", answerType)
                .addParam("answer_id", answerId)
                .addParam("content", content)
                .addParam("complain_id", complainId);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String responseData = response.getBody();

                if (responseData!=null){
                    try {
                        JSONObject jsonObject=new JSONObject(responseData);
                        int code=jsonObject.optInt("code");

                        if (code==200){
                            view.complainResult(1);
                        }else {

                            view.complainResult(-1);
                        }

                    } catch (JSONException e) {
                        // Invalid JSON is only printed, and complainResult is not called in that
                        // case.
                        e.printStackTrace();
                    }
                }else {
                    view.complainResult(-1);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                view.showError();
                // A request error reaches the view twice, through showError and as the -1 result.
                view.complainResult(-1);

            }

            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, and closes the indicator opened in onStart.
                view.showLoadingFinish();
            }
        });



    }
}
