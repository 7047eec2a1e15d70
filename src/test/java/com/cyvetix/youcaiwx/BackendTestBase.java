package com.cyvetix.youcaiwx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.net.http.HttpClient;
import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import backend.Store;

/**
 * Base for tests that talk to the stubs/ backend: starts it once on a free loopback port, points
 * the app's HTTP client at it (system property backend.url), and before each test puts the seed
 * data back and empties the client's reply cache. await(...) runs the main looper until the
 * callbacks have delivered what a test waits for. butterknife's DebouncingOnClickListener turns
 * clicks back on by a message on the main looper, which is lost when a test ends before it runs:
 * each test starts with clicks enabled and ends by running what it left on the looper.
 */
public abstract class BackendTestBase {
    private static Backend backend;

    @Before
    public void startBackend() throws IOException {
        synchronized (BackendTestBase.class) {
            if (backend == null) {
                backend = Backend.start(0);
            }
        }
        backend.reset();
        System.setProperty(HttpClient.BACKEND_PROPERTY, backend.url());
        HttpClient.clearCache();
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void settleLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Backend backend() {
        return backend;
    }

    /** The backend's data, for arranging a test and for checking what writes changed. */
    protected static Store store() {
        return backend.store();
    }

    /** Runs the main looper until condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier condition) {
        await(condition, 10_000);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend's reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
