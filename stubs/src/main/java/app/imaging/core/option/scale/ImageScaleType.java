// Stand-in for Glide's DiskCacheStrategy, under the names the app's code calls it.
package app.imaging.core.option.scale;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * How a loaded image is kept in the disk cache. Callers pick one by these names and hand it to
 * ImageOptions.scaleType, which sets the matching Glide DiskCacheStrategy: NONE keeps nothing,
 * DEFAULT lets Glide choose, CENTER_CROP keeps the decoded image, FIT_CENTER the downloaded data,
 * and the rest keep both.
 */
public final class ImageScaleType {
    public static final ImageScaleType NONE = new ImageScaleType(DiskCacheStrategy.NONE);
    public static final ImageScaleType DEFAULT = new ImageScaleType(DiskCacheStrategy.AUTOMATIC);
    public static final ImageScaleType CENTER_CROP = new ImageScaleType(DiskCacheStrategy.RESOURCE);
    public static final ImageScaleType FIT_CENTER = new ImageScaleType(DiskCacheStrategy.DATA);
    public static final ImageScaleType CIRCLE_CROP = new ImageScaleType(DiskCacheStrategy.ALL);
    public static final ImageScaleType COVER = new ImageScaleType(DiskCacheStrategy.ALL);
    public static final ImageScaleType POSTER = new ImageScaleType(DiskCacheStrategy.ALL);
    public static final ImageScaleType scaleType = new ImageScaleType(DiskCacheStrategy.ALL);

    public final DiskCacheStrategy strategy;

    public ImageScaleType(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
