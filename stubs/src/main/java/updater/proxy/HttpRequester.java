package updater.proxy;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for the update library's network service (XUpdate's IUpdateHttpService, under the
 * names this app uses): asks the version check and downloads the package through the app's own
 * HTTP client.
 */
public interface HttpRequester {

    void get(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback);

    void post(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback);

    void downloadFile(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    void cancel(@NonNull String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface FileCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onFileDownloaded(File file);

        void onError(Throwable throwable);
    }
}
