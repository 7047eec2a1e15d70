// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): callback base.
package app.net.http.callback;

import app.net.http.model.HttpResponse;
import app.net.http.model.Progress;
import app.net.http.request.base.HttpRequest;

/**
 * Receives one request's outcome, always on the main thread: onStart before the request, then
 * onSuccess (a cached reply first, under FIRST_CACHE_THEN_REQUEST, then the network's) or onError,
 * then onFinish. onFailure is the same event as onError (callers use either name).
 */
public abstract class AbsCallback<T> {

    /** Turns the raw reply into T; runs on a worker thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public void onStart(HttpRequest<T, ? extends HttpRequest> request) {
    }

    public void onSuccess(HttpResponse<T> response) {
    }

    /** A reply taken from the cache; by default handled like any reply. */
    public void onCacheSuccess(HttpResponse<T> response) {
        onSuccess(response);
    }

    public void onError(HttpResponse<T> response) {
        onFailure(response);
    }

    public void onFailure(HttpResponse<T> response) {
    }

    public void onFinish() {
    }

    public void onProgress(Progress progress) {
    }
}
