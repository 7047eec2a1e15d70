package app.client.main.mvp.view.user;

import com.cyvetix.youcaiwx.entity.user.NewMinecouponsBean;

/**
 * The coupon screens that CouponPresenter reports to: the unused, used and expired coupons at once.
 */
public interface CouponView {
    /**
     * One call brings all three coupon states in a single bean.
     */
    void getNewMineBean(NewMinecouponsBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
