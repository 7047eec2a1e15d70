package app.integral.view;

import com.cyvetix.youcaiwx.entity.integral.IntegralProductListBean;

/**
 * The goods list of one category as IntegralPresenter2 sees it.
 */
public interface ProductListView {
    /**
     * Receives the goods of the category asked for.
     */
    void inqueryIntegralProductList(IntegralProductListBean integralProductListBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
