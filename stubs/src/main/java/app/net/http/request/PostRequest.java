// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): POST.
package app.net.http.request;

/** Sends its parameters as a form body, or multipart when it has files or is set multipart. */
public class PostRequest<T> extends CacheableRequest<T> {

    public PostRequest(String url) {
        super(url, "POST");
    }
}
