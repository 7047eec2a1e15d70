/*
 * Checks that picking the second option in the CPE course list's screen-filter dialog shrinks the
 * list from three rows to one and sets the filter label. The activity is built and resumed through
 * Robolectric. The test waits for the first page and for the filter options, then drives the
 * dialog's ListView directly, without a real tap.
 */
package com.cyvetix.youcaiwx.home;

import static com.cyvetix.youcaiwx.BackendTestBase.count;
import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.home.cpe.CPECourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CpeCatalogueTest extends BackendTestBase {

    @Test
    public void screenFilterNarrowsTheCatalogueToFreeCourses() {
        CPECourseActivity activity = Robolectric.buildActivity(CPECourseActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The click below reads the options list, so the test waits for filters to be set as well
        // as for the three rows.
        await(() -> count(list) == 3 && activity.filters != null);

        activity.findViewById(R.id.btn_screen).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 with id 1 picks the second option. It should leave one course, the one
        // asserted by name below, and the label text Free.
        choices.performItemClick(choices.getChildAt(1), 1, 1);

        await(() -> count(list) == 1);
        assertEquals("VAT in practice", activity.courses.get(0).getName());
        assertEquals("Free", ((TextView) activity.findViewById(R.id.txt_screen)).getText().toString());
    }
}
