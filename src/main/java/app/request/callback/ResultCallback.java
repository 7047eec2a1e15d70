package app.request.callback;

/**
 * Receiver of a request's result, held by its RequestController.
 */
public interface ResultCallback {
}
