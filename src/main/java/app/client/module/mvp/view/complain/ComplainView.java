package app.client.module.mvp.view.complain;

import com.cyvetix.youcaiwx.entity.complain.ComplainTypeBean;

/**
 * The complaint screen as ComplainPresenter drives it.
 */
public interface ComplainView {
    /**
     * complainResult has no separate error codes: every failure reports -1.
     */
    void showLoading();

    void showLoadingFinish();

    void showError();

    void initComplainType(ComplainTypeBean bean);

    /** 1 when the complaint was taken, -1 otherwise. */
    void complainResult(int result);
}
