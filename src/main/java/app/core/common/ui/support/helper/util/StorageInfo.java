/*
 * Both sizes come from StatFs on the same directory and are formatted with the context's locale.
 */
package app.core.common.ui.support.helper.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

/**
 * Free and total space of the storage that downloads go to, as text such as "1.20 GB".
 */
public class StorageInfo {

    public static String getAvailableSize(Context context) {
        StatFs stat = new StatFs(storageDir(context).getPath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }

    public static String getTotalSize(Context context) {
        StatFs stat = new StatFs(storageDir(context).getPath());
        return Formatter.formatFileSize(context, stat.getTotalBytes());
    }

    private static File storageDir(Context context) {
        // Null when shared storage is unavailable; the internal data directory is measured
        // instead, so both methods still return a size.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : Environment.getDataDirectory();
    }
}
