// Stand-in for a Glide transformation: circle crop with a coloured border.
package effects.image.transform.border;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Crops a loaded image to a circle and rings it with a border of the given width (pixels) and
 * colour.
 */
public class RoundedBorder extends BitmapTransformation {
    public static final String ID = "effects.image.transform.border.RoundedBorder";

    public final int borderSize;
    public final int borderColor;

    public RoundedBorder(int borderSize, int borderColor) {
        this.borderSize = borderSize;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setStrokeWidth(borderSize);
        float center = circle.getWidth() / 2f;
        new Canvas(circle).drawCircle(center, circle.getHeight() / 2f, center - borderSize / 2f, paint);
        return circle;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedBorder
                && ((RoundedBorder) o).borderSize == borderSize
                && ((RoundedBorder) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + borderSize * 31 + borderColor;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putInt(borderSize).putInt(borderColor).array());
    }
}
