/*
 * Wraps a ShimmerLayout row whose child is a layout chosen by the caller, and forwards colour,
 * angle, mask width, background, duration and direction settings to that layout.
 */
package app.ui.shimmer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyvetix.youcaiwx.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ShimmerViewHolder extends RecyclerView.ViewHolder {
    public ShimmerLayout shimmerLayout;

    public ShimmerViewHolder(LayoutInflater layoutInflater,
                             ViewGroup parent,
                             int layoutResId) {
        // item_shimmer's root must be a ShimmerLayout for the cast below. It is not attached here,
        // because RecyclerView adds item views itself.
        super(layoutInflater.inflate(R.layout.item_shimmer, parent, false));
        shimmerLayout = (ShimmerLayout) itemView;
        // Passing true nests the placeholder layout inside the ShimmerLayout, so the shimmer draws
        // over it.
        layoutInflater.inflate(layoutResId, shimmerLayout, true);
    }

    public void setShimmerColor(int shimmerColor) {
        shimmerLayout.setShimmerColor(shimmerColor);
    }

    public void startShimmer() {
        shimmerLayout.startShimmerAnimation();
    }

    public void setMaskWidth(float maskWidth) {
        shimmerLayout.setMaskWidth(maskWidth);
    }

    @SuppressWarnings("deprecation")
    public final void setBackgroundCompat(Drawable drawable) {
        // setBackground is used only above JELLY_BEAN; API levels up to and including JELLY_BEAN
        // take setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            shimmerLayout.setBackground(drawable);
        } else {
            //noinspection deprecation
            shimmerLayout.setBackgroundDrawable(drawable);
        }
    }

    public void setBackgroundIfNotNull(Drawable background) {
        // A null value leaves the inflated layout's own background in place.
        if (background != null) {
            setBackgroundCompat(background);
        }
    }

    public void setAnimationReversed(boolean animationReversed) {
        shimmerLayout.setAnimationReversed(animationReversed);
    }

    public void setShimmerAngle(int shimmerAngle) {
        shimmerLayout.setShimmerAngle(shimmerAngle);
    }

    public void setShimmerAnimationDuration(int animationDuration) {
        shimmerLayout.setShimmerAnimationDuration(animationDuration);
    }
}
