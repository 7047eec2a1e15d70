/*
 * Tests the course tab of the main screen against the backend seed data. openCourseTab starts
 * MainActivity on tab index 2 and waits for its ClassFragment to hold two pages. It then keeps
 * laying out the window until the first page's list exists and holds two courses. One test checks
 * the bought course's row texts and that tapping it opens the plate screen for package 11 with buy
 * state 1. The other checks that a logged-out tap leads to login.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.CoursePlateActivity;
import com.cyvetix.youcaiwx.module.course.fragment.CourseChildListFragment;
import com.cyvetix.youcaiwx.module.login.LoginActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.module.main.fragment.ClassFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogueTest extends BackendTestBase {

    public CourseChildListFragment openCourseTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("index", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ClassFragment tab = (ClassFragment) main.fragments[2];
        // pages fills only after a backend reply, so waiting for exactly two avoids taking a page
        // from a list that is still being built.
        await(() -> tab.pages.size() == 2);
        CourseChildListFragment courseList = (CourseChildListFragment) tab.pages.get(0);
        await(() -> {
            // The layout runs inside the condition because recyclerView can stay null until the
            // pager has been measured and has built its page.
            CourseTestSupport.layout(main.getWindow().getDecorView());
            return courseList.recyclerView != null && BackendTestBase.count(courseList.recyclerView) == 2;
        });
        return courseList;
    }

    @Test
    public void courseTabListsASubjectsCoursesAndOpensThePlate() {
        BackendTestBase.logIn(1);
        CourseChildListFragment courseList = openCourseTab();
        View bought = BackendTestBase.row(courseList.recyclerView, 0);
        assertEquals("Teacher: Li Ming", ((TextView) bought.findViewById(R.id.tv_course_teacher)).getText().toString());
        assertEquals("Study period: 120 days", ((TextView) bought.findViewById(R.id.tv_study_days)).getText().toString());
        // Row 1 is the second seeded course, and its status shows a price with two decimals
        // instead of a bought state.
        assertEquals("¥980.00", ((TextView) BackendTestBase.row(courseList.recyclerView, 1).findViewById(R.id.tv_course_status)).getText().toString());

        bought.performClick();
        Intent plate = shadowOf(courseList.getActivity()).getNextStartedActivity();
        assertEquals(CoursePlateActivity.class.getName(), plate.getComponent().getClassName());
        assertEquals(11, plate.getIntExtra("course_PackageId", 0));
        assertEquals(1, plate.getIntExtra("course_buy_state", 0));
    }

    @Test
    public void loggedOutTapGoesToLogin() {
        BackendTestBase.logIn(0);
        CourseChildListFragment courseList = openCourseTab();

        // Logged out, the tap on row 1 has to open login instead of the plate screen.
        BackendTestBase.row(courseList.recyclerView, 1).performClick();
        Intent login = shadowOf(courseList.getActivity()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }
}
