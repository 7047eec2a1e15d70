/*
 * Draws a check mark inside a circle, one frame at a time. Each onDraw advances the public
 * counters, draws a growing arc, then a short stroke and then a long stroke, and schedules the
 * next draw. The counters are never reset here, so the animation plays once for each instance. All
 * sizes come from the view's width.
 */
package com.cyvetix.youcaiwx.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cyvetix.youcaiwx.R;

/**
 * 自定义对勾
 */
public class DrawHookView extends View {

    /**
     * 绘制的进度
     */
    public int progress = 0;
    /**
     * 短线的横向变量
     */
    public int shortStrokeDx = 0;
    /**
     * 短线的纵向变量
     */
    public int shortStrokeDy = 0;
    /**
     * 长线的横向变量
     */
    public int longStrokeDx = 0;
    /**
     * 长线的纵向变量
     */
    public int longStrokeDy = 0;

    public DrawHookView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawHookView(Context context) {
        super(context);
    }

    public DrawHookView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One frame is one step; at progress 100 the arc sweep reaches a full -360 degrees.
        progress += 1;
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.c_10BFBF));
        paint.setStrokeWidth(10);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // 绘制
        // 圆心坐标
        int startPositionX = getWidth() / 2;
        // Both centre coordinates come from the width, so the figure sits in the top
        // width-by-width square; with width 100 the centre is (50, 50), the short stroke starts at
        // x = 30 and r = 45.
        int startPositionY = getWidth() / 2;
        // 短线起点坐标
        int shortPositionX = startPositionX - getWidth() / 5;
        int shortPositionY = startPositionY;
        // 半径
        int r = getWidth() / 2 - 5;
        // 1.圆
        RectF rectF = new RectF(startPositionX - r - 1, startPositionX - r - 1,
                startPositionY + r + 1, startPositionY + r + 1);
        // 开始角度
        float startAngel = 235;
        // 角度变量（ 负数为逆时针，正数为顺时针）
        float signAngle = -360 * progress / 100;
        // 扫过角度
        float sweepAngle = signAngle;
        boolean useCenter = false;
        // The sweep uses integer math, which truncates: progress 1 gives -360 / 100 = -3 degrees,
        // drawn counter-clockwise from 235 degrees.
        canvas.drawArc(rectF, startAngel, sweepAngle, useCenter, paint);
        // 2.短线
        if (progress >= 1) {
            // The short stroke grows one pixel down and right per frame until dx reaches r / 3 (15
            // when r = 45).
            if (shortStrokeDx < r / 3) {
                shortStrokeDx += 1;
                shortStrokeDy += 1;
            }
            canvas.drawLine(shortPositionX, shortPositionY, shortPositionX + shortStrokeDx,
                    startPositionY + shortStrokeDy, paint);
            // At r / 3 the long stroke starts from the short stroke's tip, and the short offsets
            // step one past it, which stops the short stroke growing and opens the long-stroke
            // branch.
            if (shortStrokeDx == r / 3) {
                longStrokeDx = shortStrokeDx;
                longStrokeDy = shortStrokeDy;
                shortStrokeDx = shortStrokeDx + 1;
                shortStrokeDy = shortStrokeDy + 1;
            }
            // 3.长线
            if (shortStrokeDx >= r / 3 && longStrokeDx <= r) {
                // The long stroke grows right and up one pixel per frame until dx passes r, so
                // with r = 45 it stops at dx 46.
                longStrokeDx += 1;
                longStrokeDy -= 1;
            }
            canvas.drawLine(shortPositionX + shortStrokeDx - 1, startPositionX + shortStrokeDy,
                    shortPositionX + longStrokeDx, startPositionX + longStrokeDy, paint);
        }
        // Schedules the next frame about 10 ms later, which keeps the animation advancing.
        postInvalidateDelayed(10);
    }
}
