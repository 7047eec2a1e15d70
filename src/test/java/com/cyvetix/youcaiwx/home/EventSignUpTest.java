/*
 * Drives sign-up from an event's detail page. User 1 opens event 401, fills in name and phone in
 * the dialog that btn_next opens, and confirms. The test then expects exactly one sign-up row for
 * that user and event in the store, and btn_next disabled. The title wait comes first, so the
 * button is clicked only once the event has loaded.
 */
package com.cyvetix.youcaiwx.home;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.event.EventDetailedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EventSignUpTest extends BackendTestBase {

    @Test
    public void signUpWithNameAndPhoneIsRecorded() {
        BackendTestBase.logIn(1);
        // The event id goes in as a string, matching the string comparison on preview_id in the
        // store check below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailedActivity.class)
                .putExtra("preview_id", "401");
        EventDetailedActivity activity = Robolectric.buildActivity(EventDetailedActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.txt_title);
        await(() -> "CPE day: ethics".contentEquals(title.getText()));

        activity.findViewById(R.id.btn_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails here with a clear message, rather than with a NullPointerException on the next
        // lines, if btn_next opened no dialog.
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.dialog_name_edit)).setText("Li Ming");
        ((EditText) dialog.findViewById(R.id.dialog_phone_edit)).setText("13800000001");
        dialog.findViewById(R.id.phone_name_right).performClick();

        // Requiring a size of exactly 1, not at least 1, also catches a duplicate row from a
        // single confirm.
        await(() -> store().filter("event_signups", s -> s.get("user_id").getAsInt() == 1
                && "401".equals(s.get("preview_id").getAsString())).size() == 1);
        await(() -> !activity.findViewById(R.id.btn_next).isEnabled());
    }
}
