// Stand-in for the ANet network SDK's (Alibaba, not on Maven Central) logger: writes to android.util.Log.
package anet.channel.util;

import android.util.Log;

public class ALog {

    public static void e(String tag, String msg, String seq, Throwable e) {
        Log.e(tag, (seq == null ? "" : "[" + seq + "] ") + msg, e);
    }
}
