package app.main.module.question.view.stage;

import com.cyvetix.youcaiwx.entity.questionbank.QuestionStageOfTestBean;
import com.cyvetix.youcaiwx.entity.questionbank.TipsBean;

/**
 * A screen that lists the stages of one question-bank plate (StageOfTestPresenter).
 */
public interface StageOfTestView {
    void getStageOfTestData(QuestionStageOfTestBean bean);

    /**
     * Tips for a dialog, delivered apart from the stage list.
     */
    void getDialogTips(TipsBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
