package updater.listener;

import java.io.File;

/**
 * Stand-in for the update library's download listener.
 */
public interface DownloadCallback {
    void onStart();

    void onProgress(float progress, long total);

    /** @return true when the library may install the file */
    boolean onFileDownloaded(File file);

    void onError(Throwable throwable);
}
