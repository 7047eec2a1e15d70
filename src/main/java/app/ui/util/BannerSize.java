/*
 * Holds a requested image width and height, plus the float minimums below which
 * ImageUtils.decodeSampledBitmap stops halving them after out-of-memory errors.
 */
package app.ui.util;

/**
 * BannerSize image size
 */
public class BannerSize {
    public int width;
    public int height;
    public float minWidth;
    public float minHeight;

    public BannerSize(int width, int height, float minWidth, float minHeight) {
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public float getMinWidth() {
        return minWidth;
    }
}
