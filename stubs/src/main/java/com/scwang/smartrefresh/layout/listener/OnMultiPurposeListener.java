/*
 * Stand-in for SmartRefreshLayout 1.x's OnMultiPurposeListener (com.scwang.smartrefresh, not
 * served by Maven Central): refresh and load-more callbacks plus the header's movement.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshListener, OnLoadMoreListener {

    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);
}
