// Stand-in: the photo picker library's entry point.
package shared.picker.core;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photo picker library's entry point: starts a selection and reads its result.
 * The pictures the system picker returns are content addresses; each is copied to a file in the
 * app's cache so that callers get file paths, as from the library.
 */
public class PhotoPickerUtils {
    public static Context appContext;
    /** The most pictures the last opened picker may return. */
    public static int maxCount = Integer.MAX_VALUE;

    public static PhotoSelectionBuilder create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PhotoSelectionBuilder(activity);
    }

    public static List<String> getSelectedPhotos(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            if (paths.size() >= maxCount) {
                break;
            }
            String path = toPath(uri);
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** The file behind the address, or a copy of its content in the cache; null if unreadable. */
    public static String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(appContext.getCacheDir(), "picked");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
