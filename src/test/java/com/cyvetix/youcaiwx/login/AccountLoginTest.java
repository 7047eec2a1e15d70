/*
 * Calls LoginApi's account login with a wrong password against the test backend and checks,
 * through a LoginView that records the reply, that the result arrives with a code other than 200
 * and no data.
 */
package com.cyvetix.youcaiwx.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.feature.account.view.login.LoginView;
import app.login.api.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends BackendTestBase {

    /** Records what LoginApi reports. */
    static class RecordingView implements LoginView {
        LoginBean login;
        /**
         * Set along with login, so the wait ends when the callback runs even if the bean were
         * null.
         */
        boolean answered;

        @Override public void sendCodeSuccess(int count, String msg) { }
        @Override public void sendVoiceCodeSuccess(int count, String msg) { }
        @Override public void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen) { }
        @Override public void loginResult(LoginBean loginBean) {
            login = loginBean;
            answered = true;
        }
        @Override public void showLoading() { }
        @Override public void showLoadingFinish() { }
        @Override public void showError() { }
    }

    @Test
    public void wrongPasswordIsRefused() {
        RecordingView view = new RecordingView();
        new LoginApi(view).accountLogin("13800000001", "wrong-password", "device-1", "1");
        await(() -> view.answered);

        // The refusal still arrives as a bean, not as a null.
        assertNotNull(view.login);
        assertTrue(view.login.getCode() != 200);
        assertNull(view.login.getData());
    }
}
