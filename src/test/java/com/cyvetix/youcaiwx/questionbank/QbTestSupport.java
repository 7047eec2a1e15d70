package com.cyvetix.youcaiwx.questionbank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Taps, layout and started screens, for the question bank's tests. */
final class QbTestSupport {
    private QbTestSupport() {
    }

    /** Measures and lays out a list, so it counts the rows its adapter has now. */
    static void layOut(View list) {
        // The list gets an exact 1080 by 4000 size, so a few rows all fit and are laid out.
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
        // After group 0 is expanded, flat position 0 is the group and position 1 is its first
        // child.
        list.expandGroup(0);
        layOut(list);
        // The row view passed is null, so the click listener must not need it.
        list.performItemClick(null, 1, 0);
    }

    /** The screen that activity started last, checked to be of class expected. */
    static Intent started(Activity activity, Class<?> expected) {
        // Each call consumes the next recorded intent. If nothing was started, getComponent throws
        // NullPointerException rather than failing the assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
