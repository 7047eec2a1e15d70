// Stand-in: the image compression library.
package compress.image.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the image compression library: shrinks a picture to at most 1280 pixels on its
 * longer side and saves it as a JPEG (quality 80) in the output folder, then hands the new file to
 * the callback. Files the filter refuses, or all files when compression is off, are handed on as
 * they are. The work runs at once, on the calling thread.
 */
public class ImagePicker {
    public static final int MAX_SIDE = 1280;
    public static final int QUALITY = 80;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public File file;
        public int requestCode;
        public boolean compress;
        public String outputDir;
        public ImageFilter filter;
        public FileCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        /** Kept with the request; the compression does not use it. */
        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setCompress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Builder setOutputDir(String outputDir) {
            this.outputDir = outputDir;
            return this;
        }

        public Builder setFilter(ImageFilter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setCallback(FileCallback callback) {
            this.callback = callback;
            return this;
        }

        public void start() {
            callback.onStart();
            if (!compress || (filter != null && !filter.accept(file.getPath()))) {
                callback.onSuccess(file);
                return;
            }
            try {
                callback.onSuccess(compress());
            } catch (IOException e) {
                callback.onError(e);
            }
        }

        public File compress() throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null) {
                throw new IOException("not an image: " + file);
            }
            File dir = outputDir != null ? new File(outputDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            }
            return out;
        }
    }
}
