/*
 * Adapts a Canceller to the Future interface: the first cancel call runs the canceller's onCancel
 * hook and records the cancellation, which isCancelled then reports. Result retrieval and isDone
 * throw a RuntimeException instead of returning a value.
 */
package app.request.future;

import app.network.api.EventMarker;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CancelableFuture implements Future {
    public Canceller canceller;
    public boolean cancelled;

    public CancelableFuture(Canceller canceller) {
        this.canceller = canceller;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The flag stops onCancel from running again on repeated calls; mayInterruptIfRunning is
        // ignored, and true is returned even when already cancelled.
        if (!this.cancelled) {
            this.canceller.onCancel();
            this.cancelled = true;
        }
        return true;
    }

    public EventMarker fetchResponse() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    public EventMarker fetchResponseTimed() throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // fetchResponse always throws, so the next line is never reached.
        fetchResponse();
        throw null;
    }

    @Override
    public Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        fetchResponseTimed();
        throw null;
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException("NOT SUPPORT!");
    }
}
