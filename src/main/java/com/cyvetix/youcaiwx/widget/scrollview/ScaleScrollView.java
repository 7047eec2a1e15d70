/*
 * Stretches the ScrollView along its height when the user drags past the top or bottom, then
 * animates it back on release. dispatchTouchEvent records the Y value at touch-down and recomputes
 * the scale on each move from the drag distance. On release it starts a 300 ms animator from
 * currentScale back to 1. isScaling records that a scale was applied, so a release only animates
 * after a stretch. Every event still reaches ScrollView's own dispatch.
 */
package com.cyvetix.youcaiwx.widget.scrollview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 弹性滚动控件
 */
public class ScaleScrollView extends ScrollView {
    public boolean isScaling=false;

    public float currentScale = 1f;
    public float touchStartY;
    public float scaleFactor=0.7f;
    public ScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ev.getX();
        float touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Check if scrolled to the top
                if (getScrollY() == 0 && touchY - touchStartY > 0) {
                    // Scale up effect
                    currentScale = 1 + (touchY - touchStartY)*scaleFactor / getHeight();
                    // With the pivot at the top edge, the view stretches downward.
                    setPivotY(0); // Scale from top
                    setPivotX(getWidth() / 2); // Scale from center
                    ViewCompat.setScaleY(this, currentScale);
                    isScaling = true;
                    // Returning here keeps the bottom check from also running for this event.
                    return super.dispatchTouchEvent(ev);
                }
                // Check if scrolled to the bottom
                int contentHeight = getChildAt(0).getHeight();
                int scrollViewHeight = getHeight();
                if (getScrollY() >= contentHeight - scrollViewHeight && touchY - touchStartY < 0) {
                    // Scale up effect when pulling up at the bottom
                    currentScale = 1 - scaleFactor*(touchY - touchStartY) / scrollViewHeight;
                    setPivotY(getHeight()); // Scale from bottom
                    setPivotX(getWidth() / 2); // Scale from center
                    ViewCompat.setScaleY(this, currentScale);
                    isScaling = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isScaling) {
                    // Animate back to normal scale
                    ObjectAnimator scaleDown = ObjectAnimator.ofFloat(this, "scaleY", currentScale, 1f);
                    scaleDown.setDuration(300);
                    scaleDown.start();
                    isScaling = false;
                }
                break;
        }
            return super.dispatchTouchEvent(ev);
    }

}
