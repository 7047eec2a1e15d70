/*
 * Stand-in for the Aliyun VOD player SDK (not on Maven Central): display names of the stream
 * qualities, for MTS and for SaaS (VOD) streams. Unknown codes come back as given.
 */
package com.aliyun.vodplayer.utils;

import android.content.Context;

public class QualityLanguage {

    public static String getMtsLanguage(Context context, String quality) {
        if ("FD".equals(quality)) return "流畅";
        if ("LD".equals(quality)) return "标清";
        if ("SD".equals(quality)) return "高清";
        if ("HD".equals(quality)) return "超清";
        return getSaasLanguage(context, quality);
    }

    public static String getSaasLanguage(Context context, String quality) {
        if ("FD".equals(quality)) return "流畅";
        if ("LD".equals(quality)) return "标清";
        if ("SD".equals(quality)) return "高清";
        if ("HD".equals(quality)) return "超清";
        if ("2K".equals(quality)) return "2K";
        if ("4K".equals(quality)) return "4K";
        if ("OD".equals(quality)) return "原画";
        return quality;
    }
}
