/*
 * Fetches the question-bank entrance icons and registers an entrance for a user, passing each
 * result to an EntranceView. Both methods send a request with a cache-first-then-request policy.
 * In the response callback they read the top-level code field, then parse the whole body with Gson
 * into the matching bean. Code 200 delivers the bean, any other code delivers null, and an empty
 * or non-JSON body leaves the view uncalled.
 */
package app.question.entrance;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.question.Question_AddentranceBean;
import com.cyvetix.youcaiwx.entity.question.Question_GetEntranceBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.question.view.entrance.EntranceView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

/**
 * 题库入口业务层
 *
 */
public class EntrancePresenter{
    public EntranceView view;

    public EntrancePresenter(EntranceView view) {
        this.view = view;
    }

    /**
     * 题库入口图标
     */
    public void loadEntrance(){
        CacheableRequest<String> request = HttpClient.newRequest("https://api.courses.example/apps/Question/getEntrance");
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);//先缓存后请求
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> response) {
                //请求成功  加载数据
                Question_GetEntranceBean bean;
                String body = response.body();
                if (body.equals("")) {
                    //空错误
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // The body is parsed twice: JSONObject only reads code, which is 0 if
                        // absent, and then Gson maps the full text into Question_GetEntranceBean,
                        // so the bean is filled from the reply's top-level keys.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, Question_GetEntranceBean.class);
                            view.getEntranceView(bean);
                        } else {
                            view.getEntranceView(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


        });
    }

    /**
     * 添加题库入口选项
     *
     */
    public void addEntrance(int user_id){
        CacheableRequest<String> request = HttpClient.newRequest("https://api.courses.example/apps/Question/addEntrance");
        // user_id is the only parameter. Results go to getAddEntranceView rather than
        // getEntranceView, so the view can tell the two replies apart.
        request.put("user_id",user_id);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);//先缓存后请求
        request.execute(new ResponseCallback() {
            // The field starts null and keeps the last parsed bean; a non-200 reply sends null to
            // the view.
            public Question_AddentranceBean bean;

            @Override
            public void onSuccess(HttpResponse<String> response) {
                //请求成功  加载数据
                String body = response.body();
                if (body.equals("")) {
                    //空错误
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, Question_AddentranceBean.class);
                            view.getAddEntranceView(bean);
                        } else {
                            view.getAddEntranceView(null);
                        }
                    } catch (JSONException e) {
                        // A JSONException is only printed, so the view receives neither a bean nor
                        // null for that reply.
                        e.printStackTrace();
                    }
                }
            }


        });
    }


}
