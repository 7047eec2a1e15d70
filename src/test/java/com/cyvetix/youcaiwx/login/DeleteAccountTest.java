/*
 * With user 3 logged in through the preferences, tapping the cancel-account button does nothing
 * until the check image is tapped; the confirmation dialog's right button then deletes user 3 from
 * the backend store, logs out and starts MainActivity.
 */
package com.cyvetix.youcaiwx.login;

import com.cyvetix.youcaiwx.BackendTestBase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.user.activity.LogOutMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.util.prefs.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest extends BackendTestBase {

    @Test
    public void confirmedCancellationDeletesTheAccountAndLogsOut() {
        PreferenceHelper prefs = LoginTestSupport.prefs(3);
        LogOutMainActivity activity = Robolectric.buildActivity(LogOutMainActivity.class).setup().get();
        assertEquals("Cancel account", activity.cancelButton.getText().toString());

        activity.cancelButton.performClick();
        // Without the check image tapped, no confirmation dialog appears.
        assertNull(ShadowDialog.getLatestDialog());

        activity.checkImage.performClick();
        activity.cancelButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_show_message_btn_right).performClick();
        // Both effects are asynchronous, so each is awaited before the preferences are read.
        await(() -> store().find("users", "id", 3) == null);
        await(() -> !prefs.getBoolean("is_login", false));

        assertEquals(0, prefs.getInt("user_id", 0));
        assertFalse(prefs.getBoolean("is_login", false));
        // next gives the class name of the activity started next, or null if none was.
        assertEquals(MainActivity.class.getName(), LoginTestSupport.next(activity));
    }
}
