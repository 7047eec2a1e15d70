/*
 * Task that saves CookieSync's current cookie string as a snapshot when it is non-empty, logging
 * any exception instead of letting it escape run.
 */
package app.network.api.task;

import android.text.TextUtils;

import anet.channel.util.ALog;

public final class CookieFlushTask implements Runnable {
    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(CookieSync.getCookieString())) {
                // The cookie string is read again here, so the snapshot holds this second read.
                CookieSync.save(new CookieSync.Snapshot(CookieSync.getCookieString()));
            }
        } catch (Exception e) {
            // 记录异常日志
            ALog.e("anet.CookieManager", "", null, e);
        }
    }
}
