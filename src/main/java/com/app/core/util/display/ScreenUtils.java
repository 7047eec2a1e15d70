package com.app.core.util.display;

import android.content.Context;

/**
 * Sizes of the screen and of the system's status bar, in pixels.
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name. Returns 0 when the
        // platform does not define it, so callers get no offset instead of an exception.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Whether x (pixels from the left edge) lies in the left half of the screen. */
    public static boolean isLeftArea(Context context, int x) {
        // Uses integer division. On a 1081 px screen the midpoint is 540, so x = 540 already
        // counts as right. The two halves never overlap and never leave a gap.
        return x < context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    /** Whether x (pixels from the left edge) lies in the right half of the screen. */
    public static boolean isRightArea(Context context, int x) {
        return x >= context.getResources().getDisplayMetrics().widthPixels / 2;
    }
}
