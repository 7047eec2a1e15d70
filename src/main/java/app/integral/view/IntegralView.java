package app.integral.view;

import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;

/**
 * The points-mall home as IntegralPresenter2 sees it: the mall's front page, the balance and the day's sign-in state.
 */
public interface IntegralView {
    void inqieryIntegralHome(IntegralShopHomeBean integralShopHomeBean);

    /**
     * The balance arrives as a String, not a bean.
     */
    void inquiryIntegral(String integral);

    void getSignLear(SignLrarnBean signLrarnBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
