package app.main.module.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.user.MineCouponsBean;

/**
 * The coupon lists that CouponRequester reports to.
 */
public interface CouponView2 {
    void getMineCouponData(MineCouponsBean mineCouponsBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
