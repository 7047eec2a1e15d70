package com.cyvetix.youcaiwx.questionbank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import org.robolectric.RuntimeEnvironment;

import app.common.core.util.prefs.PreferenceHelper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Log-in state as the app keeps it, list rows and started screens, for the question bank's tests. */
final class QbTestSupport {
    private QbTestSupport() {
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
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Measures and lays out a list, so it counts the rows its adapter has now. */
    static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** Taps a view after running what the main looper holds: a bound button takes one tap per
     * looper turn (ButterKnife's debounce lets clicks through again from a posted task). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Taps the first child of the first group of an expandable list. */
    static void tapFirstChild(ExpandableListView list) {
        list.expandGroup(0);
        layOut(list);
        list.performItemClick(null, 1, 0);
    }

    /** The screen that activity started last, checked to be of class expected. */
    static Intent started(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
