/*
 * Drawable that paints one Bitmap at the canvas origin, with dithering and bitmap filtering turned
 * on. It reports the bitmap's pixel size as both its intrinsic size and its minimum size. Alpha
 * and color filter are stored on the one shared Paint, so they apply to every later draw.
 */
package animation.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class BitmapHolderDrawable extends Drawable {

    public Paint paint;
    public Bitmap bitmap;
    public int width = 0;
    public int height = 0;

    public BitmapHolderDrawable(Bitmap bitmap) {
	this.bitmap = bitmap;
	// A null bitmap leaves width and height at 0, and draw then paints nothing.
	if (bitmap != null) {
	    width = bitmap.getWidth();
	    height = bitmap.getHeight();
	}
	paint = new Paint();
	paint.setDither(true);
	paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
	// Recycled bitmaps are skipped, since drawing one throws at runtime.
	if (bitmap != null && !bitmap.isRecycled()) {
	    canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
	}
    }

    @Override
    public int getIntrinsicHeight() {

	return height;
    }

    @Override
    public int getIntrinsicWidth() {

	return width;
    }

    @Override
    public int getMinimumHeight() {

	return height;
    }

    @Override
    public int getMinimumWidth() {

	return width;
    }

    @Override
    public int getOpacity() {

	// Always reports translucent, because the bitmap may hold transparent pixels and alpha can be
	// lowered.
	return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {

	paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {

	paint.setColorFilter(cf);
    }

}
