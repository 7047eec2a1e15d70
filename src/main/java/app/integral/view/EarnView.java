package app.integral.view;

import com.cyvetix.youcaiwx.entity.integral.EarnIntegralBean;

/**
 * The ways to earn points as IntegralPresenter2 sees them.
 */
public interface EarnView {
    /**
     * Receives the ways to earn points.
     */
    void earnItegral(EarnIntegralBean earnIntegralBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
