/*
 * Draws a circular progress gauge: a full-circle track, a sweep-gradient arc sized by a 0–100
 * value, a dot at the arc's start and the value as centred text. The constructor reads styled
 * attributes into the colour and size fields and then builds the paints from them. animateProgress
 * runs a ValueAnimator whose updates write either progress or intProgress and call invalidate, and
 * onDraw reads whichever field the shared animated flag selects. When that flag is true the float
 * progress is shown with one decimal; when it is false the integer intProgress is shown.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.cyvetix.youcaiwx.R;

import app.common.util.DensityUtil;

/**
 * 圆形的仪表盘
 */
public class CirclePercentBar extends View {

    /**
     * 渐变图形的画笔
     */
    public Paint progressPaint;

    /**
     * 背景画笔
     */
    public Paint trackPaint;

    /**
     * 中间文字画笔
     */
    public Paint textPaint;

    /**
     * 圆弧所在的矩形
     */
    public RectF arcRect;

    /**
     * 进度的文字边框
     */
    public Rect textBounds;

    /**
     * Only the progress paint's base colour; once onDraw installs the sweep gradient shader,
     * startColor and endColor decide what is seen.
     */
    public int progressColor;
    public int trackColor;
    /**
     * Used as the arc's stroke width, to inset the arc rectangle by half its value, and as the
     * diameter of the start dot.
     */
    public int progressWidth;
    public int trackWidth;
    public int textColor;
    public int textSize;
    /**
     * Outer radius of the gauge in pixels; measureSize suggests twice this value as the view size.
     */
    public int radius;
    public int startColor;
    public int endColor;

    /**
     * 起点圆点画笔
     */
    public Paint centerPaint;

    /**
     * 正在执行的动画划过的进度
     */
    public int intProgress = 0;
    /**
     * Shown when animated is true, and also the starting value of the next animated call;
     * intProgress plays both roles when animated is false.
     */
    public float progress = 0.0f;

    /**
     * Kept so the constructor can resolve the default gradient colours through ContextCompat.
     */
    public Context context;

