/*
 * Asks the server whether bullet comments are switched on for a user and hands the answer to a
 * BulletCheckCallback. The caller builds the presenter with its callback and then calls
 * checkBullet. The request runs asynchronously, and the anonymous ResponseCallback reports back
 * through the shared view field. It passes a parsed bean when the reply's code is 200 and null for
 * any other code.
 */
package app.question.entrance;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.question.Question_WhetherBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.question.view.entrance.BulletCheckCallback;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

public class BulletCheckPresenter {
    public BulletCheckCallback view;

    public BulletCheckPresenter(BulletCheckCallback view) {
        this.view = view;
    }

    /**
     * 查询弹幕是否开启
     */
    public void checkBullet(int user_id){
        CacheableRequest<String> request = HttpClient.newRequest("https://api.courses.example/apps/Question/whetherBullet");
        request.put("user_id",user_id);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);//先缓存后请求
        request.execute(new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> response) {
                //请求成功  加载数据
                Question_WhetherBean bean;
                String body = response.body();
                if (body.equals("")) {
                    //空错误
                }else{
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        // optInt yields 0 when the key is absent, so a body like {"msg":"x"}
                        // counts as a failure and sends null. An empty body, or one that is not a
                        // JSON object, reaches neither branch, and the callback is never called.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            bean = new Gson().fromJson(body, Question_WhetherBean.class);
                            view.onResult(bean);
                        } else {
                            view.onResult(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }


        });

    }
}
