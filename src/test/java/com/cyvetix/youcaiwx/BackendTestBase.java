package com.cyvetix.youcaiwx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import backend.Backend;
import butterknife.internal.DebouncingOnClickListener;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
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
        // The lock makes sure only one backend is started even when tests run on several threads.
        synchronized (BackendTestBase.class) {
            if (backend == null) {
                // Port 0 lets the system pick a free port, which url() then reports.
                backend = Backend.start(0);
            }
        }
        // Restores the seed data so writes from one test never reach the next.
        backend.reset();
        // This must be set before any activity is built, so that its requests go to this backend.
        System.setProperty(HttpClient.BACKEND_PROPERTY, backend.url());
        // Replies cached while an earlier test ran would otherwise be served in place of the fresh
        // seed data.
        HttpClient.clearCache();
    }

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        // enabled is a static field, which is why setBoolean is given a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void settleLooper() {
        // Runs anything the test left queued, including the message that turns clicks back on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Backend backend() {
        return backend;
    }

    /** The backend's data, for arranging a test and for checking what writes changed. */
    protected static Store store() {
        return backend.store();
    }

    /** Drops the helper kept from an earlier test, then stores the user as logged in (0: logged out). */
    public static PreferenceHelper logIn(int userId) {
        // A helper kept from an earlier test could belong to another application instance, so
        // getInstance is made to build a new one.
        PreferenceHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        prefs.putInt("user_id", userId);
        prefs.putBoolean("is_login", userId != 0);
        return prefs;
    }

    /** Opens the player on package 11's first plate with the given buy state (1: bought). */
    public static ActivityController<VideoPlayPageActivity> openPlayer(int buyState) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayPageActivity.class)
                .putExtra("course_PackageId", 11).putExtra("course_buy_state", buyState).putExtra("plate_id", "1");
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(VideoPlayPageActivity.class, intent).setup();
    }

    public static int count(RecyclerView list) {
        // A list without an adapter counts as 0 rows instead of throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the list out so its rows exist, and returns row position. */
    public static View row(RecyclerView list, int position) {
        // A 1080×4000 exact size lays out enough rows for the low positions the tests use. A row
        // that is not laid out gives a null holder, and this line throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until condition holds; fails after 30 seconds. */
    public static void await(BooleanSupplier condition) {
        await(condition, 30_000);
    }

    public static void await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Idling delivers the callbacks that were posted. The sleep below gives the backend's
            // reply time to arrive between checks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is always checked at least once before the deadline can fail the wait.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the backend's reply");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the caller before failing.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
