// Stand-in: the image compression library's listener.
package compress.image.core;

import java.io.File;

/**
 * Stand-in for the image compression library's listener: hears the start and the compressed file
 * or the error.
 */
public interface FileCallback {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
