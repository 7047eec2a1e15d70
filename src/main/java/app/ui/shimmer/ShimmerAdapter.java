/*
 * Feeds a RecyclerView a fixed number of identical placeholder rows, each a ShimmerViewHolder
 * wrapping layoutResId. The setters only store values. onCreateViewHolder copies every stored
 * value into each new holder, and onBindViewHolder starts that holder's shimmer animation. Rows
 * already created keep the values they were built with, so the settings belong before the list
 * creates its rows.
 */
package app.ui.shimmer;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ShimmerAdapter extends RecyclerView.Adapter<ShimmerViewHolder> {
    public int layoutResId;
    public int itemCount;
    public int animationDuration;
    public float maskWidth;
    public Drawable background;
    public int shimmerColor;
    public int shimmerAngle;
    public boolean animationReversed;

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    /**
     * The sole source of getItemCount, so zero shows no rows.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
    }

    public void setShimmerAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
    }

    public void setMaskWidth(float maskWidth) {
        this.maskWidth = maskWidth;
    }

    public void setAnimationReversed(boolean animationReversed) {
        this.animationReversed = animationReversed;
    }

    @Override
    public ShimmerViewHolder onCreateViewHolder(final ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ShimmerViewHolder viewHolder =
                new ShimmerViewHolder(layoutInflater, parent, layoutResId);
        viewHolder.setShimmerColor(shimmerColor);
        viewHolder.setShimmerAngle(shimmerAngle);
        viewHolder.setMaskWidth(maskWidth);
        viewHolder.setBackgroundIfNotNull(background);
        viewHolder.setShimmerAnimationDuration(animationDuration);
        viewHolder.setAnimationReversed(animationReversed);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ShimmerViewHolder holder, int position) {
        // Runs on every bind, including rebinds of recycled holders.
        holder.startShimmer();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

}
