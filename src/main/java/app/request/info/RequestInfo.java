package app.request.info;

/**
 * One request as the controller sees it; key names it (for example its URL).
 */
public class RequestInfo {
    /**
     * Set once in the constructor. It is the only thing that identifies a request here.
     */
    public final String key;

    public RequestInfo(String key) {
        this.key = key;
    }
}
