package app.ui.main.media.video.core.util;

import java.util.Locale;

/**
 * Formats a length of time given in seconds as mm:ss, or HH:mm:ss from one hour up.
 */
public class TimeFormatter {

    public static String formatTime(int seconds) {
        int hours = seconds / 3600;
        // For example, 3725 s gives 1, 2 and 5, printed as 01:02:05. 125 s prints as 02:05.
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
