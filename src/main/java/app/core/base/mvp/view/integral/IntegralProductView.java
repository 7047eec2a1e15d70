package app.core.base.mvp.view.integral;

import com.cyvetix.youcaiwx.entity.integral.IntegralProductDetailBean;

/**
 * The goods page as IntegralOrderPresenter sees it: one product's detail.
 */
public interface IntegralProductView {
    /**
     * No loading callbacks: this screen gets only the detail or showError.
     */
    void inquiryProductDetail(IntegralProductDetailBean productDetailBean);

    void showError();
}
