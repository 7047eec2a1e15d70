// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): a reply.
package app.net.http.model;

/** One reply: the converted body, the HTTP status, or the error that ended the request. */
public class HttpResponse<T> {
    private final T body;
    private final int code;
    private final Throwable error;
    private final boolean fromCache;

    public HttpResponse(T body, int code, Throwable error, boolean fromCache) {
        this.body = body;
        this.code = code;
        this.error = error;
        this.fromCache = fromCache;
    }

    public T body() {
        return body;
    }

    public T getBody() {
        return body;
    }

    /** HTTP status code; -1 when no reply came (network error). */
    public int code() {
        return code;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccessful() {
        return error == null && code >= 200 && code < 300;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
