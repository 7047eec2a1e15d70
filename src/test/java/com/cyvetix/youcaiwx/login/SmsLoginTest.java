/*
 * Signs in with an SMS code. Requesting the code records it in the backend store and disables the
 * request button. The recorded code and the ticked agreement then log in user 3 and lead to
 * MainActivity.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvetix.youcaiwx.module.login.SMSLoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest extends BackendTestBase {

    @Test
    public void smsCodeSignsInAndStartsTheCountdown() {
        PreferenceHelper prefs = LoginTestSupport.prefs(0);
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class).setup().get();
        activity.etLoginPhone.setText("13800000003");
        activity.verificationBtn.performClick();
        await(() -> LoginTestSupport.lastCode(store(), "13800000003") != null);
        // The disabled button shows the resend countdown has started; the check after login shows
        // it is still running once the session is saved.
        await(() -> !activity.verificationBtn.isEnabled());

        activity.etLoginGetcode.setText(LoginTestSupport.lastCode(store(), "13800000003"));
        activity.checkArgument.setChecked(true);
        activity.loginBtn.performClick();
        await(() -> prefs.getBoolean("is_login", false));

        assertEquals(3, prefs.getInt("user_id", 0));
        assertFalse(activity.verificationBtn.isEnabled());
        assertEquals(MainActivity.class.getName(), LoginTestSupport.next(activity));
    }
}
