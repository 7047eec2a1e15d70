package app.core.client.mvp.view.account;

import com.cyvetix.youcaiwx.entity.integral.CancellationBean;

/**
 * View of the delete-account screen; AccountCancelPresenter reports to it.
 */
public interface AccountCancelView {
    /**
     * The delete-account reply arrives as a CancellationBean through this one callback.
     */
    void getCancellationView(CancellationBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
