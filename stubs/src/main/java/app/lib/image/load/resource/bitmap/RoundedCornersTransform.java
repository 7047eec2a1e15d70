// Stand-in for a Glide rounded-corner transformation (radius, margin).
package app.lib.image.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image by a radius in pixels, leaving an optional transparent
 * margin around it.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    public static final String ID = "app.lib.image.load.resource.bitmap.RoundedCornersTransform";

    public final int radius;
    public final int margin;

    public RoundedCornersTransform(int radius) {
        this(radius, 0);
    }

    public RoundedCornersTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        new Canvas(result).drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + margin;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putInt(margin).array());
    }
}
