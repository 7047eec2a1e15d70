package app.plan.view.learn;

import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckCourseBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckTimeBean;

/**
 * The add-plan screens as AddLearnPlanPresenter sees them: the course list, the exam times and
 * the result of saving the plan.
 */
public interface AddLearnPlanView {
    /**
     * The course list and the exam times arrive through separate calls.
     */
    void getCheckCourseList(AddLearnPlanCheckCourseBean addLearnPlanCheckCourseBean);

    void getCheckTimeList(AddLearnPlanCheckTimeBean addLearnPlanCheckTimeBean);

    /**
     * Saving reports a general status bean, not a plan bean.
     */
    void addLearnPlanResult(StateStatusBean stateStatusBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
