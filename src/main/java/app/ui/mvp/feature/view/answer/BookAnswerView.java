package app.ui.mvp.feature.view.answer;

/**
 * What BookAnswerSubmitter reports back: the outcome of a textbook question (200 when sent, -1
 * otherwise), and the loading state.
 */
public interface BookAnswerView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    /**
     * Compare the value with 200. -1 covers every other outcome.
     */
    void askBookResult(int statusCode);
}
