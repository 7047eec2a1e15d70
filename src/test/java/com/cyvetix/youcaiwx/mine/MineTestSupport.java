package com.cyvetix.youcaiwx.mine;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;

import static org.robolectric.Shadows.shadowOf;

/** Log-in state as the app keeps it, and list helpers, for the Mine tab's tests. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Drops the helper kept from an earlier test, then stores the user as logged in (0: out). */
    static PreferenceHelper logIn(int userId) {
        PreferenceHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("user_id", userId);
        prefs.putBoolean("is_login", userId != 0);
        return prefs;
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
