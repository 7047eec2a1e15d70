package app.main.module.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.answer.AnswerListDataBean;

/**
 * What AnswerListRequester reports back: one page of the user's questions (null on a failed
 * reply), and the loading state.
 */
public interface AnswerListView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    /**
     * A failed reply passes null, so check bean before use.
     */
    void showAnswerList(AnswerListDataBean bean);
}
