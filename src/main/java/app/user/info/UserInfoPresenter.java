/*
 * Loads one user's profile by numeric id and passes the Gson-mapped bean to a UserInfoView. Only
 * onSuccess is overridden, so the view is never told about loading or errors from this request.
 */
package app.user.info;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.User_infoBen;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.ui.mvp.view.user.UserInfoView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

/**
 * Describe:个人信息接口
 */
public class UserInfoPresenter {

    public UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view = view;
    }

    public void loadUserInfo(int user_id){
        // The id is sent as an int parameter named id, and a cache policy is set on the request
        // before it executes.
        HttpRequest httpRequest = HttpClient.create("https://api.edu-app.example/apps/Login/getUserInfo").addParam("id",user_id);
        ((CacheableRequest)httpRequest).setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String strJson =response.getBody();
                // An empty body produces no view call at all, whereas a non-200 code gives
                // getUser_info(null).
                if(!strJson.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(strJson);
                        int code = jsonObject.optInt("code");
                        if(code == 200){
                            Gson gson = new Gson();
                            // The whole envelope is mapped into User_infoBen; a body that is not
                            // valid JSON only prints its trace.
                            User_infoBen user_info =gson.fromJson(strJson,User_infoBen.class);
                            view.getUser_info(user_info);
                        }else{
                            view.getUser_info(null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
