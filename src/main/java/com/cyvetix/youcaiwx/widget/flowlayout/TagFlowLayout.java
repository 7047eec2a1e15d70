/*
 * Holds a FlowTagAdapter and builds the children from it. setAdapter drops every existing child,
 * then adds one view per adapter item in item order. The children match the adapter only as of
 * that call, since nothing in this class rebuilds them afterwards.
 */
package com.cyvetix.youcaiwx.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import app.ui.tag.FlowTagAdapter;

/**
 * A FlowLayout whose children are the tag views a FlowTagAdapter creates, one per item.
 */
public class TagFlowLayout extends FlowLayout {
    public FlowTagAdapter adapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(FlowTagAdapter adapter) {
        this.adapter = adapter;
        // Clearing first keeps a second setAdapter call from appending a second set of tag views
        // after the first.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.createView(this, i, adapter.getItem(i)));
        }
    }

    public FlowTagAdapter getAdapter() {
        return adapter;
    }
}
