/*
 * Passes a click to onDebouncedClick only when more than mDebounceInterval milliseconds (1000 by
 * default) have passed since the last click it passed on.
 */
package app.ui.util;

import android.view.View;

/**
 * 防抖动点击事件监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public int mDebounceInterval = 1000;

    public long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime > mDebounceInterval) {
            mLastClickTime = now;
            onDebouncedClick(view);
        }
    }

    public abstract void onDebouncedClick(View v);
}
