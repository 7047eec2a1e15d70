/*
 * Sends three independent POST requests whose results go to the EvraLinView given at construction.
 * loadLearnIndex and learnSign send a user id of 0 as an empty string, while loadHangAir sends the
 * raw number. Gson turns each non-empty response into a bean for one view method. null marks an
 * empty body, a non-200 code where a code is checked and, for loadLearnIndex and learnSign, a
 * transport error. loadHangAir instead reports errors through showError and wraps its request in
 * the loading callbacks.
 */
package app.plan.learn;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.learn.EvraLinView;
import app.net.http.request.base.HttpRequest;

public class EvraLinPresenter {
    private EvraLinView view;

    public EvraLinPresenter(EvraLinView view) {
        this.view = view;
    }

    public void loadLearnIndex(int user_id) {
        // A user_id of 0 is sent as an empty string instead of "0". For example, 0 becomes "" and
        // 57 becomes "57".
        String user;
        if (user_id == 0) {
            user = "";
        } else {
            user = user_id + "";
        }
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/learnIndex")
                .put("user_id", user)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        if (!json.equals("")) {
                            try {
                                JSONObject obj = new JSONObject(json);
                                int code = obj.optInt("code");
                                // Only code 200 produces a parsed EvralinHomeBean, and a missing
                                // code reads as 0 and gives null.
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    EvralinHomeBean lhbean = gson.fromJson(json, EvralinHomeBean.class);
                                    view.evralinHome(lhbean);
                                } else {
                                    view.evralinHome(null);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only logged, and evralinHome is not
                                // called.
                                e.printStackTrace();
                            }
                        } else {
                            view.evralinHome(null);
                        }
                    }

                    // A transport error is reported as evralinHome(null), the same signal as an
                    // empty body or a non-200 code, so this callback alone does not tell these
                    // cases apart.
                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.evralinHome(null);
                    }

                    // No loading state is shown for this request, and start and finish only call
                    // super.
                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * user_id is sent as a number here, with no special case for 0, unlike loadLearnIndex and
     * learnSign.
     */
    public void loadHangAir(int user_id) {
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/hangAir")
                .put("user_id", user_id)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.optInt("code");
                                // Code 200 gives getUnFinishPlan a parsed UnFinishPlanBean. Other
                                // codes and an empty body give null, while malformed JSON is only
                                // logged.
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    UnFinishPlanBean cbean = gson.fromJson(json, UnFinishPlanBean.class);
                                    view.getUnFinishPlan(cbean);
                                } else {
                                    view.getUnFinishPlan(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.getUnFinishPlan(null);
                        }

                    }

                    // Errors go to showError and leave getUnFinishPlan uncalled, and showLoading
                    // and showLoadingFinish bracket this request.
                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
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

    /**
     * Uses the same zero-to-empty rule as loadLearnIndex, where String.valueOf gives the same text
     * as the concatenation there. The request goes to the Integralnew path rather than Plan, with
     * NO_CACHE set.
     */
    public void learnSign(int userid) {
        String user_id;
        if (userid == 0) {
            user_id = "";
        } else {
            user_id = String.valueOf(userid);
        }
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Integralnew/learnSign")
                .put("user_id", user_id)
                .setCachePolicy(app.net.http.cache.CachePolicy.NO_CACHE)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        // No code check happens here. Any non-empty body is mapped straight to
                        // SignLrarnBean and reaches getSignLear whatever its code.
                        if (!json.equals("")) {
                            Gson gson = new Gson();
                            SignLrarnBean sbean = gson.fromJson(json, SignLrarnBean.class);
                            view.getSignLear(sbean);
                        } else {
                            view.getSignLear(null);
                        }
                    }

                    // A transport error gives getSignLear(null), just as an empty body does.
                    @Override
                    public void onError(app.net.http.model.HttpResponse<String> response) {
                        super.onError(response);
                        view.getSignLear(null);

                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }
}
