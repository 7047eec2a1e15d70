// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): the request
// type callers hold.
package app.net.http.request;

import app.net.http.request.base.HttpRequest;

/** A request whose builder methods return CacheableRequest. */
public class CacheableRequest<T> extends HttpRequest<T, CacheableRequest<T>> {

    public CacheableRequest(String url, String method) {
        super(url, method);
    }
}
