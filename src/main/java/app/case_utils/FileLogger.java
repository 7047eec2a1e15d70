package app.case_utils;

import android.util.Log;

/**
 * Writes a diagnostic line, as given, to the system log.
 */
public class FileLogger {
    public static final String TAG = "FileLogger";

    public static void logRaw(String message) {
        // String.valueOf turns a null message into the text "null" rather than passing null on.
        Log.d(TAG, String.valueOf(message));
    }
}
