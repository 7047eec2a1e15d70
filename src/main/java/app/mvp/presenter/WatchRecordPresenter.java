/*
 * Three loads post their parameters to separate endpoints and share RecordCallback. It brackets
 * each request with showLoading and showLoadingFinish, checks the reply, and passes the raw body
 * or null to a per-request deliver. deliver maps the body with Gson to the matching bean. The view
 * field is read when each callback fires.
 */
package app.mvp.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.client.main.mvp.view.user.WatchRecordView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * Loads the watch histories for the attached WatchRecordView: the user's course videos (paged),
 * the CPE videos, and the study-plan learning records. A reply with code 200 and an array "data"
 * is mapped to its bean; any other reply gives the view null, a failed request showError.
 */
public class WatchRecordPresenter {
    public WatchRecordView view;

    public WatchRecordPresenter(WatchRecordView view) {
        this.view = view;
    }

    /**
     * page and limit are sent unchanged, with no check for zero or negative values.
     */
    public void loadMineWatchRecords(int user_id, int page, int limit) {
        HttpClient.post("https://api.study-portal.example/apps/Personal/watchRecord")
                .put("user_id", user_id)
                .put("page", page)
                .put("limit", limit)
                .execute(new RecordCallback() {
                    @Override
                    void deliver(String body) {
                        // A null body means the reply failed the checks; it is forwarded as null
                        // without parsing.
                        view.getMineWatchRecord(body == null ? null : new Gson().fromJson(body, MineWatchRecordBean.class));
                    }
                });
    }

    public void loadCpeWatchRecords(int user_id) {
        HttpClient.post("https://api.study-portal.example/apps/Education/watchRecord")
                .put("user_id", user_id)
                .execute(new RecordCallback() {
                    @Override
                    void deliver(String body) {
                        view.getMineCPEWatchRecord(body == null ? null : new Gson().fromJson(body, MineCPEWatchRecordBean.class));
                    }
                });
    }

    /**
     * The parameter order is limit then page, the reverse of loadMineWatchRecords, so swapped
     * arguments request the wrong page.
     */
    public void loadLearningRecords(int user_id, int limit, int page) {
        HttpClient.post("https://api.study-portal.example/apps/Plan/learnRecord")
                .put("user_id", user_id)
                .put("limit", limit)
                .put("page", page)
                .execute(new RecordCallback() {
                    @Override
                    void deliver(String body) {
                        view.getLearingRecord(body == null ? null : new Gson().fromJson(body, EvralinRecordBean.class));
                    }
                });
    }

    /** Checks code and data, then hands the body (or null) to deliver. */
    abstract class RecordCallback extends ResponseCallback {
        /**
         * Each subclass turns a checked body into its bean and calls one view method. It receives
         * null for any reply that fails the checks in onSuccess.
         */
        abstract void deliver(String body);

        @Override
        public void onSuccess(HttpResponse<String> response) {
            String body = response.body();
            try {
                JSONObject object = new JSONObject(body);
                // Only code 200 with an array data passes. {"code":200,"data":{}} or
                // {"code":200,"data":null} delivers null, and a missing code reads as 0 and fails
                // too.
                if (object.optInt("code") == 200 && object.opt("data") instanceof JSONArray) {
                    deliver(body);
                } else {
                    deliver(null);
                }
            } catch (JSONException e) {
                // Malformed JSON is treated like a refused reply and delivers null. A failed
                // request goes to onError instead.
                deliver(null);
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
    }
}
