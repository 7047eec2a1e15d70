// Stand-in for the image preview library's viewer, over the system's image viewer.
package app.preview.core.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.preview.viewer.core.PreviewConfig;

/**
 * Shows an image full size: hands the tapped image of a PreviewConfig to the system's image
 * viewer.
 */
public class ImagePreviewHelper {
    public final Context context;
    public PreviewConfig config;

    public ImagePreviewHelper(Context context) {
        this.context = context;
    }

    public static ImagePreviewHelper create(Context context) {
        return new ImagePreviewHelper(context);
    }

    public static ImagePreviewHelper with(Context context) {
        return create(context);
    }

    public void setLoader(PreviewConfig config) {
        this.config = config;
    }

    public void add(PreviewConfig config) {
        setLoader(config);
    }

    public void setPreviewTarget(PreviewConfig config) {
        setLoader(config);
    }

    /** Opens the viewer on the current image; nothing happens before a config is set. */
    public void show() {
        if (config == null || config.currentUrl() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(config.currentUrl()), "image/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
