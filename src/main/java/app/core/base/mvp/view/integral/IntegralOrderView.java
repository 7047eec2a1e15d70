package app.core.base.mvp.view.integral;

import com.cyvetix.youcaiwx.entity.integral.IntegralAddOrderNumBean;
import com.cyvetix.youcaiwx.entity.integral.IntegralOrderExchangeResultBean;

/**
 * The points-order screen as IntegralOrderPresenter sees it: the order number of a new order and
 * the result of the exchange.
 */
public interface IntegralOrderView {
    /**
     * The message comes alongside the bean; with no showError here, results arrive only through
     * these two callbacks.
     */
    void integralAddOrderForm(IntegralAddOrderNumBean addOrderNumBean, String msg);

    void integralOrderFormExchange(IntegralOrderExchangeResultBean exchangeResultBean);

    void showLoading();

    void showLoadingFinish();
}
