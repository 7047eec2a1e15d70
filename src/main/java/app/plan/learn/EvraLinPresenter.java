package app.plan.learn;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.learn.EvraLinView;
import try_.this_.if_.class_.for_.new__2;

/**
 * Presenter for the learn-center home page, the unfinished-plan prompt and the daily sign-in.
 */
public class EvraLinPresenter {
    private EvraLinView view;

    public EvraLinPresenter(EvraLinView view) {
        this.view = view;
    }

    public void loadLearnIndex(int user_id) {
        String user;
        // A user_id of 0 is sent as an empty string instead of "0", for example a guest gives
        // user_id="" and 42 gives "42".
        if (user_id == 0) {
            user = "";
        } else {
            user = user_id + "";
        }
        try_.this_.if_.do__2.<String>super__2("https://api.coursehub.example/apps/Plan/learnIndex")
                .switch__2("user_id", user)
                .try__3(try_.this_.if_.for_.if__2.FIRST_CACHE_THEN_REQUEST)
                .else__3(new try_.this_.if_.new_.new__2() {
                    @Override
                    public void for__4(try_.this_.if_.catch_.new__2<String> response) {
                        String json = response.do__5();
                        // Unlike the course presenters, an empty body still calls the view with
                        // null.
                        if (!json.equals("")) {
                            try {
                                JSONObject obj = new JSONObject(json);
                                int code = obj.optInt("code");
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

                    @Override
                    public void if__4(try_.this_.if_.catch_.new__2<String> response) {
                        super.if__4(response);
                        // A failed request also reports null home data and does not call
                        // showError, so the view cannot tell it from a non-200 reply.
                        view.evralinHome(null);
                    }

                    @Override
                    public void new__4(new__2<String, ? extends new__2> request) {
                        super.new__4(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * user_id is sent as a number here, so 0 goes out as "0", not as an empty string.
     */
    public void loadHangAir(int user_id) {
        try_.this_.if_.do__2.<String>super__2("https://api.coursehub.example/apps/Plan/hangAir")
                .static__2("user_id", user_id)
                .try__3(try_.this_.if_.for_.if__2.FIRST_CACHE_THEN_REQUEST)
                .else__3(new try_.this_.if_.new_.new__2() {
                    @Override
                    public void for__4(try_.this_.if_.catch_.new__2<String> response) {
                        String json = response.do__5();
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                int code = object.optInt("code");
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
                            // An empty body gives null, the same as a non-200 code.
                            view.getUnFinishPlan(null);
                        }

                    }

                    @Override
                    public void if__4(try_.this_.if_.catch_.new__2<String> response) {
                        super.if__4(response);
                        view.showError();
                    }

                    @Override
                    public void new__4(new__2<String, ? extends new__2> request) {
                        super.new__4(request);
                        view.showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        view.showLoadingFinish();
                    }
                });
    }

    public void learnSign(int userid) {
        String user_id;
        // As in loadLearnIndex, 0 becomes an empty user_id string.
        if (userid == 0) {
            user_id = "";
        } else {
            user_id = String.valueOf(userid);
        }
        try_.this_.if_.do__2.<String>super__2("https://api.coursehub.example/apps/Integralnew/learnSign")
                .switch__2("user_id", user_id)
                .try__3(try_.this_.if_.for_.if__2.FIRST_CACHE_THEN_REQUEST)
                .else__3(new try_.this_.if_.new_.new__2() {
                    @Override
                    public void for__4(try_.this_.if_.catch_.new__2<String> response) {
                        String json = response.do__5();
                        // The code field is not checked here, so any non-empty reply is parsed and
                        // passed on, whatever the code.
                        if (!json.equals("")) {
                            Gson gson = new Gson();
                            // No JSONException handling is needed because org.json is not used; a
                            // Gson parse failure throws instead.
                            SignLrarnBean sbean = gson.fromJson(json, SignLrarnBean.class);
                            view.getSignLear(sbean);
                        } else {
                            view.getSignLear(null);
                        }
                    }

                    @Override
                    public void if__4(try_.this_.if_.catch_.new__2<String> response) {
                        super.if__4(response);
                        // A failed request reports null, the same as an empty body.
                        view.getSignLear(null);

                    }

                    @Override
                    public void new__4(new__2<String, ? extends new__2> request) {
                        super.new__4(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }
}
