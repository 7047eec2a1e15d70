package app.client.core.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.address.AddressDetailBean;
import com.cyvetix.youcaiwx.entity.address.AddressListBean;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;

/**
 * The screens that AddressApi reports to. Each result is a bean, or null when there is none.
 */
public interface AddressView {
    void getUserAddressList(AddressListBean addressListBean);

    void getAddressDetail(AddressDetailBean addressDetailBean);

    /**
     * Add and delete both answer with a StateStatusBean; check it for null before reading its
     * status.
     */
    void addAddressStatus(StateStatusBean stateStatusBean);

    void deleteAddressStatus(StateStatusBean stateStatusBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
