/*
 * Callbacks for QuestionKnowledgePresenter. Each of its four loads reports to one data method
 * here, which receives null when the server refused. showLoading and showLoadingFinish bracket
 * every request.
 */
package app.core.module.mvp.view.knowledge;

import com.cyvetix.youcaiwx.entity.questionbank.QuestionBankHightErrorBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionErrorCenterBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowledgeListBean;

/**
 * The knowledge-point screens (error centre, self practice, high-frequency wrong questions) as
 * QuestionKnowledgePresenter sees them.
 */
public interface ErrorCenterView {
    void getKnowledgeList(QuestionKnowledgeListBean bean);

    void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean);

    /**
     * Receives the reply to loadErrorCenterSections, keyed by course and user.
     */
    void getErrorCenterSectionList(QuestionErrorCenterBean bean);

    void getHighFrequencyWrongTopic(QuestionBankHightErrorBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
