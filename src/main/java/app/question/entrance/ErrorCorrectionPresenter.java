package app.question.entrance;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.question.Question_ErrorCorrBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.question.view.entrance.QuestionBeanCallback;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

public class ErrorCorrectionPresenter {
    public QuestionBeanCallback view;

    public ErrorCorrectionPresenter(QuestionBeanCallback view) {
        this.view = view;
    }

    /**
     * 错题纠正
     */
    public void submitErrorCorrection(int question_id,int user_id,String error_content){
        CacheableRequest<String> request = HttpClient.newRequest("https://api.courses.example/apps/Question/errorCorrection");
        request.put("question_id",question_id);
        request.put("user_id",user_id);
        request.put("error_content",error_content);
        // With this policy no cached response reaches onSuccess, so onResult runs at most once
        // per submit.
        request.setCachePolicy(CachePolicy.NO_CACHE);//不使用缓存
        request.execute(new ResponseCallback() {
            // The bean is a field of this callback, so it stays null until a code-200 reply has
            // been parsed. After that it keeps the last parsed value.
            public Question_ErrorCorrBean bean;
            @Override
            public void onSuccess(HttpResponse<String> response) {
                //请求成功  加载数据
                String body = response.body();
                // An empty body makes no callback, so the caller gets no result at all.
                if (body.equals("")) {
                    //空错误
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, Question_ErrorCorrBean.class);
                            view.onResult(bean);
                        } else {
                            // A reply whose code is not 200 passes the field, which is still null
                            // here, since each submit gets only the network reply.
                            view.onResult(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }
}
