/*
 * Gives a ScrollView a rubber-band drag: while the scroll position sits at the top or bottom, each
 * move shifts the first child by two-thirds of the finger's travel, and lifting the finger snaps
 * it back with a short slide animation. onFinishInflate picks up the child, and onTouchEvent
 * passes every event to handleTouchEvent before ScrollView handles it. originalRect keeps the
 * child's resting bounds from the first boundary move, and an empty rect means nothing needs
 * restoring. A downward pull that takes the child's top past half the view height resets the child
 * and notifies the listener.
 */
package com.cyvetix.youcaiwx.widget.scrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 弹性滚动控件
 */
public class BounceScrollView extends ScrollView {
    /**
     * Set to the first child on inflate; if there is no child it stays null and onTouchEvent skips
     * all bounce handling.
     */
    public View contentView; // 内容视图
    public int lastY; // 上次触摸的Y坐标
    public Rect originalRect = new Rect(); // 原始布局位置
    /**
     * lastY can still hold the Y value from an earlier gesture, so the first move of each gesture
     * is treated as zero travel to avoid a jump.
     */
    public boolean firstMove = true; // 首次移动标记
    public OnBounceListener callBack; // 回弹回调
    public boolean hasBounced; // 是否已回弹

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 处理触摸事件
     */
    public final void handleTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int currentY = (int) event.getY();

        switch (action) {
            case MotionEvent.ACTION_MOVE:
                int deltaY = currentY - lastY;
                if (firstMove) {
                    firstMove = false;
                    deltaY = 0;
                }
                lastY = currentY;

                if (isAtBoundary()) {
                    // Only the first boundary move records the bounds, so later moves never
                    // mistake an already shifted position for the resting one.
                    if (originalRect.isEmpty()) {
                        originalRect.set(
                                contentView.getLeft(),
                                contentView.getTop(),
                                contentView.getRight(),
                                contentView.getBottom()
                        );
                    }
                    // 应用阻尼效果
                    contentView.layout(
                            contentView.getLeft(),
                            contentView.getTop() + deltaY * 2 / 3,
                            contentView.getRight(),
                            contentView.getBottom() + deltaY * 2 / 3
                    );
                    // The child's top is compared with half the view height: in an 800 px view it
                    // must pass 400 px while the finger moves down.
                    if (shouldBounce(deltaY) && callBack != null && !hasBounced){
                        hasBounced=true;
                        resetContentPosition();
                        callBack.onBounce();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The rect is empty when no boundary move happened since the last reset, so only
                // the first-move flag is rearmed.
                if (!originalRect.isEmpty()) {
                    resetContentPosition();
                } else {
                    firstMove = true;
                }
                break;
        }
    }

    /**
     * 重置内容位置
     */
    public final void resetContentPosition() {
        // 回弹动画
        Animation anim = new TranslateAnimation(
                0, 0, contentView.getTop(), originalRect.top
        );
        anim.setDuration(200);
        // Keeps the end state of the 200 ms slide once the animation finishes.
        anim.setFillAfter(true);
        contentView.startAnimation(anim);
        contentView.layout(
                originalRect.left,
                originalRect.top,
                originalRect.right,
                originalRect.bottom
        );
        // Clearing the rect and flags lets the next drag record fresh bounds.
        originalRect.setEmpty();
        firstMove = true;
        hasBounced = false;
    }

    /**
     * 判断是否到达边界
     */
    public boolean isAtBoundary() {
        // For 1500 px of content in an 800 px view, maxScroll is 700; with shorter content it is
        // negative and only a scroll of 0 matches.
        int maxScroll = contentView.getMeasuredHeight() - getHeight();
        int currentScroll = getScrollY();
        return currentScroll == 0 || currentScroll == maxScroll;
    }

    /**
     * 判断是否应该触发回弹
     */
    public final boolean shouldBounce(int deltaY) {
        return deltaY > 0 && contentView.getTop() > getHeight() / 2;
    }

    @Override
    public void onFinishInflate() {
        if (getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        super.onFinishInflate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView != null) {
            handleTouchEvent(event);
        }
        // ScrollView still scrolls with the same event, and its result is what gets returned.
        return super.onTouchEvent(event);
    }

    /**
     * 回弹监听器
     */
    public interface OnBounceListener {
        void onBounce();
    }

    public void setCallBack(OnBounceListener callBack) {
        this.callBack = callBack;
    }
}
