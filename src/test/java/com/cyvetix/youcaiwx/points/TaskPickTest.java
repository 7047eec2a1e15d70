/*
 * Checks that a plan challenge with no picked task sends the start button to the section picker
 * and stores the section chosen there. The challenge screen passes its status to the picker as
 * coursePlan_status. The picker's first tab fragment lists two sections, and submitting the second
 * one writes an integral_task_picks row and closes the picker.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;
import com.cyvetix.youcaiwx.module.integral.SelecteActivity;
import com.cyvetix.youcaiwx.module.integral.fragment.SelecteFargemnt;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TaskPickTest extends BackendTestBase {

    @Test
    public void planChallengeWithoutTaskPicksASectionOfAnOwnedCourse() {
        logIn(1);
        // Status 1 opens the challenge as a plan challenge and is passed on to the picker
        // unchanged.
        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent().putExtra("status", 1)).setup().get();
        // The start button gets its listener only once the challenge data has loaded, so clicking
        // any earlier would do nothing.
        await(() -> challenge.coursePlanStartButton.hasOnClickListeners());
        challenge.coursePlanStartButton.performClick();
        Intent pick = shadowOf(challenge).getNextStartedActivity();
        assertEquals(SelecteActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("coursePlan_status", 0));

        SelecteActivity screen = Robolectric.buildActivity(SelecteActivity.class, pick).setup().get();
        // Two tabs mean the owned courses have loaded; the first tab's fragment is taken from the
        // screen's fragment list.
        await(() -> screen.tabLayout.getTabCount() == 2);
        SelecteFargemnt first = (SelecteFargemnt) screen.fragments.get(0);
        // The fragment's list can be null until its view is made, and a section id of 0 means the
        // rows are not yet filled with loaded data, so all three conditions are waited on
        // together.
        await(() -> first.recyclerView != null && count(first.recyclerView) == 2
                && first.sectionList.get(0).getSection_id() != 0);
        // Choosing the second row and submitting should store section 1112 for user 1.
        row(first.recyclerView, 1).performClick();
        first.submitButton.performClick();
        await(screen::isFinishing);
        JsonObject row = store().find("integral_task_picks", "user_id", 1);
        assertEquals("1112", Store.text(row, "section_id"));
        // The stored pick gets prize_status "1", and the chosen row stays marked as checked in the
        // fragment's list.
        assertEquals("1", Store.text(row, "prize_status"));
        assertTrue(first.sectionList.get(1).isChecked());
    }
}
