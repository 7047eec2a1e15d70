package com.cyvetix.youcaiwx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.entity.login.LoginBean;
import com.cyvetix.youcaiwx.entity.login.OnkeyLoginBen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.account.view.login.LoginView;
import app.login.api.LoginApi;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends BackendTestBase {

    /** Records what LoginApi reports, and on which thread. */
    static class RecordingView implements LoginView {
        final List<String> events = new ArrayList<>();
        LoginBean login;
        boolean answered;
        Thread thread;

        @Override public void sendCodeSuccess(int count, String msg) { }
        @Override public void sendVoiceCodeSuccess(int count, String msg) { }
        @Override public void onkeyLoginResult(OnkeyLoginBen onkeyLoginBen) { }
        @Override public void loginResult(LoginBean loginBean) {
            events.add("result");
            login = loginBean;
            answered = true;
            thread = Thread.currentThread();
        }
        @Override public void showLoading() { events.add("loading"); }
        @Override public void showLoadingFinish() { events.add("finish"); }
        @Override public void showError() { events.add("error"); }
    }

    @Test
    public void seededUserLogsInWithPhoneAndPassword() {
        RecordingView view = new RecordingView();
        new LoginApi(view).accountLogin("13800000001", "abc123456", "device-1", "1");
        await(() -> view.events.contains("finish"));

        assertSame(Looper.getMainLooper().getThread(), view.thread);
        assertEquals(List.of("loading", "result", "finish"), view.events);
        assertEquals(200, view.login.getCode());
        assertEquals("1", view.login.getData().getId());
        assertEquals("Li Ming", view.login.getData().getUsername());
        assertEquals("device-1", store().find("users", "id", 1).get("devices").getAsString());
    }

    @Test
    public void wrongPasswordIsRefused() {
        RecordingView view = new RecordingView();
        new LoginApi(view).accountLogin("13800000001", "wrong-password", "device-1", "1");
        await(() -> view.answered);

        assertNotNull(view.login);
        assertTrue(view.login.getCode() != 200);
        assertNull(view.login.getData());
    }
}
