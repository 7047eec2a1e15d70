// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) string helper: the member the app calls.
package anet.channel.util;

public class StringUtils {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }
}
