/*
 * List view that measures every item, so it takes its full content height.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 测量时不限制高度、展开显示全部条目的自定义ListView
 */
public class NestedListView extends ListView {
    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, giving the list an
        // effectively unbounded AT_MOST height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
