/*
 * Scroll view that passes each scroll change to at most one registered listener, after the
 * platform's own handling has run.
 */
package com.cyvetix.youcaiwx.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 这个类主要是用来监听scrollView的滚动状态，onScrollChanged 里面的 y就是代表当前ScrollView滚动到的垂直方向的相对位置
 */

public class ObservableScrollView extends ScrollView {

    /**
     * Null until setScrollViewListener is called; a later call replaces the listener, and passing
     * null stops notification.
     */
    public ScrollViewListener scrollListener = null;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollListener != null) {
            // Passes this view along so one listener can tell which scroll view moved; y is the
            // new vertical offset and oldy the previous one.
            scrollListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public void setScrollViewListener(ScrollViewListener listener){
        this.scrollListener = listener;
    }

    public interface ScrollViewListener{
        void onScrollChanged(ObservableScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }
}
