/*
 * Sends the user id as a POST request and turns the reply into calls on a CourseListView. The view
 * hears showLoading when the request starts, then a result or showError, then showLoadingFinish.
 * The body is parsed twice: org.json checks the code and the type of "data", and only then does
 * Gson map it. The anonymous callback reads the view field when the reply arrives, so a view
 * assigned after the call still gets the result.
 */
package app.question.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.lib.mvp.view.question.CourseListView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * Loads the courses (projects) the user can ask a textbook question about
 * (/apps/Personal/getProject). A reply with code 200 and an array "data" reaches
 * getMyProejctList as a bean, any other reply as null; a failed request goes to showError.
 */
public class QuestionProjectPresenter {
    public CourseListView view;

    public QuestionProjectPresenter(CourseListView view) {
        this.view = view;
    }

    public void loadProjectList(int user_id) {
        HttpClient.post("https://api.learning-portal.example/apps/Personal/getProject")
                .put("user_id", user_id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.body();
                        try {
                            JSONObject object = new JSONObject(body);
                            // optInt gives 0 when code is missing, and opt gives null when data is
                            // missing, so both cases take the null branch. Data that is an object
                            // is also refused, so {"code":200,"data":{}} yields null.
                            if (object.optInt("code") == 200 && object.opt("data") instanceof JSONArray) {
                                view.getMyProejctList(new Gson().fromJson(body, QuestionMyProjectBean.class));
                            } else {
                                view.getMyProejctList(null);
                            }
                        } catch (JSONException e) {
                            // A body that is not a JSON object, such as empty text or an array, is
                            // reported like a refused reply, as null, and not through showError.
                            view.getMyProejctList(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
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
                        // Hides the loading state that onStart showed.
                        view.showLoadingFinish();
                    }
                });
    }
}
