package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;

import com.cyvetix.youcaiwx.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends BackendTestBase {

    /** The login screen starts with the mobile of the account last signed in on this device. */
    @Test
    public void loginScreenShowsTheLastAccountsMobile() {
        // Given 2, the screen is expected to fill in user 2's mobile.
        LoginTestSupport.prefs(2);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The field fills in after a request, so the test waits for any text.
        await(() -> activity.etLoginPhone.length() > 0);

        assertEquals("13800000002", activity.etLoginPhone.getText().toString());
    }
}
