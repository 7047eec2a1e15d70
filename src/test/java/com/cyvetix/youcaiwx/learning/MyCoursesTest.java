/*
 * Checks the my-courses screens for user 1. MeMineCourseActivity must show one bought course with
 * its joined count and study period. Tapping that course must start the player with package 11 and
 * plate_id "1". MineCourseActivity has a courses tab and a CPE tab. The second tab's list is
 * reached through the fragment manager after switching pages.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.MeMineCourseActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineCourseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCoursesTest extends BackendTestBase {

    @Test
    public void boughtCourseOpensThePlayerOnItsFirstPlate() {
        BackendTestBase.logIn(1);
        MeMineCourseActivity screen = Robolectric.buildActivity(MeMineCourseActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);
        // The row is fetched once and used for both label checks and the click.
        View course = BackendTestBase.row(screen.recyclerView, 0);
        assertEquals("1 joined", ((TextView) course.findViewById(R.id.tv_course_students_num)).getText().toString());
        assertEquals("Study period: 120 days", ((TextView) course.findViewById(R.id.tv_study_days)).getText().toString());

        course.performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), player.getComponent().getClassName());
        // The package id travels as an int extra named course_PackageId.
        assertEquals(11, player.getIntExtra("course_PackageId", 0));
        // plate_id is read as a string, so an int extra under that name would fail this check.
        assertEquals("1", player.getStringExtra("plate_id"));
    }

    @Test
    public void tabsListCoursesAndCpeCourses() {
        BackendTestBase.logIn(1);
        MineCourseActivity screen = Robolectric.buildActivity(MineCourseActivity.class).setup().get();
        // The first tab's list is found through the pager's first child view.
        RecyclerView courses = screen.viewPager.getChildAt(0).findViewById(R.id.layout_recyclerView);
        await(() -> BackendTestBase.count(courses) == 1);

        screen.viewPager.setCurrentItem(1);
        // Assumes the second tab's fragment is at index 1 in the manager's list. Its view holds a
        // list with the same id as the first tab's, so it is looked up within that view.
        RecyclerView cpe = screen.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.layout_recyclerView);
        await(() -> BackendTestBase.count(cpe) == 1);
    }
}
