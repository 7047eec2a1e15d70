/*
 * Stand-in for youth Banner's ImageLoader (com.youth.banner, not served by Maven Central): makes
 * the ImageView of each banner page and shows one image path in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
