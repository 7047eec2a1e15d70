// Stand-in for the OkGo 3 HTTP client (com.lzy.okgo, not served by Maven Central): cache policies.
package app.net.http.cache;

/**
 * How a request uses the reply cache. The numbers are OkGo's cache mode numbers, read by
 * HttpRequest.setCacheMode(int).
 */
public enum CachePolicy {
    /** Network only; the reply is not stored. */
    DEFAULT(0),
    /** Network only; the reply is not stored. */
    NO_CACHE(1),
    /** A stored reply (if any, and not expired) first, then the network's, which is stored. */
    FIRST_CACHE_THEN_REQUEST(4);

    public final int mode;

    CachePolicy(int mode) {
        this.mode = mode;
    }

    public static CachePolicy of(int mode) {
        for (CachePolicy policy : values()) {
            if (policy.mode == mode) {
                return policy;
            }
        }
        return DEFAULT;
    }
}
