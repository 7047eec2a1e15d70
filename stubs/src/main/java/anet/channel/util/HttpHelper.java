// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) header helper: the member the app calls.
package anet.channel.util;

import java.util.List;
import java.util.Map;

public class HttpHelper {

    /** The first value of a header, its name matched without case; null when absent. */
    public static String getSingleHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        if (headers == null || key == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey()) && entry.getValue() != null && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }
}
