package app.plan.view.learn;

import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;

/**
 * The plan tab as EvraLinPresenter sees it: the learn home, the unfinished plans and the sign-in
 * state; null stands for a failed or non-200 reply.
 */
public interface EvraLinView {
    /**
     * Each of the three data methods may receive null for a failed or non-200 reply, so check
     * before use.
     */
    void evralinHome(EvralinHomeBean evralinHomeBean);

    void getUnFinishPlan(UnFinishPlanBean unFinishPlanBean);

    void getSignLear(SignLrarnBean signLrarnBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
