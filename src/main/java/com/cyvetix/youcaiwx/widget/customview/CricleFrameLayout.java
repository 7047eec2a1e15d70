/*
 * Rounds chosen corners of a frame layout by erasing them after the children have drawn.
 * dispatchDraw opens an offscreen layer and lets the children paint into it. Then, for each corner
 * with a positive radius, it fills the area between the corner point and a quarter circle using a
 * DST_OUT paint, which clears those pixels from the layer, and restore composites the result back.
 * Radii come from a shared cflRadius attribute, and each corner can override it.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvetix.youcaiwx.R;

/**
 * 自定义FrameLayout实现四个角可以设置圆弧
 */
public class CricleFrameLayout extends FrameLayout {

    /**
     * Corner radii in pixels; a value of zero or less leaves that corner square.
     */
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;

    public Paint cornerPaint;
    public Paint clearPaint;

    public CricleFrameLayout(Context context) {
        this(context, null);
    }

    public CricleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CricleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes, every radius stays 0 and no corner is cut.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CricleFrameLayout);
            // cornor is each corner's fallback: cflRadius 8dp with cflTopLeftRadius 0 gives a
            // square top-left corner and 8dp on the other three.
            float cornor = ta.getDimension(R.styleable.CricleFrameLayout_cflRadius, 0f);
            topLeftRadius = ta.getDimension(R.styleable.CricleFrameLayout_cflTopLeftRadius, cornor);
            topRightRadius = ta.getDimension(R.styleable.CricleFrameLayout_cflTopRightRadius, cornor);
            bottomLeftRadius = ta.getDimension(R.styleable.CricleFrameLayout_cflBottomLeftRadius, cornor);
            bottomRightRadius = ta.getDimension(R.styleable.CricleFrameLayout_cflBottomRightRadius, cornor);
            ta.recycle();
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStyle(Paint.Style.FILL);
        // DST_OUT removes destination pixels wherever the source is opaque, so only this paint's
        // alpha matters, not its white colour.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        clearPaint = new Paint();
        // Without an xfermode, the layer is composited back normally when restore is called.
        clearPaint.setXfermode(null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        RectF bounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // The offscreen layer keeps the DST_OUT erasure limited to this layout's own drawing
        // instead of what lies beneath it.
        canvas.saveLayer(bounds, clearPaint, Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        // Corners are cut after super.dispatchDraw so they erase the children's pixels; drawn
        // earlier, the children would paint over the cleared areas.
        drawTopLeftCorner(canvas);
        drawTopRightCorner(canvas);
        drawBottomLeftCorner(canvas);
        drawBottomRightCorner(canvas);
        canvas.restore();
    }

    public final void drawBottomLeftCorner(Canvas canvas) {
        if (bottomLeftRadius > 0) {
            int height = getHeight();
            Path path = new Path();
            // Outline: up from the corner to (0, h−r), down to (0, h), right to (r, h), then an
            // arc from 90° to 180° of the oval centred at (r, h−r), back to (0, h−r).
            path.moveTo(0, height - bottomLeftRadius);
            path.lineTo(0, height);
            path.lineTo(bottomLeftRadius, height);
            path.arcTo(new RectF(0, height - bottomLeftRadius * 2,
                            0 + bottomLeftRadius * 2, height),
                    90, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawBottomRightCorner(Canvas canvas) {
        if (bottomRightRadius > 0) {
            int height = getHeight();
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - bottomRightRadius, height);
            path.lineTo(width, height);
            path.lineTo(width, height - bottomRightRadius);
            // The oval is centred at (w−r, h−r); the arc runs from 0° at (w, h−r) to 90° at (w−r,
            // h), closing the wedge outside the curve.
            path.arcTo(new RectF(width - bottomRightRadius * 2,
                            height - bottomRightRadius * 2,
                            width, height),
                    0, 90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawTopLeftCorner(Canvas canvas) {
        if (topLeftRadius > 0) {
            Path path = new Path();
            path.moveTo(0, topLeftRadius);
            path.lineTo(0, 0);
            path.lineTo(topLeftRadius, 0);
            // The arc starts at −90°, the oval's top point (r, 0), and sweeps −90°
            // counter-clockwise to (0, r), where the path began.
            path.arcTo(new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2), -90, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }

    public final void drawTopRightCorner(Canvas canvas) {
        if (topRightRadius > 0) {
            int width = getWidth();
            Path path = new Path();
            path.moveTo(width - topRightRadius, 0);
            path.lineTo(width, 0);
            path.lineTo(width, topRightRadius);
            // The oval is centred at (w−r, r); the arc goes from 0° at (w, r) back through −90° to
            // (w−r, 0), the path's start.
            path.arcTo(new RectF(width - topRightRadius * 2, 0, width, 0 + topRightRadius * 2), 0, -90);
            path.close();
            canvas.drawPath(path, cornerPaint);
        }
    }
}
