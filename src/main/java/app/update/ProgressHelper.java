/*
 * Manages one shared horizontal ProgressDialog in a static field: showDialog replaces any open
 * dialog, setProgress updates it and dismisses it once progress reaches the maximum, and
 * dismissDialog closes it early.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

public class ProgressHelper {
    public static ProgressDialog dialog;

    public static void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void setProgress(int progress) {
        if (dialog == null) {
            return;
        }
        dialog.setProgress(progress);
        // At the max (100 by default) the dialog closes itself, and later calls do nothing until
        // showDialog runs again.
        if (dialog.getProgress() >= dialog.getMax()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @SuppressLint("NewApi")
    public static void showDialog(Context mContext, String message,
                                  boolean isMBNumberFormat) {
        if (null != dialog) {
            dismissDialog();
        }

        if (null == dialog) {
            dialog = new ProgressDialog(mContext);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置
            // 水平进度条
            dialog.setCancelable(false);// 设置是否可以通过点击Back键取消
            if (isMBNumberFormat) {
                dialog.setProgressNumberFormat("%2dMB/%1dMB");
            }
        }

        // An empty or null message leaves the dialog without one.
        if (!TextUtils.isEmpty(message)) {
            dialog.setMessage(message);
        }

        dialog.show();

    }
}
