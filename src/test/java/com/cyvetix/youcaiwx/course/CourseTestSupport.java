package com.cyvetix.youcaiwx.course;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;

/** Log-in state as the app keeps it, and list rows, for the course tests. */
final class CourseTestSupport {
    private CourseTestSupport() {
    }

    /** Stores the user as logged in (0: logged out). */
    static void logIn(int userId) {
        PreferenceHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("user_id", userId);
        prefs.putBoolean("is_login", userId != 0);
    }

    /** Lays the list out so its rows exist, and returns row position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays a whole screen out, so pagers create their pages. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
