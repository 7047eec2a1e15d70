/*
 * Fetches the detail of one answer for three kinds of content (course, question and book) and
 * passes the result to a single attached AnswerDetailView. Each load method sends an answer id and
 * a user id through HttpClient. Its callback then drives the view: showLoading on start, showError
 * on failure, showLoadingFinish at the end, and one detail call that carries either a parsed bean
 * or null. The three methods use the same response checks and differ only in endpoint, bean class
 * and view method. setView must be called before any load, because every callback dereferences the
 * view field.
 */
package app.answer;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;
import app.ui.mvp.feature.view.answer.AnswerDetailView;

/**
 * The only state is the view, and each load builds its own request, so several loads can be in
 * flight at once. Each reports to whatever view is set when its callback runs.
 */
public class AnswerDetailLoader {
    /**
     * This field is public and also assigned by setView. It stays null until then, so any callback
     * that fires before that throws a NullPointerException.
     */
    public AnswerDetailView view;

    /**
     * course_answer_id goes out under the parameter name answer_id. For a successful response
     * whose body is valid JSON, initCourseAnsweringDetail is called exactly once, with a bean or
     * with null.
     */
    public void loadCourseAnswerDetail(int course_answer_id, int user_id) {
        HttpRequest request = HttpClient.create("https://api.study-app.example/apps/Course/answerDetails");
        request.addParam("answer_id", course_answer_id)
                .addParam("user_id", user_id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.getBody();
                        // A null body gives a null detail rather than showError, so on this path
                        // the view gets null as its "nothing to show" signal.
                        if (body != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                // optInt reads a missing code as 0, so such a response falls to
                                // the null branch along with every code other than 200.
                                if (jsonObject.optInt("code") == 200) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    // only parse the details when "reply" is an array
                                    if (data != null && data.has("reply")) {
                                        // Any reply that is present but is not an array, such as
                                        // an object, a string or a number, gives a null detail.
                                        if (data.get("reply") instanceof JSONArray) {
                                            // Gson is given the whole response body, not only the
                                            // data object, so the bean class has to describe the
                                            // complete response.
                                            AnsweringCourseDetailsBean answeringCourseDetailsBean = new Gson().fromJson(body, AnsweringCourseDetailsBean.class);
                                            view.initCourseAnsweringDetail(answeringCourseDetailsBean);
                                        } else {
                                            view.initCourseAnsweringDetail(null);
                                        }
                                    } else {
                                        view.initCourseAnsweringDetail(null);
                                    }
                                } else {
                                    view.initCourseAnsweringDetail(null);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only printed here, and no
                                // detail call reaches the view for it.
                                e.printStackTrace();
                            }
                        } else {
                            view.initCourseAnsweringDetail(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A failed request goes to showError instead of the detail method, so the
                        // view gets no null detail in this case.
                        view.showError();
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        // Loading is shown before the response arrives. onFinish clears it with
                        // showLoadingFinish.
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
     * This follows the same flow as the course load against the question endpoint. The id again
     * goes out as answer_id, and the result or null goes to initQuestionAnsweringDetail.
     */
    public void loadQuestionAnswerDetail(int question_answer_id, int user_id) {
        HttpRequest request = HttpClient.create("https://api.study-app.example/apps/Question/questionDetails");
        request.addParam("answer_id", question_answer_id)
                .addParam("user_id", user_id)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.getBody();
                        if (body != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(body);
                                if (jsonObject.optInt("code") == 200) {
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    if (data != null && data.has("reply")) {
                                        if (data.get("reply") instanceof JSONArray) {
                                            AnsweringQuestionDetailsBean answeringQuestionDetailsBean = new Gson().fromJson(body, AnsweringQuestionDetailsBean.class);
                                            view.initQuestionAnsweringDetail(answeringQuestionDetailsBean);
                                        } else {
                                            view.initQuestionAnsweringDetail(null);
                                        }
                                    } else {
                                        view.initQuestionAnsweringDetail(null);
                                    }
                                } else {
                                    view.initQuestionAnsweringDetail(null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            view.initQuestionAnsweringDetail(null);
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
                        view.showLoadingFinish();
                    }
                });
    }

    /**
     * This follows the same flow for books, and the result or null is delivered through
     * intBookAnsweringDetail.
     */
    public void loadBookAnswerDetail(int book_answer_id, int user_id) {
        HttpRequest request = HttpClient.create("https://api.study-app.example/apps/Booksanswer/bookskAnswerdetails");
        request.addParam("answer_id", book_answer_id).addParam("user_id", user_id).execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String body = response.getBody();
                if (body != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        if (jsonObject.optInt("code") == 200) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null && data.has("reply")) {
                                if (data.get("reply") instanceof JSONArray) {
                                    AnswringBookDetailsBean answringBookDetailsBean = new Gson().fromJson(body, AnswringBookDetailsBean.class);
                                    view.intBookAnsweringDetail(answringBookDetailsBean);
                                } else {
                                    view.intBookAnsweringDetail(null);
                                }
                            } else {
                                view.intBookAnsweringDetail(null);
                            }
                        } else {
                            view.intBookAnsweringDetail(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    view.intBookAnsweringDetail(null);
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
                view.showLoadingFinish();
            }
        });
    }

    /**
     * Setting the view also redirects callbacks from requests already sent, since they read the
     * field only when they run.
     */
    public void setView(AnswerDetailView view) {
        this.view = view;
    }
}
