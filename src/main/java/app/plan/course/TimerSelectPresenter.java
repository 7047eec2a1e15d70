/*
 * Submits a custom plan to the customPlan endpoint, built from a user, a course, a day count and
 * two strings the caller formats. The reply goes to getTimerSelect on the view from the
 * constructor. NO_CACHE is set on this request, unlike the course lookups in the same package that
 * use FIRST_CACHE_THEN_REQUEST.
 */
package app.plan.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.TimerSelectBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.course.TimerSelectView;

public class TimerSelectPresenter {
    private TimerSelectView view;

    public TimerSelectPresenter(TimerSelectView view) {
        this.view = view;
    }

    /**
     * trainday_str and section_str are sent exactly as given, and this method neither checks nor
     * formats them. days is not checked either, so a 0 or negative count reaches the server
     * unchanged.
     */
    public void createCustomPlan(int user_id, int course_id, int days, String trainday_str, String section_str) {
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/customPlan")
                .put("user_id", user_id)//用户id
                .put("course_id", course_id)//课程id
                .put("days", days)
                .put("trainday_str", trainday_str)    //培养时间
                .put("section_str", section_str)
                .setCachePolicy(app.net.http.cache.CachePolicy.NO_CACHE)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        // On an empty body getTimerSelect is not called.
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // Code 200 yields a parsed TimerSelectBean, and any other code
                                // yields null, including the 0 that optInt returns for a missing
                                // field.
                                int code = object.optInt("code");
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    TimerSelectBean cbran = gson.fromJson(json, TimerSelectBean.class);
                                    view.getTimerSelect(cbran);
                                } else {
                                    view.getTimerSelect(null);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only logged, and the view gets no call.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

}
