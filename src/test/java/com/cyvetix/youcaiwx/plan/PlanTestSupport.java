package com.cyvetix.youcaiwx.plan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;

/** Log-in state as the app keeps it, and a tap on a list row, for the study-plan tests. */
final class PlanTestSupport {
    private PlanTestSupport() {
    }

    /** Drops the helper kept from an earlier test, then stores the user as logged in. */
    static void logIn(int userId) {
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
}
