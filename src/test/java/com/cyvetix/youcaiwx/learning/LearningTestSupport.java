package com.cyvetix.youcaiwx.learning;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.common.core.util.prefs.PreferenceHelper;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/** Log-in state as the app keeps it, and list helpers, for the "my learning" tests. */
final class LearningTestSupport {
    private LearningTestSupport() {
    }

    /** Stores the user as logged in, with a fresh preference helper and bound clicks re-armed. */
    static void logIn(int userId) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        PreferenceHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("user_id", userId);
        prefs.putBoolean("is_login", userId != 0);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist, and returns row position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A progress row as the player leaves it (table course_watch). */
    static JsonObject watched(int userId, int videoId, int packageId, int courseId, int sectionId) {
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
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
