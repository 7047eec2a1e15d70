// Stand-in for the app's server (test scope): path -> endpoint.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/** Endpoints by path (exact, e.g. "/apps/Login/accountLogin"); any HTTP method. */
public class Router {
    private final Map<String, Handler> handlers = new LinkedHashMap<>();

    public Router on(String path, Handler handler) {
        if (handlers.put(path, handler) != null) {
            System.err.println("backend: " + path + " is registered twice; the later area wins");
        }
        return this;
    }

    public Handler find(String path) {
        return handlers.get(path);
    }

    public Map<String, Handler> all() {
        return handlers;
    }
}
