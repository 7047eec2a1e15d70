/*
 * Walks registration end to end: asking for a code records it in the backend store, the test reads
 * it back through LoginTestSupport.lastCode and submits it with matching passwords and the ticked
 * agreement. It then checks the new users row and the saved user_id, and that
 * RegisterSuccessActivity's start button leads on to MainActivity.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvetix.youcaiwx.module.login.RegisterActivity;
import com.cyvetix.youcaiwx.module.login.RegisterSuccessActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends BackendTestBase {

    @Test
    public void newNumberRegistersAndGoesOnToTheMainScreen() {
        PreferenceHelper prefs = LoginTestSupport.prefs(0);
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.etRegisterPhone.setText("13800000009");
        activity.verificationBtn.performClick();
        // The code is read from the store rather than guessed, so the test does not depend on how
        // codes are made.
        await(() -> LoginTestSupport.lastCode(store(), "13800000009") != null);

        activity.etRegisterGetcode.setText(LoginTestSupport.lastCode(store(), "13800000009"));
        activity.etRegisterPassword.setText("newpass99");
        activity.etRegisterConfirmpass.setText("newpass99");
        activity.checkArgument.setChecked(true);
        activity.registerBtn.performClick();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        JsonObject user = store().find("users", "mobile", "13800000009");
        assertNotNull(user);
        assertEquals("newpass99", user.get("password").getAsString());
        // The expected id comes from the stored row, so the check holds whatever id the backend
        // gives a new user.
        assertEquals(user.get("id").getAsInt(), prefs.getInt("user_id", 0));
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), success.getComponent().getClassName());

        RegisterSuccessActivity done = Robolectric.buildActivity(RegisterSuccessActivity.class, success).setup().get();
        done.btnTosart.performClick();
        assertEquals(MainActivity.class.getName(), LoginTestSupport.next(done));
    }
}
