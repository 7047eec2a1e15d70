/*
 * Callbacks the home presenter drives: two data results, the home content and the message status,
 * plus the loading start, finish and error signals.
 */
package app.view.home;

import com.cyvetix.youcaiwx.entity.home.NewHomeBean;
import com.cyvetix.youcaiwx.entity.home.StatusHomeBean;

/**
 * The home tab that HomePresenter reports to.
 */
public interface HomeView {
    void showHomeInformation(NewHomeBean bean);

    void showMessageStatus(StatusHomeBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
