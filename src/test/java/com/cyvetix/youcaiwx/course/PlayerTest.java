/*
 * Tests the video player through openPlayer, which opens package 11 at plate "1". For bought user
 * 1 it waits until playback starts, then checks the first video's id and duration and that the pay
 * overlay is hidden. It then seeks to two minutes and pauses the activity, and waits for the watch
 * record the backend stores. For user 2 it checks that the server's buy state overrides the
 * extras.
 */
package com.cyvetix.youcaiwx.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends BackendTestBase {

    @Test
    public void boughtPackagePlaysTheFirstVideoAndReportsWhereItStopped() {
        BackendTestBase.logIn(1);
        ActivityController<VideoPlayPageActivity> controller = openPlayer(1);
        VideoPlayPageActivity player = controller.get();
        // Each poll runs the looper first, so player callbacks have a chance to move the state to
        // Started.
        await(() -> player.player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started);

        assertEquals(5001, player.videoId);
        assertEquals(750000, player.player.getDuration());
        assertEquals(View.GONE, player.linearPayCourse.getVisibility());

        player.player.seekTo(120000);
        controller.pause();
        await(() -> store().find("course_watch", "video_id", 5001) != null);
        JsonObject watched = store().find("course_watch", "video_id", 5001);
        // seekTo took 120000 ms and the stored watch_time is 120, so the position is reported in
        // seconds.
        assertEquals(120, watched.get("watch_time").getAsInt());
        assertEquals(0, watched.get("status").getAsInt());
    }

    @Test
    public void packageTheServerCallsUnboughtShowsThePayOverlayAndPlaysNothing() {
        // User 2 has not bought package 11, whatever the extras say.
        BackendTestBase.logIn(2);
        VideoPlayPageActivity player = openPlayer(1).get();
        await(() -> player.linearPayCourse.getVisibility() == View.VISIBLE);
        // Also waiting for courseDir lets the catalogue reply land before the assertions run.
        await(() -> player.courseDir != null);

        assertEquals(0, player.buyState);
        assertNull(player.player.getMediaInfo());
        // No play_auths row means no play authorisation was requested for the unbought package.
        assertTrue(store().rows("play_auths").isEmpty());
    }
}
