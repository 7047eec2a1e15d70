package app.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.List;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * reset view property.
     *
     * @param views views that need to reset
     */
    public static void resetViews(List<? extends View> views) {
        // A null list is a no-op; a null element would throw.
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            ViewCompat.setAlpha(view, 1.f);
            // The pivot is re-centred from the measured size, so an unmeasured view gets a pivot
            // of 0,0.
            ViewCompat.setPivotX(view, view.getMeasuredWidth() * 0.5f);
            ViewCompat.setPivotY(view, view.getMeasuredHeight() * 0.5f);
            ViewCompat.setTranslationX(view, 0.f);
            ViewCompat.setTranslationY(view, 0.f);
            ViewCompat.setScaleX(view, 1.f);
            ViewCompat.setScaleY(view, 1.f);
            ViewCompat.setRotationX(view, 0.f);
            ViewCompat.setRotationY(view, 0.f);
            ViewCompat.setRotation(view, 0.f);

        }
    }

    /**
     * Decode and sample down a bitmap from resources to the requested width and height.
     * On OutOfMemoryError the requested size is halved and decoding retried.
     *
     * @param context   context.
     * @param resId     The resource id of the image data
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return A bitmap sampled down from the original with the same aspect ratio and dimensions
     * that are equal to or greater than the requested width and height
     */
    @Nullable
    public static Bitmap decodeSampledBitmap(@NonNull final Context context, final int resId,
                                             final int reqWidth, final int reqHeight,
                                             final float minWidth, final float minHeight) {

        int width = reqWidth;
        int height = reqHeight;
        DecodeResult<Throwable> result;
        // The size is halved after each attempt. It retries only on OutOfMemoryError while the
        // halved size is still above both minimums. For example, 800x600 with minimums 100x100
        // tries 800x600, 400x300 and 200x150, then stops because 100 is not above 100. Success or
        // any other failure ends the loop at once.
        do {
            result = decodeResourceResult(context, resId, width, height);
            width /= 2;
            height /= 2;
        } while ((result == null || result.first == null)
                && result != null
                && result.second instanceof OutOfMemoryError
                && width > minWidth
                && height > minHeight);

        if (result == null) {
            return null;
        }
        // Null when the last attempt failed or the decode produced nothing; the error itself is
        // dropped here.
        return result.first;
    }

    /**
     * sp 转 px
     */
    public static int spToPx(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Calculate an inSampleSize for use in a [BitmapFactory.Options] object when decoding
     * bitmaps using thes [BitmapFactory] decode* methods.
     *
     * @param options   An options object with out* params already populated (run through a decode*
     *                  method with inJustDecodeBounds==true
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        /// Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // 任一为0时不压缩
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize;
        }

        // The result is a power of two, at least 1. For example, a 4000x3000 source with a
        // 1000x750 request grows to 2 and then 4, because 750 >= 750 and 1000 >= 1000, and stops
        // at 8. It decodes about 1000x750.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns true if any collection is empty.
     *
     * @param collection The collection in check.
     * @param rest       The rest collections to be check.
     * @return True, if at least one collection is empty.
     */
    public static boolean anyEmpty(final Collection collection, final Collection... rest) {
        // null counts as empty, for the first argument and for each of the rest.
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        for (Collection itCollection : rest) {
            if (itCollection == null || itCollection.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if none of collection is empty.
     */
    public static boolean noneEmpty(final Collection collection, final Collection... rest) {
        return !anyEmpty(collection, rest);
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Decodes and sample down a bitmap.
     *
     * @param context   context.
     * @param resId     The resource id of the decoding.
     * @param reqWidth  The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The result of decoding.
     */
    @NonNull
    public static DecodeResult<Throwable> decodeResourceResult(@NonNull Context context, int resId,
                                                               int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream inputStream = null;

        try {
            Bitmap bitmap = null;
            // RGB_565 uses 2 bytes per pixel with no alpha, half of ARGB_8888, so transparency is
            // lost.
            Bitmap.Config valueConfig = Bitmap.Config.RGB_565;
            // Both sizes 0 means decode at full size. If only one is 0, fitDimension derives it
            // from the source ratio.
            if (reqWidth == 0 && reqHeight == 0) {
                options.inPreferredConfig = valueConfig;
                inputStream = context.getResources().openRawResource(resId);
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();
            } else {
                // This pass only fills outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true;
                options.inPreferredConfig = valueConfig;
                inputStream = context.getResources().openRawResource(resId);
                // Decode bounds only
                BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.reset();
                inputStream.close();

                final int srcWidth = options.outWidth;
                final int srcHeight = options.outHeight;

                // Fit the  larger edge of view dimension according to this ratio.
                final int fittedWidth = fitDimension(reqWidth, reqHeight, srcWidth, srcHeight);
                // Request 1000x500 with a 2000x1500 source gives a width of 666 (500 / 0.75) and a
                // height of 500, which keeps 4:3 inside the request.
                final int fittedHeight = fitDimension(reqHeight, reqWidth, srcHeight, srcWidth);

                options.inJustDecodeBounds = false;
                // Must stay after the bounds pass, because calculateInSampleSize reads outWidth
                // and outHeight from these same options.
                options.inSampleSize = calculateInSampleSize(options, fittedWidth, fittedHeight);
                options.inPreferredConfig = valueConfig;
                // Reopened because the first stream was closed after the bounds pass.
                inputStream = context.getResources().openRawResource(resId);
                // Decode bitmap with inSampleSize set
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                inputStream.close();

                // Sampling divides only by powers of two, so the bitmap can still exceed the
                // fitted size. It is then scaled to that size exactly and the larger bitmap is
                // recycled.
                if (bitmap != null && (bitmap.getWidth() > fittedWidth || bitmap.getHeight() > fittedHeight)) {
                    Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, fittedWidth, fittedHeight, true);
                    bitmap.recycle();
                    bitmap = scaleBitmap;
                }
            }

            return new DecodeResult<>(bitmap, null);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return new DecodeResult<>(null, e);
        } catch (Exception e) {
            e.printStackTrace();
            return new DecodeResult<>(null, e);
        } finally {
            // Closes the stream when a decode, reset or open threw before the explicit close.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fit the larger edge of dimension according to the ratio of height and weight.
     *
     * @param biggerDimension  Dimension (width or height) to be measured first.
     * @param smallerDimension The other dimension to be calculated according  to ratio.
     * @param biggerSrcSize    Origin width or height of image corresponding to biggerDimension.
     * @param smallerSrcSize   Origin width or height of image corresponding to smallerDimension.
     * @return dimension to be fixed base on biggerDimension, if bigger dimension is 0, we will
     * treat as width.
     */
    public static int fitDimension(int biggerDimension, int smallerDimension, int biggerSrcSize,
                                   int smallerSrcSize) {

        // With no request on either side, the source size is kept.
        if (biggerDimension == 0 && smallerDimension == 0) {
            return biggerSrcSize;
        }
        if (biggerDimension == 0) {
            // Only the other side is requested, so this side scales by the same factor. For
            // example, a source of 2000x1500 with a height of 750 gives 2000 * 0.5 = 1000.
            return (int) ((double) biggerSrcSize * ((double) smallerDimension / (double) smallerSrcSize));
        }
        if (smallerDimension == 0) {
            // Only this side is requested, so it is used unchanged.
            return biggerDimension;
        }

        int fittedSmallSize;
        double ratio = (double) smallerSrcSize / (double) biggerSrcSize;
        // If the other side would overflow its request, shrink this side to fit. For example, 1000
        // * 0.75 = 750 > 500 gives 500 / 0.75 = 666.
        if (biggerDimension * ratio > smallerDimension) {
            fittedSmallSize = (int) ((double) smallerDimension / ratio);
        } else {
            fittedSmallSize = biggerDimension;
        }

        return fittedSmallSize;
    }

    /**
     * create scaled ImageView base on banner size.
     *
     * @param context   context
     * @param resId     The resource id of the decoding.
     * @param dimension dimension for creating scaled ImageView, you can give the origin height or width,
     *                  It depends on the size of the width and height of the decoding image.
     * @return The scaled ImageView.
     */
    public static ImageView createScaledImageView(Context context, @DrawableRes int resId,
                                                  BannerSize dimension, ImageView.ScaleType scaleType) {
        ImageView imageView = new ImageView(context);
        // The bitmap is null when every decode attempt failed, which leaves the view empty.
        imageView.setImageBitmap(decodeSampledBitmap(context, resId, dimension.getWidth(),
                dimension.getHeight(), dimension.getMinWidth(), dimension.getMinHeight()));
        imageView.setClickable(true);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    /**
     * Returns true if input index is in the range of collections' index.
     *
     * @param i           The index to be check.
     * @param collections The collection in check.
     * @return True, if index is in the range of collections' index.
     */
    public static boolean isValidIndex(int i, Collection collections) {
        // A null or empty collection gives false; only the upper bound is compared.
        return noneEmpty(collections) && i < collections.size();
    }

    /**
     * Result of decode.
     *
     * @param <S> Class type.
     */
    public static class DecodeResult<S extends Throwable> extends Pair<Bitmap, S> {

        /**
         * On failure first is null and second holds the error. A decode that yields no bitmap
         * without throwing gives both null.
         */
        public DecodeResult(@Nullable final Bitmap first, @Nullable final S second) {
            super(first, second);
        }
    }
}
