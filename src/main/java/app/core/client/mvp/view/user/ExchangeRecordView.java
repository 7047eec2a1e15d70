package app.core.client.mvp.view.user;

import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderFormDetailBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;

/**
 * The screens that OrderPresenter reports to: the order list, an order's detail and a cancel.
 */
public interface ExchangeRecordView {
    void getMineOrderFromList(MineOrderListBean mineOrderListBean);

    /**
     * A cancel replies with StateStatusBean, the same status type that address add and delete use.
     */
    void cancelOrderForm(StateStatusBean stateStatusBean);

    void getOrderFormDetail(MineOrderFormDetailBean mineOrderFormDetailBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
