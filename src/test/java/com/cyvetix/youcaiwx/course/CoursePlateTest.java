/*
 * Opens the plate list for package 11 as a bought course for user 1 and waits for its two plates
 * from the backend. It taps the second row and checks that the player starts for that package,
 * with plate id "2" as a string and buy state 1 passed on.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.course.CoursePlateActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoursePlateTest extends BackendTestBase {

    @Test
    public void plateRowOpensThePlayerOnThatPlate() {
        BackendTestBase.logIn(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoursePlateActivity.class)
                .putExtra("course_PackageId", 11).putExtra("course_buy_state", 1).putExtra("name", "Financial Accounting");
        CoursePlateActivity activity = Robolectric.buildActivity(CoursePlateActivity.class, intent).setup().get();
        // count is 0 while the adapter is null or empty, so waiting for 2 is waiting for the
        // backend reply.
        await(() -> BackendTestBase.count(activity.recyclerView) == 2);

        // row first lays the list out at 1080 by 4000, so both rows have views before the click.
        BackendTestBase.row(activity.recyclerView, 1).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(11, player.getIntExtra("course_PackageId", 0));
        assertEquals("2", player.getStringExtra("plate_id"));
        assertEquals(1, player.getIntExtra("course_buy_state", 0));
    }
}
