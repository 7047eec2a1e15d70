/*
 * Every entry point passes its arguments unchanged to display, which builds a single Glide
 * request: load the address, apply the caller's options, set the result into the view.
 */
package app.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Loads an image from an address into an ImageView with Glide, under the given options.
 */
public class ImageLoader2 {

    public static void display(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        // Glide.with(context) ties the request to that context's lifecycle, so it stops with the
        // screen.
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        display(context, url, imageView, options);
    }

    public static void load(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        display(context, url, imageView, options);
    }

    public static void loadImage(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
        display(context, url, imageView, options);
    }
}
