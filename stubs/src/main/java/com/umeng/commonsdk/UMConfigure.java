// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which the one-key sign-in needs set up
// first: it only records the app key, channel and device type it is given.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static String appKey;
    public static String channel;
    public static int deviceType;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
    }

    public static boolean isInit() {
        return appKey != null && !appKey.isEmpty();
    }
}
