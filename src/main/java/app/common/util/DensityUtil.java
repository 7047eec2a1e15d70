/*
 * Every dp form ends in one of the two dp2px methods, and every conversion goes through toPx.
 */
package app.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Converts dp and sp sizes to pixels. The forms without a Context use the system's display
 * metrics, which match the app's on a phone.
 */
public class DensityUtil {

    /**
     * Resources.getSystem lets this run without a Context.
     */
    public static int dp2px(float dp) {
        return toPx(Resources.getSystem().getDisplayMetrics(), TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int dp2px(Context context, float dp) {
        return toPx(context.getResources().getDisplayMetrics(), TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(Context context, float sp) {
        // Sp also follows the user's font scale, so the same value can give more pixels than dp.
        return toPx(context.getResources().getDisplayMetrics(), TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int toPx(DisplayMetrics metrics, int unit, float value) {
        // Rounds to the nearest pixel rather than truncating: 3 dp at density 1.5 is 4.5 and
        // becomes 5.
        return Math.round(TypedValue.applyDimension(unit, value, metrics));
    }
}
