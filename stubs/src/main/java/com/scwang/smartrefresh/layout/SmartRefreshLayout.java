/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central): a
 * layout around one content view. Pulling the content down past the header height (or calling
 * autoRefresh) refreshes, pulling it up at its end (or autoLoadMore) loads more; the listeners
 * are called and the state holds until finishRefresh / finishLoadMore. No header or footer views
 * are drawn; the content follows the finger while dragging.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int headerHeight;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean disableContentWhenLoading = false;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableOverScrollBounce = true;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private boolean refreshing;
    private boolean loading;

    private float downY;
    private int dragDirection; // 1 pulling down (refresh), -1 pulling up (load more), 0 none
    private int offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    /**
     * The flag is stored but never read here, so content does not bounce on overscroll as it does
     * in the library.
     */
    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // As in the library: a load-more listener turns load more on unless it was set by hand.
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (refreshing) {
            refreshing = false;
            moveHeader(false, 0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) {
            return false;
        }
        refreshing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                moveHeader(false, headerHeight);
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
                if (multiPurposeListener != null) {
                    multiPurposeListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || refreshing || loading) {
            return false;
        }
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
                if (multiPurposeListener != null) {
                    multiPurposeListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * Listeners get null as the header here, where the library passes its header.
     */
    private void moveHeader(boolean dragging, int headerOffset) {
        if (multiPurposeListener != null) {
            multiPurposeListener.onHeaderMoving(null, dragging, headerOffset / (float) headerHeight,
                    headerOffset, headerHeight, headerHeight * 2);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (disableContentWhenLoading && (refreshing || loading)) {
            return true;
        }
        if (content == null || refreshing || loading) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            // Loading starts only from a pull or a call to autoLoadMore here, while the library
            // also loads more by itself when the content is scrolled to its end.
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)
                        && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1))) {
                    dragDirection = -1;
                }
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableContentWhenLoading && (refreshing || loading)) {
            return true;
        }
        View content = content();
        if (content == null || dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset = (int) ((ev.getY() - downY) / 2);
                offset = dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset);
                content.setTranslationY(offset);
                if (dragDirection > 0) {
                    moveHeader(true, offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                int released = offset;
                offset = 0;
                dragDirection = 0;
                if (released >= headerHeight) {
                    autoRefresh();
                } else if (released <= -headerHeight) {
                    autoLoadMore();
                } else {
                    moveHeader(false, 0);
                }
                return true;
            default:
                return true;
        }
    }
}
