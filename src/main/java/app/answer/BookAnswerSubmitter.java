/*
 * Submits a user's answer to a book item, with optional images, and reports the outcome to a
 * BookAnswerView as one int: 200 when the server accepts it and -1 otherwise. submitAnswer joins
 * the image paths, URL-encodes the answer text and posts both together with the ids. Its callback
 * reaches the view through the static getView helper.
 */
package app.answer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;
import app.ui.mvp.feature.view.answer.BookAnswerView;

public class BookAnswerSubmitter {
    public BookAnswerView view;

    public BookAnswerSubmitter(BookAnswerView view) {
        this.view = view;
    }

    /**
     * This lets the anonymous callback reach the view through BookAnswerSubmitter.this. It reads
     * the field at call time.
     */
    public static BookAnswerView getView(BookAnswerSubmitter answerSubmitter) {
        return answerSubmitter.view;
    }

    /**
     * quiz must not be null, because its bytes are read before any request is built.
     */
    public void submitAnswer(int course_id, String answer_id, int user_id, String quiz, ArrayList<String> quiz_image) {
        // image paths are sent as one comma-separated value
        String img = "";
        if (quiz_image != null && quiz_image.size() > 0) {
            for (String s : quiz_image) {
                img += s + ",";
            }
            // This removes the trailing comma, so ["a.jpg", "b.jpg"] first builds "a.jpg,b.jpg,"
            // and becomes "a.jpg,b.jpg". A null or empty list sends an empty string.
            img = img.substring(0, img.length() - 1);
        }
        String content = null;
        try {
            // URLEncoder turns spaces into '+' and non-ASCII characters into %-escaped UTF-8 bytes
            // before the text is passed to addParam.
            content = URLEncoder.encode(new String(quiz.getBytes(), "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        HttpRequest request = HttpClient.create("https://api.study-app.example/apps/Booksanswer/bookAnswersub");
        request.setTag(this);
        request.addParam("course_id", course_id)
                .addParam("answer_id", answer_id)
                .addParam("user_id", user_id)
                .addParam("quiz", content)
                .addParam("quiz_image", img.trim())
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String body = response.getBody();
                        if (body != null && !body.equals("")) {
                            try {
                                // optInt reads a missing code as 0, so that case reports -1 like
                                // any other code that is not 200.
                                int code = new JSONObject(body).optInt("code");
                                if (code == 200) {
                                    getView(BookAnswerSubmitter.this).askBookResult(code);
                                } else {
                                    getView(BookAnswerSubmitter.this).askBookResult(-1);
                                }
                            } catch (JSONException e) {
                                // A body that is not valid JSON is only printed, and no
                                // askBookResult call is made for it.
                                e.printStackTrace();
                            }
                        } else {
                            getView(BookAnswerSubmitter.this).askBookResult(-1);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A failed request is reported with the same -1 as a rejected answer, so
                        // the view cannot tell the two apart.
                        getView(BookAnswerSubmitter.this).askBookResult(-1);
                    }

                    @Override
                    public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
                        super.onStart(request);
                        getView(BookAnswerSubmitter.this).showLoading();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getView(BookAnswerSubmitter.this).showLoadingFinish();
                    }
                });
    }

}
