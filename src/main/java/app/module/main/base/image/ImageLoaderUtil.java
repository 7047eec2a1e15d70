package app.module.main.base.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import app.common.image.ImageLoader2;

/**
 * Shows an image from an address in an ImageView (see ImageLoader2).
 */
public class ImageLoaderUtil {

    /**
     * Passes every argument unchanged to ImageLoader2.display; options are Glide request options.
     */
    public static void display(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        ImageLoader2.display(context, url, imageView, options);
    }
}
