package app.client.module.mvp.view.plan;

import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailBean;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailVideoBean;

/**
 * The plan detail screen as StudyPlanPresenter sees it. exitPlanResult gets 1 on success, 2 on
 * failure.
 */
public interface PlanView {
    void getPlanDetailList(LearnPlanDetailBean learnPlanDetailBean);

    void getPlanDetailVideoList(LearnPlanDetailVideoBean learnPlanDetailVideoBean);

    /**
     * Success is 1 and failure 2; a check for zero would not catch a failure.
     */
    void exitPlanResult(int result);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
