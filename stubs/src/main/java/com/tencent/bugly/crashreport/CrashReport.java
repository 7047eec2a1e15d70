/*
 * Stand-in for Tencent Bugly's CrashReport (crash-reporting service, not served by Maven
 * Central): keeps the scene tag the app sets, reports nothing anywhere.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static volatile int userSceneTag;

    public static void setUserSceneTag(Context context, int tagId) {
        userSceneTag = tagId;
    }

    public static int getUserSceneTag(Context context) {
        return userSceneTag;
    }
}