    /**
     * 带动画
     */
    public boolean animated = false;
    /**
     * 是否显示单位
     */
    public boolean showUnit;
    /**
     * 进度的单位
     */
    public String unit = "%";

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Each attribute falls back to a hard-coded default, and the dp defaults are converted to
        // pixels with DensityUtil.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyleAttr, 0);
        progressColor = typedArray.getColor(R.styleable.CirclePercentBar_cpbProgressColor, 0xFFFF0000);
        animated = typedArray.getBoolean(R.styleable.CirclePercentBar_cpbAnimated, false);
        showUnit = typedArray.getBoolean(R.styleable.CirclePercentBar_cpbShowUnit, true);
        // Blanking the unit here only lasts until the first animation update, because
        // animateProgress writes its own unit argument on every frame.
        if (!showUnit) {
            unit = "";
        }
        trackColor = typedArray.getColor(R.styleable.CirclePercentBar_cpbTrackColor, 0xFFFFFFFF);
        progressWidth = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_cpbProgressWidth,
                DensityUtil.dpToPx(context, 20.0f));
        trackWidth = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_cpbTrackWidth,
                DensityUtil.dpToPx(context, 10.0f));
        textColor = typedArray.getColor(R.styleable.CirclePercentBar_cpbTextColor, 0xFF0000FF);
        textSize = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_cpbTextSize,
                DensityUtil.dpToPx(context, 20.0f));
        radius = typedArray.getDimensionPixelSize(R.styleable.CirclePercentBar_cpbRadius,
                DensityUtil.dpToPx(context, 100.0f));
        startColor = typedArray.getColor(R.styleable.CirclePercentBar_cpbStartColor,
                ContextCompat.getColor(this.context, R.color.circle_percent_bar_progress));
        endColor = typedArray.getColor(R.styleable.CirclePercentBar_cpbEndColor,
                ContextCompat.getColor(this.context, R.color.circle_percent_bar_background));
        // The TypedArray is recycled only after every value has been copied out; it must not be
        // read after this.
        typedArray.recycle();

        // Must run after the attribute fields are set, because the paints copy colours and widths
        // once; changing those fields later does not update the paints.
        initPaints();
    }

    /**
     * 设置进度用动画
     *
     * @param toProgress   目标进度
     * @param unit         进度的单位
     * @param animated     是否带动画
     * @param interpolator 插值器
     */
    public void animateProgress(final float toProgress, final String unit, boolean animated, TimeInterpolator interpolator) {

        //如果带动画

        this.animated = animated;
        // The flag is stored before the animator starts, so onDraw already reads the same field
        // the animator writes.
        if (animated) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(progress, toProgress);
            // Duration is 30 ms per unit of change: going from 20 to 80 gives 60 × 30 = 1800 ms,
            // and no change gives a zero duration.
            valueAnimator.setDuration((long) (Math.abs(progress - toProgress) * 30));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();

                    //保留一位小数点
                    CirclePercentBar.this.progress = Math.round(value * 10) / 10.0f;
                    CirclePercentBar.this.unit = unit;

                    invalidate();
                }
            });

            valueAnimator.setInterpolator(interpolator);
            valueAnimator.start();
        } else {
            //如果没有带动画
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(intProgress, toProgress);
            valueAnimator.setDuration((long) (Math.abs(intProgress - toProgress) * 30));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();

                    //去掉零头部分
                    CirclePercentBar.this.intProgress = Math.round(value * 10) / 10;
                    CirclePercentBar.this.unit = unit;

                    invalidate();
                }
            });

            valueAnimator.setInterpolator(interpolator);
            valueAnimator.start();
        }
    }

    /**
     * Paints are allocated once here and reused on every frame; the text paint's STROKE style
     * draws outlined glyphs.
     */
    public final void initPaints() {

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setStyle(Paint.Style.FILL);
        centerPaint.setColor(startColor);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        // Both are reused each frame and overwritten by onDraw, so no rectangles are allocated
        // while drawing.
        arcRect = new RectF();
        textBounds = new Rect();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The result of super.onMeasure is replaced; both dimensions use the same 2 × radius
        // suggestion.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    public final int measureSize(int measureSpec) {
        int result = 0;

        int mode = MeasureSpec.getMode(measureSpec);
        // With a 100 dp radius at density 2, this gives 400 px; an AT_MOST limit of 300 then
        // yields 300, and EXACTLY always takes the parent's size.
        int suggestSize = radius * 2;
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(suggestSize, size);
                break;
            case MeasureSpec.UNSPECIFIED:
                result = suggestSize;
                break;
        }

        return result;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // drawArc's angle 0 points to 3 o'clock, so rotating by -90 around the centre makes the
        // arc start at 12 o'clock and grow clockwise.
        canvas.rotate(-90, getWidth() / 2, getHeight() / 2);

        //设置圆弧所在的矩形区域
        arcRect.set(getWidth() / 2 - radius + progressWidth / 2,
                getHeight() / 2 - radius + progressWidth / 2,
                getWidth() / 2 + radius - progressWidth / 2,
                getHeight() / 2 + radius - progressWidth / 2);
        // The rectangle is inset by half the progress width, so a stroke of that width stays
        // inside the 2 × radius square; the track uses the same circle.
        canvas.drawArc(arcRect, 0, 360, false, trackPaint);

        // 设置渐变
        Shader shader = new SweepGradient(getWidth() / 2, getHeight() / 2, startColor, endColor);
        // A new gradient is built on every frame; in the rotated canvas its 0° seam lies at the
        // top, so startColor begins where the arc begins.
        progressPaint.setShader(shader);

        if (animated) {
            // progress 25 gives a 25 × 360 / 100 = 90° sweep.
            canvas.drawArc(arcRect, 0, 360 * progress / 100, false, progressPaint);
            // Rotating back makes the dot and text upright; the dot sits at the top of the arc's
            // centre line, and its radius of half the stroke width matches the arc's round cap.
            canvas.rotate(+90, getWidth() / 2, getHeight() / 2);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2 - radius + progressWidth / 2, progressWidth / 2,
                    centerPaint);
            // draw the text in the center
            String currentText = progress + unit;

            textPaint.getTextBounds(currentText, 0, currentText.length(), textBounds);
            // x subtracts half the text width and y adds half the text height, so the glyph box is
            // centred on the view's centre rather than its baseline.
            canvas.drawText(currentText, getWidth() / 2 - textBounds.width() / 2, getHeight() / 2 + textBounds.height() / 2, textPaint);
        } else {
            // This is pure integer arithmetic: 33 × 360 / 100 = 11880 / 100 = 118°.
            canvas.drawArc(arcRect, 0, intProgress * 360 / 100, false, progressPaint);
            canvas.rotate(+90, getWidth() / 2, getHeight() / 2);
            canvas.drawCircle(getWidth() / 2, getHeight() / 2 - radius + progressWidth / 2, progressWidth / 2,
                    centerPaint);
            // draw the text in the center
            String currentText = intProgress + unit;

            textPaint.getTextBounds(currentText, 0, currentText.length(), textBounds);
            canvas.drawText(currentText, getWidth() / 2 - textBounds.width() / 2, getHeight() / 2 + textBounds.height() / 2, textPaint);
        }
    }
}
