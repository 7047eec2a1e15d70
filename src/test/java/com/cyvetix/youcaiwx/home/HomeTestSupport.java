package com.cyvetix.youcaiwx.home;

/** Lets replies arrive that change nothing a test could wait on, for the home tab's tests. */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    /** Runs the main looper for a while, for replies that change nothing a test could wait on. */
    static void settle(long millis) {
        // Wall-clock deadline, so a millis of zero or less returns without idling once.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops early instead of swallowing it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

}
