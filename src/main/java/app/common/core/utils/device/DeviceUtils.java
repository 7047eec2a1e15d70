package app.common.core.utils.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

/**
 * Device and view helpers: the device id sent with a login, snapshots of a view, text widths.
 */
public class DeviceUtils {

    /** The id of this device (Android's ANDROID_ID), stable for the app on this device. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Draws the view, at its laid-out size, into a new bitmap. */
    public static Bitmap captureView(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects with an
        // exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Scales the bitmap to the given width and height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        // The sizes are cut to whole pixels, not rounded: 99.9 becomes 99.
        return Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
    }

    /** Width in pixels that the view's current text takes in its own paint. */
    public static int measureTextWidth(TextView textView) {
        // Same truncation: a width of 120.7 pixels is returned as 120.
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }
}
