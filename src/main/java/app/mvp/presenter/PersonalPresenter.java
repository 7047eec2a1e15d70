/*
 * Fetches and edits a user's profile data, performs the learning sign-in for points and changes
 * the password, reporting every outcome to one MineView. Each method posts its parameters
 * asynchronously and handles the reply in a ResponseCallback. loadPersonal, resetPassword and
 * savePersonal check the JSON code for 200 before mapping the body with Gson, whereas signLearn
 * maps any non-empty body directly. The profile, password and save paths bracket the request with
 * showLoading in onStart and showLoadingFinish in onFinish. resetPassword and savePersonal share
 * the retouceResult callback.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.client.mvp.view.user.MineView;
import app.net.http.HttpClient;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;

public class PersonalPresenter {
    /**
     * Every callback writes to this view, so results from separate requests in flight reach it in
     * whatever order they complete.
     */
    public MineView view;

    public PersonalPresenter(MineView view) {
        this.view = view;
    }

    /***
     *
     * ****** 获取个人信息
     */
    public void loadPersonal(int uid) {
        // Only this request is tagged with the presenter, retried once and given the cache-first
        // policy; the other three methods set none of these.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Personal/getPersonal")
                .setTag(this).addParam("user_id", uid)
                .setRetryCount(1)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // Paired with showLoadingFinish in onFinish, so the loading indicator spans the
                // request.
                view.showLoading();

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // An empty body gives getUserInfo null before any JSON parsing is tried.
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when code is absent, which takes the null branch like
                        // any non-200 code.
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            Gson gson = new Gson();
                            // Gson maps the complete body, so UserInfoBean has to match the
                            // reply's top-level layout.
                            UserInfoBean userInfoBean = gson.fromJson(result, UserInfoBean.class);
                            view.getUserInfo(userInfoBean);
                        } else {
                            view.getUserInfo(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.getUserInfo(null);
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // On a transport error the view gets null user info first and then showError, so
                // both are delivered.
                view.getUserInfo(null);
                view.showError();

            }
        });
    }
    /*** 签到获取积分*/
    public void signLearn(int userId){
        // A user id of 0 is sent as an empty string rather than "0"; for example, 0 is sent as ""
        // and 42 as "42".
        String uid="";
        if (userId==0){
            uid="";
        }else {
            uid=String.valueOf(userId);
        }
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Integralnew/learnSign")
                .addParam("user_id", uid)
                .setCachePolicy(CachePolicy.NO_CACHE);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String resule=response.getBody();
                if (!resule.equals("")){
                    // No code check here: any non-empty body is mapped by Gson, so a reply with a
                    // non-200 code still reaches getSignLear as a bean, and only its fields show
                    // the outcome.
                    Gson gson=new Gson();
                    SignLrarnBean bean=gson.fromJson(resule,SignLrarnBean.class);
                    view.getSignLear(bean);
                }else {
                    view.getSignLear(null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A transport error passes null, so null means either an empty body or a failed
                // request.
                view.getSignLear(null);
            }
        });
    }

    /***
     *
     * **** 修改密码
     */
    public void resetPassword(int userId, String password, String pwd, String repwd) {
        // All three password fields are sent as given; nothing here compares pwd with repwd before
        // sending.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Personal/resetPaw")
                .addParam("user_id", userId)
                .addParam("password", password)
                .addParam("pwd", pwd)
                .addParam("repwd", repwd)
                .setCachePolicy(CachePolicy.NO_CACHE);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                // The loading indicator opened here is closed by showLoadingFinish in onFinish
                // below.
                view.showLoading();

            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // Only this handler in the presenter also guards against a null body before
                // comparing it with the empty string.
                if (result != null && !result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            Gson gson = new Gson();
                            StateStatusBean bean = gson.fromJson(result, StateStatusBean.class);
                            // A StateStatusBean means code 200; null means an empty body, another
                            // code or a transport error.
                            view.retouceResult(bean);
                        } else {
                            view.retouceResult(null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.retouceResult(null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // A transport error gives retouceResult null without calling showError.
                view.retouceResult(null);
            }
        });
    }
    /***
     *
     * ******** 个人信息资料修改
     */
    public void savePersonal(int userId, int type, String content) {
        // type and content are sent exactly as passed; no value of type is checked here.
        CacheableRequest<String> request = HttpClient.<String>post("https://api.course-platform.example/apps/Personal/savePersonal")
                .addParam("user_id", userId)
                .addParam("type", type)
                .addParam("content", content)
                .setCachePolicy(CachePolicy.NO_CACHE);
        request.enqueue(new ResponseCallback() {
            @Override
            public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                super.onStart(request);
                view.showLoading();
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (!result.equals("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            Gson gson = new Gson();
                            StateStatusBean bean = gson.fromJson(result, StateStatusBean.class);
                            // retouceResult is shared with resetPassword, so a view running both
                            // at once cannot tell from the call alone which request answered.
                            view.retouceResult(bean);
                        } else {
                            view.retouceResult(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.retouceResult(null);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                view.showLoadingFinish();
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                view.retouceResult(null);
            }
        });
    }
}
