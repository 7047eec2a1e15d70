/*
 * Draws a pill-shaped on/off switch whose look depends only on the opened flag. Without a
 * listener, a click flips the flag itself. With a listener, the click asks it through toggleToOn
 * or toggleToOff and leaves the flag unchanged until the listener calls setOpened or toggleSwitch.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch: a click flips it and tells the listener, which decides by calling
 * setOpened / toggleSwitch; without a listener the click flips it at once.
 */
public class SwitchView extends View {
    public boolean opened;
    public OnStateChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    /**
     * Same as setOpened; no listener is notified.
     */
    public void toggleSwitch(boolean opened) {
        setOpened(opened);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        // Called first so any OnClickListener and the accessibility click event still fire.
        super.performClick();
        if (listener == null) {
            setOpened(!opened);
        } else if (opened) {
            listener.toggleToOff(this);
        } else {
            listener.toggleToOn(this);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? 0xFF4EBB7F : 0xFFDDDDDD);
        // A corner radius of h/2 makes both ends of the track full semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob sits h/2 from the chosen end with radius h/2 − 2: for w = 100 and h = 40 its
        // centre is x = 20 when off and 80 when on, radius 18.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
