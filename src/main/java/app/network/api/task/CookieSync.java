package app.network.api.task;

/**
 * The cookie text shared with the network layer, and the last snapshot of it that was flushed.
 */
public class CookieSync {
    /**
     * Volatile, so a write from one thread is seen by readers on others.
     */
    public static volatile String cookieString;
    public static volatile Snapshot saved;

    public static String getCookieString() {
        return cookieString;
    }

    public static void save(Snapshot snapshot) {
        saved = snapshot;
    }

    public static class Snapshot {
        public final String cookies;
        public final long time;

        public Snapshot(String cookies) {
            this.cookies = cookies;
            // The time the snapshot was made, in epoch milliseconds.
            this.time = System.currentTimeMillis();
        }
    }
}
