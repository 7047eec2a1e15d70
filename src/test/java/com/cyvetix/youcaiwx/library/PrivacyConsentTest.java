/*
 * Checks the privacy dialog on the first start of MainActivity: it lists numbered paragraphs,
 * closing it with the right button saves privacy_agreed in the guide preferences, and a second
 * start shows no new dialog.
 */
package com.cyvetix.youcaiwx.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.ListView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentTest extends BackendTestBase {

    @Test
    public void firstStartAsksOnceAndKeepsTheConsent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = privacyDialog();
        assertTrue(dialog.isShowing());
        ListView paragraphs = dialog.findViewById(R.id.dialog_show_list);
        assertTrue(((String) paragraphs.getAdapter().getItem(0)).startsWith("1."));

        dialog.findViewById(R.id.dialog_show_policy_btn_right).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("guide", Context.MODE_PRIVATE).getBoolean("privacy_agreed", false));

        Robolectric.buildActivity(MainActivity.class).setup();
        // privacyDialog returns the last matching dialog shown; getting the same one back means
        // the second start showed none.
        assertSame(dialog, privacyDialog());
        assertFalse(activity.isFinishing());
    }

    /**
     * Scans every dialog Robolectric recorded as shown and keeps the last one holding the
     * paragraph list, or null if none does.
     */
    static Dialog privacyDialog() {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.dialog_show_list) != null) {
                found = dialog;
            }
        }
        return found;
    }
}
