/*
 * Seeds twelve watch records for user 1 on plan 1 and checks that the learning record list pages
 * them and replays a video. The list shows ten, then two more after load-more, and a row tap
 * starts the player with course 111, video id vid5001 and source watch_learnPlan.
 */
package com.cyvetix.youcaiwx.plan;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.evralin.LearingRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LearningRecordTest extends BackendTestBase {

    @Test
    public void videosPlayedFromAPlanAreListedAndPlayAgain() {
        logIn(1);
        JsonObject watched = new JsonObject();
        watched.addProperty("user_id", 1);
        watched.addProperty("video_id", 5001);
        watched.addProperty("section_id", 1111);
        watched.addProperty("watch_time", 300);
        watched.addProperty("status", 1);
        watched.addProperty("plan_id", 1);
        watched.addProperty("days", 1);
        // deepCopy gives each insert its own object, so the twelve rows do not share one
        // JsonObject.
        for (int i = 0; i < 12; i++) {
            store().insert("course_watch", watched.deepCopy());
        }

        // ten records a page: load-more reaches the eleventh and twelfth
        LearingRecordActivity records = Robolectric.buildActivity(LearingRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        await(() -> count(list) == 10);
        // Triggers load-more on the refresh layout directly instead of scrolling.
        records.refreshLayout.autoLoadMore();
        await(() -> count(list) == 12);
        row(list, 0).performClick();
        Intent play = shadowOf(records).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), play.getComponent().getClassName());
        // The row holds only video 5001 and section 1111, yet the intent must carry course 111 and
        // the id vid5001.
        assertEquals(111, play.getIntExtra("course_id", 0));
        assertEquals("vid5001", play.getStringExtra("VideoId"));
        assertEquals("watch_learnPlan", play.getStringExtra("course_source"));
    }
}
