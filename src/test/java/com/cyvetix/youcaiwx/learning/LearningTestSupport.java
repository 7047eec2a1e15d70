package com.cyvetix.youcaiwx.learning;

import android.os.Looper;

import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;

/** A watch-progress row and a looper wait, for the "my learning" tests. */
final class LearningTestSupport {
    private LearningTestSupport() {
    }

    /** A progress row as the player leaves it (table course_watch). */
    static JsonObject watched(int userId, int videoId, int packageId, int courseId, int sectionId) {
        // Fixed watch_time 120 and status 0. Only the ids vary.
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("video_id", videoId);
        row.addProperty("package_id", packageId);
        row.addProperty("course_id", courseId);
        row.addProperty("section_id", sectionId);
        row.addProperty("watch_time", 120);
        row.addProperty("status", 0);
        return row;
    }

    /** Runs the main looper for a while, for replies that change nothing a test could wait on. */
    static void settle(long millis) {
        // Wall-clock deadline, so a millis of zero or less does no idling.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and returns early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
