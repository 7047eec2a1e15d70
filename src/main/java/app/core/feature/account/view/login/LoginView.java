package app.core.feature.account.view.login;

import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;

/**
 * View of the login screens (one-key, password and SMS login); LoginApi reports to it.
 */
public interface LoginView {
    void sendCodeSuccess(int count, String msg);

    void sendVoiceCodeSuccess(int count, String msg);

    /**
     * One-key login reports an OnkeyLoginBen here; password and SMS login report a LoginBean
     * through loginResult.
     */
    void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen);

    void loginResult(LoginBean loginBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
