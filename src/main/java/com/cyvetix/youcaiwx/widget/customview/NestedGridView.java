/*
 * Grid view whose measured height grows to fit every row instead of being limited by its parent.
 */
package com.cyvetix.youcaiwx.widget.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 测量时不限制高度、展开显示全部条目的自定义GridView
 */
public class NestedGridView extends GridView {
    public NestedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NestedGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the size in its low 30 bits, so Integer.MAX_VALUE >> 2 is the largest
        // allowed size; AT_MOST with it lets the grid measure the full height of all rows.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
