package app.integral.view;

import com.cyvetix.youcaiwx.entity.integral.IntegralDetailBean;

/**
 * The points detail (income and spending) as IntegralPresenter2 sees it.
 */
public interface ApiRequest {
    /**
     * Receives the income and spending records together in one bean.
     */
    void integralDetail(IntegralDetailBean integralDetailBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
