/*
 * Shows what the challenge screen offers once a task is already picked. A pick for course 111,
 * package 11 and section 1111 is seeded, along with a watch of video 5001. With a pick present,
 * the start button opens a bottom dialog instead of the picker, and its right button leads to the
 * list of the task's videos, where one row plays a video. The third go button on the same
 * challenge screen then opens the course's chapter record.
 */
package com.cyvetix.youcaiwx.points;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;
import com.cyvetix.youcaiwx.module.integral.IncompleActivity;
import com.cyvetix.youcaiwx.module.integral.NocompleteActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UnfinishedWorkTest extends BackendTestBase {

    @Test
    public void pickedTaskListsItsVideosAndTheCourseChapters() {
        logIn(1);
        JsonObject pick = new JsonObject();
        pick.addProperty("user_id", 1);
        pick.addProperty("course_id", 111);
        pick.addProperty("package_id", 11);
        pick.addProperty("section_id", 1111);
        // The seeded pick is what makes the start button show the dialog rather than the section
        // picker that TaskPickTest reaches.
        store().insert("integral_task_picks", pick);
        // Video 5001 is the only watch seeded, and the list is expected to show its first row as
        // done and its second as not done.
        PointsTestSupport.watched(store(), 1, 5001);

        ChallengeActivity challenge = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent().putExtra("status", 1)).setup().get();
        await(() -> challenge.coursePlanStartButton.hasOnClickListeners());
        challenge.coursePlanStartButton.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.bottom_dialog_right).performClick();
        Intent videos = shadowOf(challenge).getNextStartedActivity();
        // The video list is opened with the picked course's id, 111.
        assertEquals(111, videos.getIntExtra("course_id", 0));

        IncompleActivity screen = Robolectric.buildActivity(IncompleActivity.class, videos).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        await(() -> count(list) == 2);
        assertEquals("已完成", PointsTestSupport.text(list, 0, R.id.statusText));
        assertEquals("未完成", PointsTestSupport.text(list, 1, R.id.statusText));
        // Tapping the unfinished second row starts the player with that row's video id, "vid5002".
        row(list, 1).performClick();
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("vid5002", play.getStringExtra("VideoId"));

        // The challenge activity is still live after the earlier screens were built, so its third
        // go button can be clicked directly.
        challenge.findViewById(R.id.course_challenge_go_3_button).performClick();
        Intent chapters = shadowOf(challenge).getNextStartedActivity();
        NocompleteActivity record = Robolectric.buildActivity(NocompleteActivity.class, chapters).setup().get();
        RecyclerView sections = record.findViewById(R.id.recyclerview);
        await(() -> count(sections) == 2);
        // The chapter record lists two sections and the first is expected to show as not done.
        assertEquals("未完成", PointsTestSupport.text(sections, 0, R.id.sectionStatusText));
    }
}
