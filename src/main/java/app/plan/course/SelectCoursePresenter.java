/*
 * Fetches data for one course from the customPlansec endpoint and passes it to getShowSelectView
 * on the view given at construction. Only the course id is sent. The body is checked as a JSON
 * object for a code of 200 before Gson maps the full text into a SelectCoursesBean, and other
 * codes pass null.
 */
package app.plan.course;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.SelectCoursesBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.plan.view.course.SelectCourseView;

public class SelectCoursePresenter {
    private SelectCourseView view;

    public SelectCoursePresenter(SelectCourseView view){
        this.view=view;
    }
    public void selectCourse(int course_id){
        app.net.http.HttpClient.<String>post("https://api.coursehub.example/apps/Plan/customPlansec")
                .put("course_id",course_id)
                .setCachePolicy(app.net.http.cache.CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new app.net.http.callback.ResponseCallback() {
                    @Override
                    public void onSuccess(app.net.http.model.HttpResponse<String> response) {
                        String json = response.body();
                        // On an empty body the view receives no call.
                        if (!json.equals("")){
                            try {
                                JSONObject object=new JSONObject(json);
                                // A missing or non-numeric code reads as 0 and so reports null.
                                int code = object.optInt("code");
                                if (code==200){
                                    Gson gson = new Gson();
                                    SelectCoursesBean cbean=gson.fromJson(json, SelectCoursesBean.class);
                                    view.getShowSelectView(cbean);
                                }else {
                                    view.getShowSelectView(null);

                                }
                            } catch (JSONException e) {
                                // Unparseable JSON is only logged, and the view gets no call.
                                e.printStackTrace();
                            }
                        }
                    }


                });
    }
}
