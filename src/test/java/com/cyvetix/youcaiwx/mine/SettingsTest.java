/*
 * Walks the settings screen for user 1 in one test: the wifi switch, a version check that
 * downloads an update, and log-out. logIn returns the PreferenceHelper the screen writes to, so
 * the switch and log-out state are read from it directly, while the update step polls the dialog
 * shadow and the file on disk.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.user.activity.SettingActivity;
import com.cyvetix.youcaiwx.widget.customview.SwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.common.core.util.prefs.PreferenceHelper;
import app.update.ProgressHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends BackendTestBase {

    @Test
    public void wifiSwitchVersionCheckAndLogOut() {
        PreferenceHelper prefs = BackendTestBase.logIn(1);
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();

        SwitchView wifiLook = screen.findViewById(R.id.btn_wifi_look);
        // One click both flips the switch and stores wifi_look as true.
        wifiLook.performClick();
        assertTrue(wifiLook.isOpened());
        assertTrue(prefs.getBoolean("wifi_look", false));

        // the app is 1.0.0; the server has version 1.1.0 (code 2): the update prompt names it and
        // its package downloads into the cache folder
        assertEquals("1.0.0", screen.textVersion.getText().toString());
        screen.findViewById(R.id.btn_current_version).performClick();
        // The prompt appears only after the version request returns, so the wait needs a showing
        // AppCompat dialog, not just any dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = prompt.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertTrue(title.getText().toString().contains("1.1.0"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test expects the package in the external cache folder, or the internal one when that
        // is null, named after the new version.
        File apk = new File(screen.getExternalCacheDir() != null ? screen.getExternalCacheDir() : screen.getCacheDir(), "youcaiwx-1.1.0.apk");
        // Done means 20 * 1024 = 20480 bytes on disk and ProgressHelper.dialog cleared.
        await(() -> apk.length() == 20 * 1024 && ProgressHelper.dialog == null);

        // Exit must clear is_login and user_id and start MainActivity.
        screen.findViewById(R.id.btn_exit).performClick();
        assertFalse(prefs.getBoolean("is_login", false));
        assertEquals(0, prefs.getInt("user_id", 0));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
