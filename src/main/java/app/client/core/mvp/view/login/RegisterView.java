package app.client.core.mvp.view.login;

import com.cyvetix.youcaiwx.entity.login.RegisterBean;

/**
 * View of the register screen; RegisterPresenter reports to it.
 */
public interface RegisterView {
    void sendCodeSuccess(int count, String msg);

    void sendVoiceCodeSuccess(int count, String msg);

    /**
     * Unlike PasswordView, the register result arrives as a RegisterBean, not a code and message.
     */
    void registerResult(RegisterBean registerBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
