/*
 * Loads the message center for a MessageCenterView: a paged system-message list, an index summary,
 * and a read marker. The two loaders share one pattern. A non-empty body whose JSON code field is
 * 200 is mapped by Gson into a bean for the view, while another code or an empty body gives the
 * view null. onStart and onFinish wrap each request in showLoading and showLoadingFinish.
 * markMessageRead only sends its parameters and does nothing with the reply. The view field, set
 * in the constructor, is the only state the callbacks share.
 */
package app.presenter.home;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeNewBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.view.home.MessageCenterView;
import app.net.http.HttpClient;
import app.net.http.cache.CachePolicy;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.base.HttpRequest;

/**
 * @Description：消息中心数据请求
 */
public class MessageCenterPresenter {
    /**
     * Receives every result. Because callbacks read it when they fire, reassigning it sends later
     * results to the new view.
     */
    public MessageCenterView view;

    public MessageCenterPresenter(MessageCenterView view) {
        this.view = view;
    }


    /**
     * The page size is fixed at 10 and type is sent under the key types, so a call with page 3
     * asks for page 3 with a limit of 10.
     */
    public void loadSystemMessages(int userId, int page, int type) {
        HttpClient.newRequest("https://api.app-service.example/apps/Message/systeMessage_new")
                .addParam("user_id", userId)
                .addParam("limit", 10)
                .addParam("page", page)
                .addParam("types", type)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        // An empty body takes the outer else and yields null. A body that fails to
                        // parse as JSON only prints its stack trace, so the view gets no list call
                        // for it.
                        if (!value.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                // Success is the code field in the body, not the HTTP status.
                                // optInt returns 0 when the field is missing, so that case also
                                // yields null.
                                if (jsonObject.optInt("code") == 200) {
                                    Gson gson = new Gson();
                                    MessageCenterNoticeBean messageCenterNoticeBean = gson.fromJson(value, MessageCenterNoticeBean.class);
                                    view.getMessageCenterNoticeList(messageCenterNoticeBean);
                                } else
                                    view.getMessageCenterNoticeList(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            view.getMessageCenterNoticeList(null);
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Only showError runs. No getMessageCenterNoticeList call follows a failed
                        // request.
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
     * Same flow as loadSystemMessages, but with no paging parameters and with the index bean
     * delivered through getMessageCenterHome_New.
     */
    public void loadIndexMessage(int userId) {
        HttpClient.newRequest("https://api.app-service.example/apps/Message/indexMessage_new")
                .addParam("user_id", userId)
                .setCachePolicy(CachePolicy.FIRST_CACHE_THEN_REQUEST)
                .execute(new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        String value = response.body();
                        // The empty, non-JSON and non-200 cases behave as in loadSystemMessages:
                        // null, no call, and null respectively.
                        if (!value.equals("")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value);
                                if (jsonObject.optInt("code") == 200) {
                                    Gson gson = new Gson();
                                    MessageCenterHomeNewBean messageCenterHomeBean = gson.fromJson(value, MessageCenterHomeNewBean.class);
                                    view.getMessageCenterHome_New(messageCenterHomeBean);
                                } else
                                    view.getMessageCenterHome_New(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else
                            view.getMessageCenterHome_New(null);
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // As with the list request, an error reaches the view only through
                        // showError.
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
     * Marks one message as read. The type and message id are sent exactly as given.
     */
    public void markMessageRead(int userId, int type, int messageId) {
        HttpClient.newRequest("https://api.app-service.example/apps/Message/read_new")
                .addParam("user_id", userId)
                .addParam("type", type)
                .addParam("message_id", messageId)
                .execute(new ResponseCallback() {
                    // The reply is ignored, and onError, onStart and onFinish are not overridden,
                    // so the view hears nothing of this request's outcome.
                    @Override
                    public void onSuccess(HttpResponse<String> response) {

                    }
                });
    }
}
