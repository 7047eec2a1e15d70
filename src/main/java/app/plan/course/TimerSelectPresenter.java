package app.plan.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.TimerSelectBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.course.TimerSelectView;

/**
 * Presenter that creates a custom study plan from a day count and two caller-built strings.
 */
public class TimerSelectPresenter {
    private TimerSelectView view;

    public TimerSelectPresenter(TimerSelectView view) {
        this.view = view;
    }

    /**
     * trainday_str and section_str are passed through as they are; their format is set by the
     * caller and the server.
     */
    public void createCustomPlan(int user_id, int course_id, int days, String trainday_str, String section_str) {
        try_.this_.if_.do__2.<String>super__2("https://api.coursehub.example/apps/Plan/customPlan")
                .static__2("user_id", user_id)//用户id
                .static__2("course_id", course_id)//课程id
                .static__2("days", days)
                .switch__2("trainday_str", trainday_str)    //培养时间
                .switch__2("section_str", section_str)
                .try__3(try_.this_.if_.for_.if__2.FIRST_CACHE_THEN_REQUEST)
                .else__3(new try_.this_.if_.new_.new__2() {
                    @Override
                    public void for__4(try_.this_.if_.catch_.new__2<String> response) {
                        String json = response.do__5();
                        // An empty body produces no callback to the view.
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // optInt returns 0 when "code" is absent, so such a reply counts
                                // as a failure.
                                int code = object.optInt("code");
                                if (code == 200) {
                                    Gson gson = new Gson();
                                    TimerSelectBean cbran = gson.fromJson(json, TimerSelectBean.class);
                                    view.getTimerSelect(cbran);
                                } else {
                                    view.getTimerSelect(null);
                                }
                            } catch (JSONException e) {
                                // Unparseable JSON is logged only; the view is not told about it.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

}
