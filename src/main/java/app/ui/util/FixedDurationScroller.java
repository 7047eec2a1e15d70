/*
 * Scroller whose two startScroll overloads replace any requested duration with the one given at
 * construction, so every scroll they start takes that fixed time.
 */
package app.ui.util;

import android.content.Context;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    public int duration = 1000;

    public FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
