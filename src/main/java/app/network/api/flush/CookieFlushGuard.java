/*
 * Runs b.a().d() at most once while flushed is still false; the atomic compare-and-set flips it,
 * so repeat calls skip.
 */
package app.network.api.flush;

import anet.channel.monitor.b;

import java.util.concurrent.atomic.AtomicBoolean;

public class CookieFlushGuard {

    public static AtomicBoolean flushed = new AtomicBoolean(false);

    // 只在第一次调用时执行
    public static synchronized void flush() {
        if (flushed.compareAndSet(false, true)) {
            b.a().d();
        }
    }
}
