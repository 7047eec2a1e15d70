/*
 * Follows a CPE certificate application for user 1. The apply screen loads two groups of courses,
 * and the prove-information screen saves a name and ID number. A pause and resume of the apply
 * screen then shows the saved name. Clicking the first group totals its course hours, and the next
 * button stores a cpe_applications row with that group's course ids, after which the list holds
 * one group.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.user.activity.CPEApplyForActivity;
import com.cyvetix.youcaiwx.module.user.activity.CPEProveInformationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CpeCertificateTest extends BackendTestBase {

    @Test
    public void proveInformationAndAMonthOfCoursesAreApplied() {
        BackendTestBase.logIn(1);
        ActivityController<CPEApplyForActivity> controller = Robolectric.buildActivity(CPEApplyForActivity.class).setup();
        CPEApplyForActivity screen = controller.get();
        ExpandableListView list = screen.findViewById(R.id.listView);
        // The adapter may still be null, so it is checked before its group count is read.
        await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_addProveInfo).getVisibility());

        screen.findViewById(R.id.btn_proveInfo).performClick();
        Intent prove = shadowOf(screen).getNextStartedActivity();
        CPEProveInformationActivity info = Robolectric.buildActivity(CPEProveInformationActivity.class, prove).setup().get();
        ((EditText) info.findViewById(R.id.editcpe_name)).setText("Li Ming");
        ((EditText) info.findViewById(R.id.editcpe_idnumber)).setText("110101199001011234");
        info.findViewById(R.id.titlebar_righttitle).performClick();
        assertTrue(info.isFinishing());

        // Pausing and resuming runs the apply screen's resume step again, so the name shown
        // afterwards comes from what the prove screen saved.
        controller.pause().resume();
        assertEquals("Li Ming", ((TextView) screen.findViewById(R.id.txt_name)).getText().toString());

        // the February group: two courses, 4 + 6 hours
        list.performItemClick(null, 0, 0);
        // cpe_hours is formatted with the total as text, so the group's summed hours must show as
        // 10.0.
        assertEquals(screen.getString(R.string.cpe_hours, "10.0"), ((TextView) screen.findViewById(R.id.txt_point)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the taps are debounced until the looper runs
        screen.findViewById(R.id.btn_next).performClick();
        await(() -> store().rows("cpe_applications").size() == 1);
        JsonObject application = store().rows("cpe_applications").get(0);
        // Both course ids are stored as one comma-joined string.
        assertEquals("301,302", application.get("course_ids").getAsString());
        await(() -> list.getExpandableListAdapter().getGroupCount() == 1);
    }
}
