package downloader.listener;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the download library's listener: where to save the file and what to tell the
 * caller. progress runs from 0 to 1.
 */
public abstract class DownloadListener {
    public final String path;
    public final String fileName;

    public DownloadListener(String path, String fileName) {
        this.path = path;
        this.fileName = fileName;
    }

    public void onStart(Request downloadRequest, int taskId) {
    }

    public abstract void onDownloading(float progress, long total, int taskId);

    public abstract void onDownloadSuccess(File file, int taskId);

    public abstract void onError(Call call, Response response, Exception e, int taskId);
}
