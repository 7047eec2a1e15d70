/*
 * Draws a spinner of twelve rounded spokes whose colours step between two colours, advancing one
 * step about every 80 ms. onSizeChanged derives the radius, centre, spoke offset and stroke width
 * from the view's size. onDraw paints each spoke by rotating the canvas, then posts ticker, which
 * increments tick and invalidates, so the animation keeps redrawing until the view is detached.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cyvetix.youcaiwx.R;

import app.common.util.DensityUtil;

/**
 * 扇叶形式的加载框
 */
public class LoadingView extends View {

    public float radius;
    public float centerX;
    public float centerY;
    public float innerOffset;
    /**
     * Starts as a dp value, is converted to pixels in the constructor and scaled again in
     * onSizeChanged, so after construction it holds pixels.
     */
    public float strokeWidthDp = 2;


    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();
    public int fromColor = Color.parseColor("#f6f6f6");
    public int toColor = Color.parseColor("#989697");
    public Paint paint;
    public int dotCount = 12;
    /**
     * 360 / 12 = 30° between spokes.
     */
    public float angleStep = (360 / (float) dotCount);

    /**
     * Increments once per posted tick; onDraw shifts every spoke's colour by it.
     */
    public int tick = 0;
    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            ++tick;
            invalidate();
        }
    };


    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView, defStyleAttr, 0);
        fromColor = typedArray.getColor(R.styleable.LoadingView_lvFromColor, Color.parseColor("#f6f6f6"));
        toColor = typedArray.getColor(R.styleable.LoadingView_lvToColor, Color.parseColor("#989697"));
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The stroke is converted to pixels before onSizeChanged scales it to the view's size.
        strokeWidthDp = DensityUtil.dpToPx(context, strokeWidthDp);
        paint.setStrokeWidth(strokeWidthDp);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from the width alone, while centerY uses the height.
        radius = getMeasuredWidth() / 2;
        // For a 60 px wide view: radius 30, innerOffset 12, and each spoke runs from 12 to 22 px
        // from the centre.
        innerOffset = radius / 2.5f;
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Scales the stroke against a 30 dp reference width: a 60 dp wide view gives a factor of
        // 2.
        float radioAfterScale = 1.0f * getMeasuredWidth() / DensityUtil.dpToPx(getContext(), 30.0f);
        strokeWidthDp *= radioAfterScale;
        paint.setStrokeWidth(strokeWidthDp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int color;

        for (int i = dotCount - 1; i >= 0; i--) {

            //颜色渐变值
            float fraction = (Math.abs(tick + i) % dotCount + 1) * 1.0f / dotCount;

            color = (int) colorEvaluator.evaluate(fraction, fromColor, toColor);
            paint.setColor(color);

            //绘制线
            float startXLine = centerX + innerOffset;
            float stopXLine = startXLine + radius / 3;
            canvas.drawLine(startXLine, centerY, stopXLine, centerY, paint);

            //绘制两边的圆形
            canvas.drawCircle(startXLine, centerY, strokeWidthDp / 2, paint);
            canvas.drawCircle(stopXLine, centerY, strokeWidthDp / 2, paint);

            // 额外需要旋转画布
            canvas.rotate(angleStep, centerX, centerY);

        }
        // Removing first keeps repeated draws from queueing several tickers at once, which would
        // speed up the spin.
        removeCallbacks(ticker);
        postDelayed(ticker, 80);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the redraw loop, which would otherwise keep posting itself.
        removeCallbacks(ticker);
    }
}
