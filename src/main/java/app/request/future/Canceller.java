package app.request.future;

/**
 * What a CancelableFuture runs, once, when it is cancelled.
 */
public interface Canceller {
    /**
     * Takes and returns nothing, so the implementation must hold whatever it stops.
     */
    void onCancel();
}
