package app.core.base.mvp.view.integral;

import com.cyvetix.youcaiwx.entity.evralin.ClockinBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralnewBean;

/**
 * The daily-challenge screens as IntegralPresenter sees them: the clock-in page data and the
 * reply to a reward claim.
 */
public interface IntegralNewView {
    void getClocinView(ClockinBean clockinBean);

    /**
     * The reward-claim reply comes here; the clock-in page data comes through getClocinView.
     */
    void getIntegralnewView(IntegralnewBean integralnewBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
