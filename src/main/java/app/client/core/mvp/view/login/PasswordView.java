package app.client.core.mvp.view.login;

/**
 * View of the reset-password screen; PasswordPresenter reports codes and messages to it.
 */
public interface PasswordView {
    void sendCodeSuccess(int count, String msg);

    void sendVoiceCodeSuccess(int count, String msg);

    /**
     * Here it reports the password reset, as a code and a message.
     */
    void registerResult(int code, String msg);

    void showLoading();

    void showLoadingFinish();
}
