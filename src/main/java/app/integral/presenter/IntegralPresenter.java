/*
 * Sends check-in, reward-claim and point-add requests to the Integralnew endpoints and reports
 * parsed results to the one view given at construction. For clockIn and receiveReward, a reply
 * with code 200 is parsed by Gson into a bean for the view and any other code gives null. In those
 * two, malformed JSON is printed without notifying the view, and a transport failure calls
 * showError. addIntegral sends its request and ignores the reply.
 */
package app.integral.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.integral.IntegralnewBean;
import com.cyvetix.youcaiwx.entity.evralin.ClockinBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.base.mvp.view.integral.IntegralNewView;

public class IntegralPresenter {

    /**
     * Set once by the constructor and dereferenced in every callback that reports back, so it must
     * be non-null.
     */
    private IntegralNewView view;

    public IntegralPresenter(IntegralNewView view) {

        this.view = view;
    }

    /**
     * 积分增加积分
     * @param userId  用户id
     * @param typeId  增加类型的积分类型id
     */
    public void addIntegral(int  userId, int typeId) {

        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/integralAdd")
                .put("user_id", userId)
                .put("type_id", typeId)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {

                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        response.code();
                    }
                });

    }


    /**
     * 签到
     * @param userId   用户id
     * @param status   签到的状态是否签到
     */
    public void clockIn(int userId, int status) {

        // The status value is forwarded unchanged; this method does not interpret it.
        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/learnClock_new")
                .put("user_id", userId)
                .put("status", status)
                .execute(new app.net.http.callback.ResponseCallback() {

                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {

                        String body = response.body();

                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");

                            // Unlike the order presenter, no data key check is made, so any
                            // code-200 reply is parsed whole into ClockinBean.
                            if (code == 200) {
                                ClockinBean clockinBean = new Gson().fromJson(body, ClockinBean.class);
                                // On code 200 the bean reaches getClocinView, and null means the
                                // server rejected the check-in.
                                view.getClocinView(clockinBean);
                            } else {

                                view.getClocinView(null);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.showError();
                    }
                });

    }



    /**
     * 领取奖品
     * @param userId  用户id
     * @param email   邮箱
     * @param prizeStatus   领取奖励的类型
     * @param courserId   领取排行榜的专业id
     */
    public void receiveReward(int  userId,String  email,int  prizeStatus,int  courserId) {

        // The courserId parameter is sent under the key course_id.
        app.net.http.HttpClient.<String>post("https://api.learning.example/apps/Integralnew/receiveRewards")
                .put("user_id", userId)
                .put("email", email)
                .put("prize_status", prizeStatus)
                .put("course_id", courserId)
                .execute(new app.net.http.callback.ResponseCallback() {
                    // Held on the callback object and assigned only on code 200. It is handed
                    // straight to the view and never read again.
                    IntegralnewBean bean;

                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String  body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");
                            if (code == 200) {
                                bean = new Gson().fromJson(body, IntegralnewBean.class);
                                view.getIntegralnewView(bean);

                            } else {

                                // Any non-200 code, including 0 when code is missing, reaches the
                                // view as null.
                                view.getIntegralnewView(null);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.showError();
                    }
                });
    }



}
