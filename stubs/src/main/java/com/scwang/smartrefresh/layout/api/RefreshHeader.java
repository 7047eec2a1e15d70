/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader (com.scwang.smartrefresh, not served by
 * Maven Central): the header handed to OnMultiPurposeListener.onHeaderMoving.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
