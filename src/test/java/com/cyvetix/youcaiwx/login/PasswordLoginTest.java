/*
 * Checks that the password login screen signs in only once the agreement box is ticked. It clicks
 * the login button before and after checking the box and reads is_login, user_id and status from
 * the session prefs.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends BackendTestBase {

    @Test
    public void phoneAndPasswordSignInOnlyAfterTheAgreementIsTicked() {
        PreferenceHelper prefs = LoginTestSupport.prefs(0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.etLoginPhone.setText("13800000002");
        activity.etLoginPassword.setText("pass2222");

        activity.loginBtn.performClick();
        // The condition is already true, so this await only gives any effect of the first click
        // the same pass the later await gets; without it the assertFalse could pass just because
        // nothing had run.
        await(() -> true);
        assertFalse(prefs.getBoolean("is_login", false));

        activity.checkArgument.setChecked(true);
        activity.loginBtn.performClick();
        await(() -> prefs.getBoolean("is_login", false));

        assertEquals(2, prefs.getInt("user_id", 0));
        assertEquals(2, prefs.getInt("status", 0));
        assertEquals(MainActivity.class.getName(), LoginTestSupport.next(activity));
    }
}
