/*
 * Drives the offline download flow with Robolectric against the test backend: watch records lead
 * to the player, the player's download button opens the offline screen, and the LitePal rows that
 * screen writes are then read back. downloadOneVideo seeds two watch records and downloads the one
 * at row 0, while downloadFromRecord does the record, player and offline-screen hops and polls
 * LitePal until the video's row has status "1". The tests then tap a completed course, which asks
 * the backend for download rights, and check whether a directory screen is started. LitePal rows
 * and the backend store persist between the steps of a test, so the order of downloads matters.
 */
package com.cyvetix.youcaiwx.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.download.DataBaseCourseListBean;
import com.cyvetix.youcaiwx.entity.download.DataBaseVideoListBean;
import com.cyvetix.youcaiwx.module.course.fragment.DownloadCompletedFragment;
import com.cyvetix.youcaiwx.module.course.player.DownloadComletedDirActivity;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.module.user.activity.NewWatchTheRecordActivity;
import com.cyvetix.youcaiwx.module.user.activity.OfflineCourseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.common.ui.support.helper.util.StorageInfo;
import backend.Handler;

@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest extends BackendTestBase {

    /**
     * With fresh preferences and two watched videos of different courses, opens the newest from the
     * watch record and taps the player's download button: the offline screen downloads it.
     */
    private OfflineCourseActivity downloadOneVideo() {
        // Every seeded row below uses user_id 1, so the records belong to this logged-in user.
        BackendTestBase.logIn(1);
        // Grants storage access up front, so the screens find the permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Inserted in this order, 5001 is the newer record: the list shows it at row 0 and 5004 at
        // row 1, which the second download in the first test relies on.
        for (int videoId : new int[] {5004, 5001}) {
            JsonObject watched = new JsonObject();
            watched.addProperty("user_id", 1);
            watched.addProperty("video_id", videoId);
            watched.addProperty("watch_time", 0);
            store().insert("course_watch", watched);
        }
        OfflineCourseActivity screen = downloadFromRecord(0, "vid5001");
        // The completed list fills asynchronously; waiting for its one row keeps callers from
        // tapping an empty list.
        await(() -> BackendTestBase.count(screen.completedFragment.recyclerView) == 1);
        return screen;
    }

    /** Taps the watch record's row, then the player's download button, and waits for the download. */
    private OfflineCourseActivity downloadFromRecord(int row, String vid) {
        NewWatchTheRecordActivity records = Robolectric.buildActivity(NewWatchTheRecordActivity.class).setup().get();
        // Both callers need exactly the two records seeded by downloadOneVideo; the list loads
        // from the backend after setup, hence the wait.
        await(() -> BackendTestBase.count(records.recyclerView) == 2);
        BackendTestBase.row(records.recyclerView, row).performClick();
        // Robolectric only records started activities, so the player is built from that recorded
        // intent to receive the same extras.
        VideoPlayPageActivity player = Robolectric.buildActivity(VideoPlayPageActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        // The download tap waits until the player's requests have filled both the course directory
        // and the introduction.
        await(() -> player.courseDir != null && player.introduction != null);
        player.findViewById(R.id.down_video).performClick();
        Intent offline = shadowOf(player).getNextStartedActivity();
        // The default 0 makes a missing extra fail here; the offline screen must be asked to open
        // on page 1.
        assertEquals(1, offline.getIntExtra("page", 0));
        OfflineCourseActivity screen = Robolectric.buildActivity(OfflineCourseActivity.class, offline).setup().get();
        // Requiring exactly one row also catches a duplicate save; status "1" marks the finished
        // download, unlike the "0" of the pending row in the first test.
        await(() -> {
            List<DataBaseVideoListBean> rows = LitePal.where("vid = ?", vid).find(DataBaseVideoListBean.class);
            return rows.size() == 1 && "1".equals(rows.get(0).getStatus());
        });
        // The screen opened on page 1; stepping to page 1 and back to 0 leaves it on page 0, whose
        // completedFragment callers then read.
        screen.viewPager.setCurrentItem(1);
        screen.viewPager.setCurrentItem(0);
        return screen;
    }

    /**
     * Downloads videos of two courses, checks each course's stored details, then opens the first
     * completed course and plays its video.
     */
    @Test
    public void downloadedCourseOpensItsVideosWhenRightsAllow() {
        // Robolectric reports 100 blocks in all, 50 free and 20 available for the app's external
        // files directory, giving storage figures for the total checked below.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100, 50, 20);
        // A course still downloading stands first in the table but is not listed.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        DataBaseCourseListBean pending = new DataBaseCourseListBean();
        pending.setCourseId("110");
        pending.save();
        DataBaseVideoListBean part = new DataBaseVideoListBean();
        part.setCourseId("110");
        // Status "0" leaves course 110 unfinished, so the first row tapped later opens course 111.
        part.setStatus("0");
        part.save();
        OfflineCourseActivity first = downloadOneVideo();
        assertEquals(StorageInfo.getTotalSize(first), first.completedFragment.storageTotalText.getText().toString());
        // The second record's video goes under its own course, not the one played before it.
        OfflineCourseActivity screen = downloadFromRecord(1, "vid5004");
        DownloadCompletedFragment finished = screen.completedFragment;
        await(() -> BackendTestBase.count(finished.recyclerView) == 2);
        DataBaseCourseListBean course = LitePal.where("courseId = ?", "111").find(DataBaseCourseListBean.class).get(0);
        assertEquals("Accounting basics", course.getCourseTitle());
        assertEquals("Li Ming", course.getTeacherName());
        assertEquals("Consolidation", LitePal.where("courseId = ?", "112").find(DataBaseCourseListBean.class).get(0).getCourseTitle());
        assertEquals("112", LitePal.where("vid = ?", "vid5004").find(DataBaseVideoListBean.class).get(0).getCourseId());
        BackendTestBase.row(finished.recyclerView, 0).performClick();
        // Waiting for pendingOpen to clear lets the asynchronous rights check finish before the
        // started intent is read.
        await(() -> !finished.pendingOpen);
        Intent dir = shadowOf(screen).getNextStartedActivity();
        assertEquals(DownloadComletedDirActivity.class.getName(), dir.getComponent().getClassName());
        assertEquals("111", dir.getStringExtra("course_id"));

        DownloadComletedDirActivity videos = Robolectric.buildActivity(DownloadComletedDirActivity.class, dir).setup().get();
        assertEquals(1, videos.dirBean.getData().size());
        assertEquals("1.1 What accounting is", videos.dirBean.getData().get(0).getSon().get(0).getVideoName());

        // The downloaded video plays: its rights were checked above, the player asks no buy state.
        videos.listView.performItemClick(null, 1, videos.listView.getItemIdAtPosition(1));
        VideoPlayPageActivity player = Robolectric.buildActivity(VideoPlayPageActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        await(() -> player.player.isPlaying());
        LearningTestSupport.settle(300);
        assertEquals(View.GONE, player.linearPayCourse.getVisibility());
    }

    @Test
    public void expiredRightsKeepTheCourseClosed() {
        JsonObject expired = new JsonObject();
        expired.addProperty("user_id", 1);
        expired.addProperty("course_id", 111);
        // Stored before downloading: the download still succeeds, and only opening course 111 is
        // refused.
        store().insert("download_expired", expired);
        OfflineCourseActivity screen = downloadOneVideo();
        DownloadCompletedFragment finished = screen.completedFragment;
        BackendTestBase.row(finished.recyclerView, 0).performClick();
        await(() -> !finished.pendingOpen);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Empty replies to the status and rights requests open nothing and throw nothing. */
    @Test
    public void emptyRightsRepliesOpenNothing() {
        // The original handlers are kept so finally can restore them for later tests, even if this
        // one fails.
        Handler permissions = backend().router().find("/apps/Personal/downloadPermissions");
        Handler status = backend().router().find("/apps/Personal/downloadStatus");
        AtomicInteger asked = new AtomicInteger();
        backend().router().on("/apps/Personal/downloadPermissions", call -> {
            asked.incrementAndGet();
            return "";
        });
        // downloadOneVideo still completes with empty status replies, so only the tap's outcome is
        // under test.
        backend().router().on("/apps/Personal/downloadStatus", call -> "");
        try {
            OfflineCourseActivity screen = downloadOneVideo();
            BackendTestBase.row(screen.completedFragment.recyclerView, 0).performClick();
            // Exactly one rights request is awaited, then the settle lets any started activity
            // appear before the null check.
            await(() -> asked.get() == 1);
            LearningTestSupport.settle(300);
            assertNull(shadowOf(screen).getNextStartedActivity());
        } finally {
            backend().router().on("/apps/Personal/downloadPermissions", permissions);
            backend().router().on("/apps/Personal/downloadStatus", status);
        }
    }
}
