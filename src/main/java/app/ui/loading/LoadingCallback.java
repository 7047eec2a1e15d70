/*
 * Hooks a loader calls to show loading, error and finished states.
 */
package app.ui.loading;

public interface LoadingCallback {
    void showLoading();
    void showError();
    void showLoadingFinish();
}
