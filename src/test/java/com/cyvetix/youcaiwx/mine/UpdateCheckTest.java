/*
 * Checks that the settings version check shows the newest-version toast and opens no dialog when
 * the store's latest version code equals the app's.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertNull;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest extends BackendTestBase {

    @Test
    public void noPromptWhenTheAppIsTheNewestVersion() {
        BackendTestBase.logIn(1);
        JsonObject latest = store().value("latest_version").getAsJsonObject();
        // Set before the screen is built, so the check made later compares 1 with the app's code.
        latest.addProperty("versioncode", 1); // the app's own version code
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String newest = screen.getString(R.string.mine_newest_version);

        screen.findViewById(R.id.btn_current_version).performClick();
        // The toast must match the string resource, and no dialog may have been shown at all.
        await(() -> newest.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
