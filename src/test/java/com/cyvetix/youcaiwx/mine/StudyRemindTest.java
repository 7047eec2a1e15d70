/*
 * Covers the study reminder screen in four cases: turning reminders on, a status that shows the
 * error page, a turn-on refused after focus changes, and a reminder already on. Each test waits
 * for screen.focus to be 1, or for the error view, before acting, and reads the learn_reminds row
 * of the store.
 */
package com.cyvetix.youcaiwx.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.study.StudyRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyRemindTest extends BackendTestBase {

    @Test
    public void aFollowerTurnsTheRemindersOn() {
        BackendTestBase.logIn(1);
        StudyRemindActivity screen = Robolectric.buildActivity(StudyRemindActivity.class).setup().get();
        // focus is 1 only after the status loads, so the start button is pressed on a loaded
        // screen.
        await(() -> screen.focus == 1);

        screen.findViewById(R.id.constitution_start_button).performClick();
        await(() -> store().find("learn_reminds", "user_id", 1).get("learn_remind").getAsInt() == 1);
        // Once on, the again button must be visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constitution_again_button).getVisibility());
    }

    @Test
    public void aRefusedStatusShowsTheErrorPage() {
        BackendTestBase.logIn(0);
        StudyRemindActivity screen = Robolectric.buildActivity(StudyRemindActivity.class).setup().get();
        // The error page counts as shown once the loading layout has cached a view under its error
        // layout id.
        await(() -> screen.loadingLayout.viewCache.containsKey(screen.loadingLayout.errorLayoutId));
    }

    @Test
    public void aRefusedTurnOnLeavesTheScreenUp() {
        BackendTestBase.logIn(1);
        StudyRemindActivity screen = Robolectric.buildActivity(StudyRemindActivity.class).setup().get();
        await(() -> screen.focus == 1);
        // The store now differs from what the screen loaded, so the turn-on request meets focus 2.
        store().find("learn_reminds", "user_id", 1).addProperty("focus", 2); // unfollowed meanwhile

        screen.findViewById(R.id.constitution_start_button).performClick();
        // A refusal gives nothing to wait for, so the test settles for 1500 and checks
        // learn_remind is still 2.
        MineTestSupport.settle(1500);
        assertEquals(2, store().find("learn_reminds", "user_id", 1).get("learn_remind").getAsInt());
    }

    @Test
    public void aReminderAlreadyOnOffersOnlyTheCloseButton() {
        BackendTestBase.logIn(1);
        // Seeding learn_remind 1 before the screen is built makes it open in the on state.
        store().find("learn_reminds", "user_id", 1).addProperty("learn_remind", 1);
        StudyRemindActivity screen = Robolectric.buildActivity(StudyRemindActivity.class).setup().get();
        await(() -> screen.focus == 1);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.constitution_again_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.constitution_start_button).getVisibility());
    }
}
