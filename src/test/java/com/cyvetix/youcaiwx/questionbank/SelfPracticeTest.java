/*
 * Drives the self-practice flow under Robolectric: log in, pick a question count, pick a section,
 * pick knowledge points, then check that the practice screen holds questions. Each screen is built
 * from the Intent that the previous screen started, so the screens are linked only through the
 * extras the test reads and asserts on. Data arrives asynchronously, so the test waits with await
 * before it reads each list.
 */
package com.cyvetix.youcaiwx.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.questionbank.activity.SelfServiceActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.SelfServiceChildListActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.SelfServiceListActivity;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelfPracticeTest extends BackendTestBase {

    @Test
    public void countThenKnobThenPointsStartAPractice() {
        // Runs before any activity is set up, so every screen below starts with user 1 logged in.
        BackendTestBase.logIn(1);
        SelfServiceActivity count = Robolectric.buildActivity(SelfServiceActivity.class,
                new Intent().putExtra("course_id", 11)).setup().get();
        // Choosing the first row is what later reaches the list screen as the "num" extra of 5.
        BackendTestBase.row(count.recyclerview, 0).performClick();
        QbTestSupport.tap(count.btnNext);
        Intent listIntent = QbTestSupport.started(count, SelfServiceListActivity.class);
        assertEquals(5, listIntent.getIntExtra("num", 0));

        SelfServiceListActivity list = Robolectric.buildActivity(SelfServiceListActivity.class, listIntent).setup().get();
        // Sections load asynchronously, so the test waits until both are present before it reads
        // the first one.
        await(() -> list.sections.size() == 2);
        // Correct and have come back as text, so they are compared with the string "50", not a
        // number.
        assertEquals("50", list.sections.get(0).getCorrect());
        assertEquals("50", list.sections.get(0).getHave());
        QbTestSupport.tapFirstChild(list.listView);
        Intent childIntent = QbTestSupport.started(list, SelfServiceChildListActivity.class);

        SelfServiceChildListActivity points = Robolectric.buildActivity(SelfServiceChildListActivity.class, childIntent).setup().get();
        await(() -> points.points.size() == 2);
        QbTestSupport.tap(points.btnNext);
        // With no point checked, tapping Next must start nothing, so the next started activity has
        // to be null.
        assertFalse(org.robolectric.Shadows.shadowOf(points).peekNextStartedActivity() != null);
        // Checks the first point on its data, not in the view, so the second tap on Next starts
        // the practice with know_ids "1".
        points.points.get(0).setChecked(true);
        QbTestSupport.tap(points.btnNext);
        Intent practice = QbTestSupport.started(points, TESTMODEActivity.class);
        assertEquals("1", practice.getStringExtra("know_ids"));

        TESTMODEActivity test = Robolectric.buildActivity(TESTMODEActivity.class, practice).setup().get();
        // The questions are counted only after the pager has an adapter; before that, the list can
        // still be empty.
        await(() -> test.viewPager.getAdapter() != null);
        assertEquals(2, test.getQuestionList().size());
    }
}
