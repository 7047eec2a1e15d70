/*
 * Fetches a page of answers for a user from one of three endpoints and passes the parsed result to
 * an AnswerListView. The request is built with HttpClient, given a cache-first policy and run with
 * a callback whose hooks drive the view: showLoading on start, the data or null on success,
 * showError on error, and showLoadingFinish at the end.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.answer.AnswerListDataBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.main.module.mvp.view.personal.AnswerListView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class AnswerListRequester {
    public AnswerListView view;

    public AnswerListRequester(AnswerListView view){
        this.view = view;
    }

    /**
     * type chooses the endpoint: 1, 2 and 3 map to the three URLs below; any other value matches
     * no case, so url stays null when it is passed to get. userId, limit and page go out unchanged
     * as query parameters.
     */
    public void loadAnswerList(int type,int userId,int limit,int page){
        String url = null;
        switch (type){
            case 1:
                url = "https://api.learning-portal.example/apps/Personal/courseAnswer";
                break;
            case 2:
                url = "https://api.learning-portal.example/apps/Personal/questionAnswer";
                break;
            case 3:
                url = "https://api.learning-portal.example/apps/Booksanswer/booksAnswerlist";
                break;
        }
        CacheableRequest request = HttpClient.get(url)
                .addParam("user_id",userId)
                .addParam("limit",limit)
                .addParam("page",page);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                // An empty body reaches the view as null, and so does a body whose code field is
                // not 200; optInt returns 0 when code is absent, so that case also gives null. A
                // JSONException is only printed, and the view gets no data call.
                if (!result.equals("")){
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        if (jsonObject.optInt("code")==200){
                            Gson gson = new Gson();
                            AnswerListDataBean answerListDataBean = gson.fromJson(result, AnswerListDataBean.class);
                            view.showAnswerList(answerListDataBean);
                        }else{
                            view.showAnswerList(null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    view.showAnswerList(null);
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
}
