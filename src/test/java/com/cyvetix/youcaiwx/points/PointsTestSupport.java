/*
 * Shared helpers for the points tests. They read a user's balance from the backend store, seed
 * sign-in and watched-video rows, and read a text view out of a list row. The seeding helpers only
 * insert rows, so tests call them after logging in and before building the screens that read those
 * rows.
 */
package com.cyvetix.youcaiwx.points;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.BackendTestBase;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import backend.Store;

/** Backend rows and a list row's text for the points screens' tests. */
final class PointsTestSupport {
    private PointsTestSupport() {
    }

    /**
     * The users row's integral field is parsed as an int, so a non-numeric value throws
     * NumberFormatException and fails the test.
     */
    static int balance(Store store, int userId) {
        return Integer.parseInt(Store.text(store.find("users", "id", userId), "integral"));
    }

    /**
     * The date is written as LocalDate's ISO text for today minus daysAgo, so 0 means today and 1
     * means yesterday.
     */
    static void signedDaysAgo(Store store, int userId, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("date", LocalDate.now().minusDays(daysAgo).toString());
        store.insert("sign_ins", row);
    }

    /**
     * Status 1 is the value written for a watched video; the same row shape is what
     * UnfinishedWorkTest relies on to show a video as done.
     */
    static void watched(Store store, int userId, int videoId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("video_id", videoId);
        row.addProperty("status", 1);
        store.insert("course_watch", row);
    }

    /** The text of view id in row position of the list. */
    static String text(RecyclerView list, int position, int id) {
        // The view at id is cast to TextView, so an id that names another kind of view throws
        // ClassCastException.
        return ((TextView) BackendTestBase.row(list, position).findViewById(id)).getText().toString();
    }
}
