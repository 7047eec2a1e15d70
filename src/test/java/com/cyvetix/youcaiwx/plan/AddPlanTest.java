/*
 * Tests the add-plan wizard: choose a course from the types 1 list, choose an exam date, and reach
 * the completion screen, which leads to the main screen at index 1. Each screen is built from the
 * intent the previous one started, so the chosen course_id flows to the next. The second test
 * removes the course before submitting and expects a refusal toast with the dates kept.
 */
package com.cyvetix.youcaiwx.plan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.evralin.AddLearningPlanActivity;
import com.cyvetix.youcaiwx.module.evralin.AddLearningPlanCompleteActivity;
import com.cyvetix.youcaiwx.module.evralin.AddLearningTimeActivity;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddPlanTest extends BackendTestBase {

    @Test
    public void aCourseAndAnExamDateMakeAPlan() {
        logIn(1);
        AddLearningPlanActivity courses = Robolectric.buildActivity(AddLearningPlanActivity.class,
                new Intent().putExtra("types", 1)).setup().get();
        RecyclerView courseList = courses.findViewById(R.id.recyclerview);
        // Four courses must load; row 2 must pass course id 121.
        await(() -> count(courseList) == 4);
        row(courseList, 2).performClick();
        courses.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(courses).getNextStartedActivity();
        assertEquals(AddLearningTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(121, next.getIntExtra("course_id", 0));

        // Built from the captured intent, so it loads dates for course 121.
        AddLearningTimeActivity times = Robolectric.buildActivity(AddLearningTimeActivity.class, next).setup().get();
        RecyclerView timeList = times.findViewById(R.id.recyclerview);
        await(() -> count(timeList) == 2);
        // The first date plus next creates a plan over the backend, hence the wait; exactly one
        // plans row for course 121 must exist, holding the first date as test_time.
        row(timeList, 0).performClick();
        times.findViewById(R.id.btn_next).performClick();
        await(() -> shadowOf(times).peekNextStartedActivity() != null);
        Intent done = shadowOf(times).getNextStartedActivity();
        assertEquals(AddLearningPlanCompleteActivity.class.getName(), done.getComponent().getClassName());
        List<JsonObject> plans = store().where("plans", "course_id", 121);
        assertEquals(1, plans.size());
        assertEquals("2031-05-18", plans.get(0).get("test_time").getAsString());

        AddLearningPlanCompleteActivity complete = Robolectric.buildActivity(AddLearningPlanCompleteActivity.class, done).setup().get();
        // The to-learn button must start MainActivity with index 1.
        complete.findViewById(R.id.btn_tolearn).performClick();
        Intent main = shadowOf(complete).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("index", 0));
    }

    @Test
    public void aRefusedPlanIsToldAndKeepsTheExamDates() {
        logIn(1);
        Intent intent = new Intent().putExtra("course_id", 121).putExtra("types", 1);
        AddLearningTimeActivity times = Robolectric.buildActivity(AddLearningTimeActivity.class, intent).setup().get();
        RecyclerView timeList = times.findViewById(R.id.recyclerview);
        await(() -> count(timeList) == 2);
        // Removing course 121 from course_courses after the dates loaded makes the create request
        // fail.
        store().rows("course_courses").removeIf(row -> row.get("id").getAsInt() == 121);
        row(timeList, 1).performClick();
        times.findViewById(R.id.btn_next).performClick();
        String refused = times.getString(R.string.evralin_add_fail);
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Both dates stay listed and no screen was started.
        assertEquals(2, count(timeList));
        assertEquals(null, shadowOf(times).getNextStartedActivity());
    }
}
