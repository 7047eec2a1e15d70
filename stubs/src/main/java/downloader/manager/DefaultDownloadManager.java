package downloader.manager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import downloader.listener.DownloadListener;
import app.net.http.HttpClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for the download library's default manager: fetches one URL with OkHttp (".example"
 * hosts go to the backend setting, as in HttpClient) into the listener's folder and file name,
 * and reports start, progress, success or error on the main thread. Nothing happens until start().
 */
public class DefaultDownloadManager implements DownloadManager {
    public static final AtomicInteger NEXT_TASK_ID = new AtomicInteger(1);
    public static OkHttpClient client = new OkHttpClient();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final int taskId = NEXT_TASK_ID.getAndIncrement();
    public String url;
    public DownloadListener listener;

    @Override
    public DefaultDownloadManager setUrl(String url) {
        this.url = url;
        return this;
    }

    public DefaultDownloadManager build() {
        return this;
    }

    public DefaultDownloadManager setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        final Request request = new Request.Builder().url(HttpClient.resolveUrl(url)).build();
        listener.onStart(request, taskId);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(call, null, e, taskId);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final File file = save(response.body());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file, taskId);
                        }
                    });
                } catch (final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(call, response, e, taskId);
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    public File save(ResponseBody body) throws IOException {
        File dir = new File(listener.path);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, listener.fileName);
        final long total = body.contentLength();
        long done = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    final float progress = done / (float) total;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloading(progress, total, taskId);
                        }
                    });
                }
            }
        }
        return file;
    }
}
