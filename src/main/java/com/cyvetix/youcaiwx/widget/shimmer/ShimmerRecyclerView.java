package com.cyvetix.youcaiwx.widget.shimmer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import app.ui.shimmer.ShimmerAdapter;

/**
 * A RecyclerView that can show shimmering placeholder rows (a ShimmerAdapter) until the real
 * adapter is set.
 */
public class ShimmerRecyclerView extends RecyclerView {
    public ShimmerAdapter shimmerAdapter = new ShimmerAdapter();
    public Adapter actualAdapter;

    public ShimmerRecyclerView(Context context) {
        this(context, null);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // the shimmer's look: the ShimmerLayout defaults
        shimmerAdapter.setShimmerAngle(20);
        shimmerAdapter.setShimmerColor(0x80FFFFFF);
        shimmerAdapter.setMaskWidth(0.5f);
        shimmerAdapter.setShimmerAnimationDuration(1500);
    }

    /** Shows itemCount placeholder rows of the layout layoutResId. */
    public void showShimmerAdapter(int layoutResId, int itemCount) {
        shimmerAdapter.setLayoutResId(layoutResId);
        shimmerAdapter.setItemCount(itemCount);
        // This calls super directly so the placeholder adapter is not recorded as actualAdapter.
        super.setAdapter(shimmerAdapter);
    }

    /** Puts the real adapter back in place of the placeholder rows. */
    public void hideShimmerAdapter() {
        // If setAdapter was never called, actualAdapter is null and the list is left without an
        // adapter.
        super.setAdapter(actualAdapter);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Recorded so hideShimmerAdapter can restore it. Setting it while placeholders show
        // replaces them at once.
        actualAdapter = adapter;
        super.setAdapter(adapter);
    }
}
