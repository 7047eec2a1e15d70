/*
 * Four loads each build a request from HOST plus an endpoint name, add their ids and execute it
 * with a BeanCallback bound to a bean class. The callback brackets the request with the view's
 * loading hooks and turns the reply into a bean or null. It passes that result to the overriding
 * deliver, which routes it to one ErrorCenterView method. The view field is read when each
 * callback fires.
 */
package app.question.presenter;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionBankHightErrorBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionErrorCenterBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowledgeListBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.module.mvp.view.knowledge.ErrorCenterView;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.net.http.request.base.HttpRequest;

/**
 * 知识点业务类: the error centre's sections, the knowledge lists of self practice and the
 * high-frequency wrong questions. Each reply goes to its own view method, null when the server
 * refused; a network error shows the view's error state.
 */
public class QuestionKnowledgePresenter {
    /**
     * Endpoint names are appended directly, so the trailing slash is needed: "errorCenter" becomes
     * .../Question/errorCenter.
     */
    public static final String HOST = "https://api.courses.example/apps/Question/";
    public ErrorCenterView view;

    public QuestionKnowledgePresenter(ErrorCenterView view) {
        this.view = view;
    }

    /**
     * 错题中心章节列表
     */
    public void loadErrorCenterSections(int course_id, int user_id) {
        CacheableRequest<String> request = HttpClient.<String>newRequest(HOST + "errorCenter").tag(this);
        request.put("course_id", course_id);
        request.put("user_id", user_id);
        request.execute(new BeanCallback<QuestionErrorCenterBean>(QuestionErrorCenterBean.class) {
            @Override
            public void deliver(QuestionErrorCenterBean bean) {
                view.getErrorCenterSectionList(bean);
            }
        });
    }

    /**
     * 章节知识点列表(自主练习)
     */
    public void loadKnowledgeList(int course_id, int user_id) {
        CacheableRequest<String> request = HttpClient.<String>newRequest(HOST + "knowledgeList").tag(this);
        request.put("course_id", course_id);
        request.put("user_id", user_id);
        request.execute(new BeanCallback<QuestionKnowledgeListBean>(QuestionKnowledgeListBean.class) {
            @Override
            public void deliver(QuestionKnowledgeListBean bean) {
                view.getKnowledgeList(bean);
            }
        });
    }

    /**
     * 知识点子列表
     */
    public void loadKnowledgeChildList(int course_id, int section_id, int knob_id) {
        // knob_id narrows the list below the section. Unlike the first two loads, no user_id is
        // sent.
        CacheableRequest<String> request = HttpClient.<String>newRequest(HOST + "knowledgeChild").tag(this);
        request.put("course_id", course_id);
        request.put("section_id", section_id);
        request.put("knob_id", knob_id);
        request.execute(new BeanCallback<QuestionKnowLedgeChildListBean>(QuestionKnowLedgeChildListBean.class) {
            @Override
            public void deliver(QuestionKnowLedgeChildListBean bean) {
                view.getKnowledgeChildList(bean);
            }
        });
    }

    /**
     * 高频错题
     */
    public void loadHighFrequencyWrongTopic(int course_id) {
        // Only course_id is sent; this list takes no user or section.
        CacheableRequest<String> request = HttpClient.<String>newRequest(HOST + "highError").tag(this);
        request.put("course_id", course_id);
        request.execute(new BeanCallback<QuestionBankHightErrorBean>(QuestionBankHightErrorBean.class) {
            @Override
            public void deliver(QuestionBankHightErrorBean bean) {
                view.getHighFrequencyWrongTopic(bean);
            }
        });
    }

    /**
     * Parses a code-200 reply into the bean; any other reply delivers null.
     */
    public abstract class BeanCallback<T> extends ResponseCallback {
        /**
         * The class token is kept because T is erased at runtime, and Gson needs it to know which
         * bean to build.
         */
        public final Class<T> type;

        public BeanCallback(Class<T> type) {
            this.type = type;
        }

        /**
         * Runs on every successful HTTP reply with the parsed bean or null, so implementations
         * must accept null.
         */
        public abstract void deliver(T bean);

        @Override
        public void onSuccess(HttpResponse<String> response) {
            String body = response.body();
            // A missing or empty body is a refusal and delivers null without parsing.
            if (body == null || body.equals("")) {
                deliver(null);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(body);
                // {"code":200,...} is mapped whole into type. {"code":500}, or a reply without
                // code (optInt gives 0), delivers null.
                if (jsonObject.optInt("code") == 200) {
                    deliver(new Gson().fromJson(body, type));
                } else {
                    deliver(null);
                }
            } catch (JSONException e) {
                // Malformed JSON also delivers null, so the view cannot tell a parse failure from
                // a refusal.
                deliver(null);
            }
        }

        /**
         * onError itself does not call deliver, so the view method for that load is not called on
         * a failed request.
         */
        @Override
        public void onError(HttpResponse<String> response) {
            super.onError(response);
            view.showError();
        }

        @Override
        public void onStart(HttpRequest<String, ? extends HttpRequest> request) {
            // Each load gets its own callback. With several loads in flight, the view sees
            // overlapping showLoading and showLoadingFinish pairs.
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
