/*
 * Checks the forget-password screen for user 2. A wrong code must leave the stored password
 * unchanged, and only the code the backend recorded for that phone replaces it and closes the
 * screen.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;

import com.cyvetix.youcaiwx.module.login.CompleteAndForgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends BackendTestBase {

    @Test
    public void codeFromForgetPasswordSetsTheNewPassword() {
        LoginTestSupport.prefs(0);
        CompleteAndForgetActivity activity = Robolectric.buildActivity(CompleteAndForgetActivity.class).setup().get();
        activity.etPhone.setText("13800000002");
        activity.verificationBtn.performClick();
        await(() -> LoginTestSupport.lastCode(store(), "13800000002") != null);

        // Picks a code sure to differ from the recorded one: if the recorded code is 000000 it
        // sends 111111, otherwise it sends 000000.
        activity.etVerificationcode.setText("000000".equals(LoginTestSupport.lastCode(store(), "13800000002")) ? "111111" : "000000");
        activity.etPassword.setText("changed22");
        activity.btnConfirm.performClick();
        // loadingDialog going back to null marks the rejected request as done before the unchanged
        // password is read.
        await(() -> activity.loadingDialog == null);
        assertEquals("pass2222", store().find("users", "id", 2).get("password").getAsString());

        activity.etVerificationcode.setText(LoginTestSupport.lastCode(store(), "13800000002"));
        activity.btnConfirm.performClick();
        await(activity::isFinishing);
        assertEquals("changed22", store().find("users", "id", 2).get("password").getAsString());
    }
}
