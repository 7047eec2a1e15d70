/*
 * Runs the custom-plan wizard for course 111 with type 2: choose weekdays and a day count, choose
 * a section, and land on the fulfilment screen, which returns to the main screen at index 1. The
 * plan row written along the way is checked field by field. The second test opens the first screen
 * for course 121 and expects a dialog whose right button closes it.
 */
package com.cyvetix.youcaiwx.plan;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.View.FulfilmentActivity;
import com.cyvetix.youcaiwx.View.SelectChapterActivity;
import com.cyvetix.youcaiwx.View.ShiftAlt_TimeActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanWizardTest extends BackendTestBase {

    @Test
    public void weekdaysDaysAndSectionsMakeACustomPlan() {
        logIn(1);
        ShiftAlt_TimeActivity days = Robolectric.buildActivity(ShiftAlt_TimeActivity.class,
                new Intent().putExtra("course_id", 111).putExtra("type", 2)).setup().get();
        // Toggles 0 and 2 must be stored as trainday_str 1,3, that is each index plus one, each
        // followed by a comma.
        days.findViewById(R.id.day_toggle0).performClick();
        days.findViewById(R.id.day_toggle2).performClick();
        ((EditText) days.findViewById(R.id.day_count_input)).setText("30");
        days.findViewById(R.id.confirm_button).performClick();
        Intent chapters = shadowOf(days).getNextStartedActivity();
        assertEquals(SelectChapterActivity.class.getName(), chapters.getComponent().getClassName());

        SelectChapterActivity select = Robolectric.buildActivity(SelectChapterActivity.class, chapters).setup().get();
        ListView sections = select.findViewById(R.id.lv_timerSelect_select_list);
        await(() -> sections.getAdapter() != null && sections.getAdapter().getCount() == 2);
        // Position 1 of the two sections must be stored as section_str 1112, with a trailing
        // comma.
        sections.performItemClick(null, 1, 1);
        select.findViewById(R.id.btn_timerSelect_submit).performClick();
        // Submitting writes the plan, so the test waits for the fulfilment intent.
        await(() -> shadowOf(select).peekNextStartedActivity() != null);
        Intent done = shadowOf(select).getNextStartedActivity();
        assertEquals(FulfilmentActivity.class.getName(), done.getComponent().getClassName());
        List<JsonObject> plans = store().where("plans", "type", 2);
        assertEquals(1, plans.size());
        assertEquals("1,3,", plans.get(0).get("trainday_str").getAsString());
        assertEquals("1112,", plans.get(0).get("section_str").getAsString());
        assertEquals(30, plans.get(0).get("plan_days").getAsInt());

        FulfilmentActivity fulfilment = Robolectric.buildActivity(FulfilmentActivity.class, done).setup().get();
        fulfilment.findViewById(R.id.btn_next).performClick();
        Intent main = shadowOf(fulfilment).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("index", 0));
    }

    @Test
    public void aCourseNotBoughtStopsTheWizard() {
        logIn(1);
        ShiftAlt_TimeActivity days = Robolectric.buildActivity(ShiftAlt_TimeActivity.class,
                new Intent().putExtra("course_id", 121).putExtra("type", 2)).setup().get();
        // The test treats course 121 as not bought: a dialog appears once the screen's check
        // returns, and its right button must finish the screen.
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_show_message_btn_right).performClick();
        assertTrue(days.isFinishing());
    }
}
