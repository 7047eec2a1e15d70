/*
 * Callback for a response code and multi-valued headers with a context; it returns a boolean.
 */
package app.network.api;

import java.util.List;
import java.util.Map;

public interface ResponseCallback extends BroadcastAdapter {
   boolean onResponseHeader(int code, Map<String, List<String>> headers, Object context);
}
