// Stand-in for Glide's entry point (from = with).
package app.imageloader.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Starts an image request: Glide's request manager for the context.
 */
public class Images {

    public static RequestManager from(Context context) {
        return Glide.with(context);
    }
}
