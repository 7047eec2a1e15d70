package app.common.image;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * Loads an image from an address into an ImageView with Glide, under the given options.
 */
public class ImageLoader2 {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static void display(Context context, String url, ImageView imageView, BaseRequestOptions<?> options) {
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
