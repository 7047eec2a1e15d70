package com.cyvetix.youcaiwx.module.course.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.popup.note.GestureController;

/**
 * A transparent layer over the player that turns touches into player gestures through a
 * GestureController: taps, horizontal seek, brightness (left) and volume (right).
 */
public class GestureView extends View {
    public GestureController controller;

    public GestureView(Context context) {
        // Delegating here guarantees the controller exists whichever constructor is used.
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new GestureController(context, this);
    }

    public void setOnGestureListener(GestureListener listener) {
        controller.setListener(listener);
    }

    /** Gestures are ignored while the screen is locked. */
    public void setGestureEnabled(boolean enabled) {
        // Only the flag changes. The listener stays attached and is used again once gestures are
        // re-enabled.
        controller.enabled = enabled;
    }

    public interface GestureListener {
        /**
         * Arguments are the drag's start and current coordinates, not deltas, so the listener
         * computes the distance itself.
         */
        void onHorizontalScroll(float downX, float nowX);

        void onVerticalLeftScroll(float downY, float nowY);

        void onVerticalRightScroll(float downY, float nowY);

        void onScrollEnd();

        void onSingleTap();

        void onDoubleTap();
    }
}
