package app.ui.effects.path;

import android.content.res.Resources;

/**
 * Sizes for the wave paths.
 */
public class WaveUtils {

    /** The x step of a wave path: dp converted to pixels of the screen. */
    public static int stepWidth(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 1.5 gives 15, and 2.5 dp at density 1.5 gives 3.75, which becomes 4.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
