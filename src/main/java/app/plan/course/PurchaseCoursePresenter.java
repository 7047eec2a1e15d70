/*
 * Posts a user and course pair to the buyCourse endpoint and passes the outcome to the view given
 * at construction. The body is first read as a JSON object only to check its code field. A code of
 * 200 makes Gson parse the same text into a ComPlainPurchaseBran for getIpurchaseView, and any
 * other code sends null.
 */
package app.plan.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.complain.ComPlainPurchaseBran;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.course.PurchaseCourseView;

public class PurchaseCoursePresenter {
    private PurchaseCourseView view ;

    public PurchaseCoursePresenter(PurchaseCourseView view){
        this.view=view;
    }

    public void buyCourse( int user_id, int course_id){
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/buyCourse")
                .put("user_id",user_id)
                .put("course_id",course_id)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        // An empty body reaches neither branch, so the view is not called at all.
                        if (!json.equals("")) {
                            try {
                                JSONObject object = new JSONObject(json);
                                // optInt yields 0 when code is missing or not numeric, so such a
                                // reply takes the null branch.
                                int code = object.optInt("code");
                                if (code == 200) {
                                    Gson gson=new Gson();
                                    ComPlainPurchaseBran cbran=gson.fromJson(json, ComPlainPurchaseBran.class);
                                    view.getIpurchaseView(cbran);
                                }else {
                                    view.getIpurchaseView(null);

                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only logged, and
                                // getIpurchaseView is not called.
                                e.printStackTrace();
                            }
                        }
                    }

                });
    }

}
