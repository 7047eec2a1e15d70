package com.cyvetix.youcaiwx.points;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import app.common.core.util.prefs.PreferenceHelper;
import backend.Store;

/** Log-in state, backend rows and list helpers for the points screens' tests. */
final class PointsTestSupport {
    private PointsTestSupport() {
    }

    /** Drops the helper kept from an earlier test, then stores the user as logged in. */
    static void logIn(int userId) {
        PreferenceHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("user_id", userId);
        prefs.putBoolean("is_login", userId != 0);
    }

    static int balance(Store store, int userId) {
        return Integer.parseInt(Store.text(store.find("users", "id", userId), "integral"));
    }

    static void signedDaysAgo(Store store, int userId, int daysAgo) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("date", LocalDate.now().minusDays(daysAgo).toString());
        store.insert("sign_ins", row);
    }

    static void watched(Store store, int userId, int videoId) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", userId);
        row.addProperty("video_id", videoId);
        row.addProperty("status", 1);
        store.insert("course_watch", row);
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
}
