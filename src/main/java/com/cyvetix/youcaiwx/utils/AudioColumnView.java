/*
 * Draws three filled bars of random height that keep redrawing about every 300 ms while animating
 * is true. onMeasure sets the column width and height limit, and onDraw schedules a one-shot Timer
 * task and draws the bars. The task picks new heights on the timer thread and posts a message, and
 * refreshHandler calls invalidate so onDraw runs again and schedules the next task.
 */
package com.cyvetix.youcaiwx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.cyvetix.youcaiwx.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 音乐动画视图
 */

public class AudioColumnView extends View {

    public int columnCount = 4;//柱子数量
    public double columnWidth;//柱子宽度
    public int width;//宽度
    public int height;//高度
    /**
     * A third of the measured height; it must be positive when the timer task runs, since
     * Random.nextInt needs a bound above zero.
     */
    public int maxHeight;//最大长度
    public int height1, height2, height3;//三个条形高度
    public Paint paint;//画笔
    public RectF rect1,rect2,rect3;
    public Random random;//随机数
    /**
     * Clearing it stops the loop: onDraw schedules no further task, though one already scheduled
     * still fires once.
     */
    public boolean animating = true;//控制动画

    public AudioColumnView(Context context) {
        this(context,null);
    }

    public AudioColumnView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public AudioColumnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        random = new Random();
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.flash_btn_bg_color));

        paint.setStyle(Paint.Style.FILL);
        rect1 = new RectF();
        rect2 = new RectF();
        rect3 = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            final Timer timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    height1 = random.nextInt(maxHeight);//随机高度
                    height2 = random.nextInt(maxHeight);
                    height3 = random.nextInt(maxHeight);
                    refreshHandler.sendEmptyMessage(0x1234);
                    // Cancelling after the single run ends the timer thread; each onDraw creates a
                    // fresh Timer.
                    timer.cancel();
                }
            };
            //定时器 延迟0.3秒执行
            timer.schedule(timerTask,300);
        }
        //画3个矩形，就是音频动画了
        //矩形左上角x与上角y，矩形右下角x与下角y值
        rect1.set((float)(1*columnWidth),height1*4,(float)(2*columnWidth),(float)(height*0.9));
        rect2.set((float)(3*columnWidth),height2*4,(float)(4*columnWidth),(float)(height*0.9));
        rect3.set((float)(5*columnWidth),height3*4,(float)(6*columnWidth),(float)(height*0.9));
        canvas.drawRect(rect1,paint);
        canvas.drawRect(rect2,paint);
        canvas.drawRect(rect3,paint);
    }

    //控件的大小
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //解析widthMeasureSpec和heightMeasureSpec
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer division into seven slots: widths 70 and 75 both give 10.
        columnWidth = width / (columnCount * 1 + 3);//columnCount=4
        maxHeight = height/3;
    }

    /**
     * Bound to the constructing thread's Looper, so invalidate runs there rather than on the timer
     * thread.
     */
    public Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x1234) {
                invalidate();//重新绘制
            }
        }
    };
}
