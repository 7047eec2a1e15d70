package app.main.module.question.view.entrance;

import com.cyvetix.youcaiwx.entity.question.Question_ErrorCorrBean;

/**
 * Receives the reply to an error-correction report sent by ErrorCorrectionPresenter.
 */
public interface QuestionBeanCallback {
    /**
     * Receives the reply to one error-correction report.
     */
    void onResult(Question_ErrorCorrBean bean);
}
