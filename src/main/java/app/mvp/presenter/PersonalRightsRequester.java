/*
 * Requests a user's download permissions and download status and passes each parsed bean, or null,
 * to a DownloadView. Unlike the other requesters, success here is judged by the HTTP status from
 * response.getCode() rather than a code field in the body. Gson failures are caught and logged
 * through FileLogger. Both requests are tagged with this requester and use a cache-first policy.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.user.DownLoadStatusBean;
import com.cyvetix.youcaiwx.entity.user.PersonalRightsBean;

import app.main.module.mvp.view.personal.DownloadView;
import app.case_utils.FileLogger;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

public class PersonalRightsRequester {
    public DownloadView view;

    public PersonalRightsRequester(DownloadView view){
        this.view = view;
    }

    /**
     * Sends only user_id. setPersonalRights is called in every outcome. It gets the parsed bean
     * when the body is non-empty and the status is 200. It gets null when the body is null or
     * empty, the status differs, parsing fails or the request errors.
     */
    public void loadPersonalRights(int userId){
        // The requests in this class are tagged with this requester instance.
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/downloadPermissions")
                .setTag(this)
                .addParam("user_id",userId);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (result!=null&&!result.equals("")){
                    if (response.getCode()==200){
                        Gson gson = new Gson();
                        try{
                            PersonalRightsBean personalRightsBean = gson.fromJson(result, PersonalRightsBean.class);
                            view.setPersonalRights(personalRightsBean);
                        }catch (Throwable e){
                            FileLogger.logRaw(e.getMessage());
                            view.setPersonalRights(null);
                        }
                    }else{
                        view.setPersonalRights(null);
                    }
                }else{
                    view.setPersonalRights(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                view.showError();
                // The view first shows the error and then gets null, so the data setter is still
                // called on this path.
                view.setPersonalRights(null);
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
     * from and type are sent unchanged next to user_id. Outcome handling mirrors
     * loadPersonalRights and reports through setDownloadStatus, with null for each non-success
     * case.
     */
    public void loadDownloadStatus(int userId,int from,int type){
        CacheableRequest request = HttpClient.get("https://api.learning-portal.example/apps/Personal/downloadStatus")
                .setTag(this)
                .addParam("user_id",userId)
                .addParam("from",from)
                .addParam("type",type);
        request.setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String result = response.getBody();
                if (result!=null&&!result.equals("")){
                    if (response.getCode()==200){
                        Gson gson = new Gson();
                        try{
                            DownLoadStatusBean downLoadStatusBean = gson.fromJson(result, DownLoadStatusBean.class);
                            view.setDownloadStatus(downLoadStatusBean);
                        }catch (Throwable e){
                            // The logged text is only the exception message; the response body is
                            // not recorded.
                            FileLogger.logRaw(e.getMessage());
                            view.setDownloadStatus(null);
                        }
                    }else{
                        view.setDownloadStatus(null);
                    }
                }else{
                    view.setDownloadStatus(null);
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                view.showError();
                // As in loadPersonalRights, the error is shown before null is delivered, so
                // setDownloadStatus runs on every path except a successful parse.
                view.setDownloadStatus(null);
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
