/*
 * Checks through Robolectric that the change-password screen for user 1 keeps the stored password
 * when the old password is wrong and replaces it when the old one matches. fill types all three
 * fields and taps save, and the test then reads the users row back from the store.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends BackendTestBase {

    /**
     * Sets the old, new and repeat fields and only then clicks save, so the screen reads all three
     * filled; it does not wait, so callers wait for any result themselves.
     */
    static void fill(ModifyPasswordActivity screen, String old, String pwd, String again) {
        ((EditText) screen.findViewById(R.id.edit_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.edit_new_password)).setText(pwd);
        ((EditText) screen.findViewById(R.id.edit_new_password_again)).setText(again);
        screen.findViewById(R.id.btn_save).performClick();
    }

    @Test
    public void passwordChangesOnlyWithTheRightOldPassword() {
        BackendTestBase.logIn(1);
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();

        // With a wrong old password, after a fixed settle the screen must still be open and row 1
        // must keep abc123456.
        fill(screen, "wrong-one", "newpass1", "newpass1");
        MineTestSupport.settle(500);
        assertFalse(screen.isFinishing());
        assertEquals("abc123456", store().find("users", "id", 1).get("password").getAsString());

        // The same screen is reused, so the second try starts from the first one's state; with the
        // right old password the test waits for finish before reading the row.
        fill(screen, "abc123456", "newpass1", "newpass1");
        await(screen::isFinishing);
        assertEquals("newpass1", store().find("users", "id", 1).get("password").getAsString());
    }
}
