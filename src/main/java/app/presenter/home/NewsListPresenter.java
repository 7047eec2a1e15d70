/*
 * Fetches one page of the news list for a NewsView, ten items per page, filtered by parent_id and
 * type_id. The callback maps a non-empty body with HTTP status 200 to an InformationListBean and
 * passes it to the view, and passes null otherwise. showLoading and showLoadingFinish wrap the
 * request, and showError reports failures.
 */
package app.presenter.home;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.InformationListBean;

import app.view.home.NewsView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * @Description：资讯列表
 */
public class NewsListPresenter {
    public NewsView view;

    public NewsListPresenter(NewsView view) {
        this.view = view;
    }


    /**
     * Both ids are Strings passed straight to addParam with no null check. The page size is fixed
     * at 10.
     */
    public void loadNewsList(int page, String parent_id, String type_id) {
        HttpClient.newRequest("https://api.app-service.example/apps/news/newsList")
                .addParam("limit", 10)
                .addParam("page", page)
                .addParam("parent_id", parent_id)
                .addParam("type_id", type_id)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        if (value != null && !value.equals("")) {
                            // Success is judged by the HTTP status, not by a code field in the
                            // JSON as the message presenters do.
                            if (response.code() == 200) {
                                Gson gson = new Gson();
                                InformationListBean infomationepBen = gson.fromJson(value, InformationListBean.class);
                                view.infomationList(infomationepBen);
                            } else {
                                view.infomationList(null);
                            }
                        } else {
                            view.infomationList(null);
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // A failed request calls only showError. infomationList is not called with
                        // null here.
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
