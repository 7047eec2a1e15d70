package app.plan.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.complain.ComPlainPurchaseBran;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.course.PurchaseCourseView;

/**
 * Presenter for the course purchase call; results go to the view, with null meaning the server
 * reported a code other than 200.
 */
public class PurchaseCoursePresenter {
    private PurchaseCourseView view ;

    public PurchaseCoursePresenter(PurchaseCourseView view){
        this.view=view;
    }

    /**
     * The user and course ids are sent as given, with no check for 0 or negative values.
     */
    public void buyCourse( int user_id, int course_id){
        try_.this_.if_.do__2.<String>super__2("https://api.coursehub.example/apps/Plan/buyCourse")
                .static__2("user_id",user_id)
                .static__2("course_id",course_id)
                .try__3(try_.this_.if_.for_.if__2.FIRST_CACHE_THEN_REQUEST)
                .else__3(new try_.this_.if_.new_.new__2() {
                    @Override
                    public void for__4(try_.this_.if_.catch_.new__2<String> response) {
                        String json = response.do__5();
                        // An empty body makes no view call, so the view keeps whatever state it
                        // had.
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // optInt gives 0 when "code" is missing, which falls into the null
                                // branch below.
                                int code = object.optInt("code");
                                if (code == 200) {
                                    Gson gson=new Gson();
                                    // The whole response body, not just a sub-object, is mapped
                                    // onto the bean.
                                    ComPlainPurchaseBran cbran=gson.fromJson(json, ComPlainPurchaseBran.class);
                                    view.getIpurchaseView(cbran);
                                }else {
                                    view.getIpurchaseView(null);

                                }
                            } catch (JSONException e) {
                                // A body that is not a JSON object ends here, and the view is
                                // never notified.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

}
