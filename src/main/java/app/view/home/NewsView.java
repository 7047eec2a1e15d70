package app.view.home;

import com.cyvetix.youcaiwx.entity.home.InformationListBean;

/**
 * The news list screen that NewsListPresenter reports to.
 */
public interface NewsView {
    /**
     * Receives the news list. Loading and failure go through the other three methods.
     */
    void infomationList(InformationListBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
