package app.client.ui.base.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;

import app.common.image.ImageLoader2;

/**
 * Loads an image from an address into an ImageView (see ImageLoader2).
 */
public class ImageLoadUtils {

    /**
     * Passes everything to ImageLoader2.display; the options given decide placeholders, scaling
     * and caching.
     */
    public static void load(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        ImageLoader2.display(context, url, imageView, options);
    }
}
