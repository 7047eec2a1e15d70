// Stand-in for Glide's RequestOptions, under the names the app's code calls them.
package app.imageloader.core.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

import app.imaging.core.option.scale.ImageScaleType;

/**
 * Options for one image load (placeholder, error image, transformations, caching): Glide's request
 * options, under the names the app's callers use.
 */
public class ImageOptions extends BaseRequestOptions<ImageOptions> {

    public static ImageOptions transformOf(Transformation<Bitmap> transformation) {
        return new ImageOptions().transform(transformation);
    }

    public static ImageOptions ofTransform(Transformation<Bitmap> transformation) {
        return transformOf(transformation);
    }

    public static ImageOptions forTransform(Transformation<Bitmap> transformation) {
        return transformOf(transformation);
    }

    /** Glide's own defaults: nothing is changed. */
    public ImageOptions useDefaults() {
        return this;
    }

    public ImageOptions defaults() {
        return this;
    }

    public ImageOptions setPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageOptions loadingImage(int resId) {
        return placeholder(resId);
    }

    public ImageOptions loadingResId(int resId) {
        return placeholder(resId);
    }

    public ImageOptions showImageOnLoading(int resId) {
        return placeholder(resId);
    }

    public ImageOptions setLoadingPlaceholder(int resId) {
        return placeholder(resId);
    }

    public ImageOptions setError(int resId) {
        return error(resId);
    }

    public ImageOptions failureImage(int resId) {
        return error(resId);
    }

    public ImageOptions errorResId(int resId) {
        return error(resId);
    }

    public ImageOptions setErrorPlaceholder(int resId) {
        return error(resId);
    }

    /** Shown when the address is null. */
    public ImageOptions showImageForEmptyUri(int resId) {
        return fallback(resId);
    }

    public ImageOptions setTransformation(Transformation<Bitmap> transformation) {
        return transform(transformation);
    }

    public ImageOptions scaleType(ImageScaleType type) {
        return diskCacheStrategy(type.strategy);
    }

    public ImageOptions setScaleType(ImageScaleType type) {
        return scaleType(type);
    }

    public ImageOptions setImageScaleType(ImageScaleType type) {
        return scaleType(type);
    }

    public ImageOptions cacheInMemory() {
        return skipMemoryCache(false);
    }

    public ImageOptions cacheOnDisk() {
        return diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public ImageOptions size(int width, int height) {
        return override(width, height);
    }
}
