/*
 * Keeps one request's info, key and result callback alongside the task and future executing it, so
 * either can be cancelled later.
 */
package app.request.future;

import app.request.callback.ResultCallback;
import app.request.info.RequestInfo;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class RequestController {
    public ResultCallback callback;
    public volatile RequestTask requestTask = null;
    public volatile Future future = null;
    public final String requestKey;
    public final RequestInfo request;
    public volatile AtomicBoolean cancelledFlag = new AtomicBoolean();

    public RequestController(RequestInfo requestInfo, ResultCallback resultCallback) {
        this.request = requestInfo;
        this.requestKey = requestInfo.key;
        this.callback = resultCallback;
    }

    public void cancelFuture() {
        // Reading the volatile field once keeps the null check and the cancel on the same
        // reference if another thread replaces it.
        Future future = this.future;
        if (future != null) {
            future.cancel(true);
            this.future = null;
        }
    }

    public void cancelRequest() {
        if (this.requestTask != null) {
            this.requestTask.cancel();
            // Clearing the task makes later cancelRequest calls do nothing.
            this.requestTask = null;
        }
    }
}
