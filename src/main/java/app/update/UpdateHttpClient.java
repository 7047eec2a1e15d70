/*
 * Adapts the app's HTTP client and downloader to the updater's HttpRequester interface. get and
 * post convert the parameter map to strings, enqueue the request, and forward the body or the
 * error to the updater Callback; downloadFile wires download events to a FileCallback. No state is
 * kept between calls.
 */
package app.update;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import downloader.Downloader;
import downloader.listener.DownloadListener;
import downloader.manager.DefaultDownloadManager;
import downloader.manager.DownloadManager;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.GetRequest;
import app.net.http.request.PostRequest;
import app.net.http.request.base.HttpRequest;
import app.net.http.model.HttpResponse;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import updater.proxy.HttpRequester;

public class UpdateHttpClient implements HttpRequester {

    @Override
    public void post(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // HttpClient.post must return a PostRequest, or the cast below throws ClassCastException.
        HttpRequest request = HttpClient.post(url);
        request.setParams(convertParams(params));
        ((PostRequest) request).enqueue(new ResponseCallback(){
            @Override
            public void onSuccess(HttpResponse<String> response) {
                callback.onSuccess(response.getBody());
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                // The base failure handling runs before the error is passed on to the updater.
                super.onFailure(response);
                Throwable throwable = response.getError();
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void cancel(@NonNull String url) {

    }

    @Override
    public void downloadFile(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final FileCallback callback) {
        // The manager gets the URL, then is built as a DefaultDownloadManager; the cast requires
        // Downloader.getManager to return that type.
        DownloadManager downloadManager = Downloader.getManager();
        downloadManager.setUrl(url);
                ((DefaultDownloadManager) downloadManager).build()
                .setListener(new DownloadListener(path, fileName) {
                    @Override
                    public void onDownloadSuccess(File file, int taskId) {
                        callback.onFileDownloaded(file);
                    }

                    @Override
                    public void onDownloading(float progress, long total, int taskId) {
                        callback.onProgress(progress, total);
                    }

                    @Override
                    public void onStart(Request downloadRequest, int taskId) {
                        // Base start handling runs before the updater is notified.
                        super.onStart(downloadRequest, taskId);
                        callback.onStart();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int taskId) {
                        callback.onError(e);
                    }

                }).start();
    }

    @Override
    public void get(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callback) {
        // Same flow as post, but the request must be a GetRequest for the cast to succeed.
        HttpRequest request = HttpClient.get(url);
        request.setParams(convertParams(params));
        ((GetRequest) request).enqueue(new ResponseCallback(){
            @Override
            public void onSuccess(HttpResponse<String> response) {
                callback.onSuccess(response.getBody());
            }

            @Override
            public void onFailure(HttpResponse<String> response) {
                super.onFailure(response);
                Throwable throwable = response.getError();
                callback.onError(throwable);
            }
        });
    }


    /**
     * Copies each parameter as its toString value into a TreeMap, so keys come out sorted and
     * every value must be non-null. Example: {page=2, id=7} becomes {id="7", page="2"}.
     */
    public final Map<String, String> convertParams(Map<String, Object> params) {
        Map<String, String> headers = new TreeMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            headers.put(entry.getKey(), entry.getValue().toString());
        }
        return headers;
    }

}
