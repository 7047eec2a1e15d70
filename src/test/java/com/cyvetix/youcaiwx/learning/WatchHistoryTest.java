/*
 * Checks the watch-record screens: a record reopens the player with its video's ids, a record of
 * an unbought course starts nothing, load more appends the next page, and the CPE history marks
 * finished videos. Each test logs in user 1 and inserts rows built by LearningTestSupport.watched
 * into the backend's course_watch table before the screen loads them.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.CPEWatchTheRecordActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewWatchTheRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WatchHistoryTest extends BackendTestBase {

    @Test
    public void watchedVideoReopensThePlayerThere() {
        BackendTestBase.logIn(1);
        store().insert("course_watch", LearningTestSupport.watched(1, 5001, 11, 111, 1111));
        NewWatchTheRecordActivity screen = Robolectric.buildActivity(NewWatchTheRecordActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);

        BackendTestBase.row(screen.recyclerView, 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoPlayPageActivity.class.getName(), player.getComponent().getClassName());
        // The video_id and section_id extras echo the 5001 and 1111 given to watched; the VideoId
        // string comes with the record.
        assertEquals(5001, player.getIntExtra("video_id", 0));
        assertEquals("vid5001", player.getStringExtra("VideoId"));
        assertEquals(1111, player.getIntExtra("section_id", 0));
    }

    @Test
    public void videoOfAnUnboughtCourseDoesNotPlay() {
        BackendTestBase.logIn(1);
        store().insert("course_watch", LearningTestSupport.watched(1, 5005, 12, 121, 1211));
        NewWatchTheRecordActivity screen = Robolectric.buildActivity(NewWatchTheRecordActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);

        BackendTestBase.row(screen.recyclerView, 0).performClick();
        // The row is listed, but the tap starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        BackendTestBase.logIn(1);
        for (int i = 0; i < 11; i++) {
            // i % 3 cycles the videos 5001 to 5003, and repeats stay separate rows: 11 in all, 10
            // on the first page and the eleventh after load more.
            store().insert("course_watch", LearningTestSupport.watched(1, 5001 + i % 3, 11, 111, 1111));
        }
        NewWatchTheRecordActivity screen = Robolectric.buildActivity(NewWatchTheRecordActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 10);

        screen.refreshLayout.autoLoadMore();
        await(() -> BackendTestBase.count(screen.recyclerView) == 11);
    }

    @Test
    public void cpeHistoryMarksFinishedVideos() {
        BackendTestBase.logIn(1);
        com.google.gson.JsonObject done = LearningTestSupport.watched(1, 7001, 601, 601, 7101);
        // Status 1 is what the row shows as Finished.
        done.addProperty("status", 1);
        store().insert("course_watch", done);
        CPEWatchTheRecordActivity screen = Robolectric.buildActivity(CPEWatchTheRecordActivity.class).setup().get();
        await(() -> BackendTestBase.count(screen.recyclerView) == 1);
        android.widget.TextView status = BackendTestBase.row(screen.recyclerView, 0).findViewById(com.cyvetix.youcaiwx.R.id.tv_status);
        assertEquals("Finished", status.getText().toString());

        // The CPE list opens the player the same way, with the record's video id.
        BackendTestBase.row(screen.recyclerView, 0).performClick();
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(7001, player.getIntExtra("video_id", 0));
    }
}
