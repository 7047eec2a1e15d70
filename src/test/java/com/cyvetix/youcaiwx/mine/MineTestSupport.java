package com.cyvetix.youcaiwx.mine;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** A looper wait, for the Mine tab's tests. */
final class MineTestSupport {
    private MineTestSupport() {
    }

    /** Runs the main looper for a while, for replies that change nothing a test could wait on. */
    static void settle(long millis) {
        // The deadline uses wall-clock time. Each pass runs the main looper so that replies posted
        // to it are handled.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
