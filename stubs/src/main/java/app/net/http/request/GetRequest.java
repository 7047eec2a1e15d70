// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): GET.
package app.net.http.request;

/** Sends its parameters in the query string. */
public class GetRequest<T> extends CacheableRequest<T> {

    public GetRequest(String url) {
        super(url, "GET");
    }
}
