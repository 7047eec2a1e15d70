/*
 * Checks that the user's claimed lives and CPE courses open the player with the right extras. User
 * 2 has one claimed live; tapping it must pass package 303 and 100 in live_steraming. User 1 has
 * one CPE course, whose row shows teacher, joined count, CPE hours and study period. Tapping that
 * course must pass package 601 with course_source education_CPE.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.EducationActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewBroadcasActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyLivesAndCpeTest extends BackendTestBase {

    @Test
    public void claimedLiveOpensTheLivePlayer() {
        // This test runs as user 2 and expects exactly one claimed live for that user.
        BackendTestBase.logIn(2);
        NewBroadcasActivity screen = Robolectric.buildActivity(NewBroadcasActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);

        BackendTestBase.row(screen.recyclerView, 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(303, player.getIntExtra("course_PackageId", 0));
        // live_steraming is read as an int extra, and 100 is the value the test expects.
        assertEquals(100, player.getIntExtra("live_steraming", 0));
    }

    @Test
    public void cpeCourseOpensThePlayerAsCpe() {
        BackendTestBase.logIn(1);
        EducationActivity screen = Robolectric.buildActivity(EducationActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);
        // The row is fetched once and used for the four label checks and the click.
        View course = BackendTestBase.row(screen.recyclerView, 0);
        assertEquals("Teacher: Zhang Wei", ((TextView) course.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals("320 joined", ((TextView) course.findViewById(R.id.tv_join_num)).getText().toString());
        assertEquals("4 CPE hours", ((TextView) course.findViewById(R.id.tv_cpe)).getText().toString());
        assertEquals("Study period: 30 days", ((TextView) course.findViewById(R.id.tv_day)).getText().toString());

        course.performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        // The CPE course id travels in the same course_PackageId extra used for bought packages.
        assertEquals(601, player.getIntExtra("course_PackageId", 0));
        // course_source is what tells this player start apart from a bought course's start.
        assertEquals("education_CPE", player.getStringExtra("course_source"));
    }
}
