/*
 * When cornerRadius is positive, the drawn picture is clipped to a rounded rectangle covering the
 * whole view; setCornerRadius stores the radius and requests a redraw.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose picture is clipped to rounded corners (cornerRadius in px, 0 = square).
 */
public class NiceImageView extends ImageView {
    public float cornerRadius;
    /**
     * Reused on every draw instead of allocating a new path and rect inside onDraw.
     */
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public NiceImageView(Context context) {
        this(context, null);
    }

    public NiceImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips clipping and draws normally.
        if (cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            // The clip is set before super.onDraw so the image content is cut; the background is
            // drawn by View.draw before onDraw and stays unclipped.
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
