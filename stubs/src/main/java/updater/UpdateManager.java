/*
 * Builder gathers the URL, the parameters and the three pluggable services, and update() uses them
 * in one pass. A failed request is only logged, while a reply that cannot be parsed or shows no
 * newer version runs the onNoUpdate hook when one is set. CacheDownloader relays each file event
 * unchanged to the caller's callback.
 */
package updater;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import updater.listener.DownloadCallback;
import updater.proxy.HttpRequester;
import updater.proxy.UpdateDownloader;
import updater.proxy.UpdatePrompter;
import updater.proxy.UpdateResponseParser;

/**
 * Stand-in for the update library's entry point (XUpdate.newBuild(context)...update()): posts the
 * version check through the given requester, parses the reply with the given parser and, when it
 * finds a newer version, hands it to the prompter with a downloader that saves the package in
 * the app's cache. It does not install the package.
 */
public class UpdateManager {
    public static final String TAG = "UpdateManager";

    public final Context context;
    public final String updateUrl;
    public final Map<String, Object> params;
    public final HttpRequester requester;
    public final UpdateResponseParser parser;
    public final UpdatePrompter prompter;
    public final Runnable onNoUpdate;

    public UpdateManager(Builder builder) {
        this.context = builder.context;
        this.updateUrl = builder.updateUrl;
        this.params = builder.params;
        this.requester = builder.requester;
        this.parser = builder.parser;
        this.prompter = builder.prompter;
        this.onNoUpdate = builder.onNoUpdate;
    }

    public void update() {
        requester.post(updateUrl, params, new HttpRequester.Callback() {
            @Override
            public void onSuccess(String result) {
                UpdateEntity entity = null;
                try {
                    entity = parser.parseResponse(result);
                } catch (Exception e) {
                    Log.w(TAG, "update reply not understood", e);
                }
                if (entity != null && entity.isHasUpdate()) {
                    prompter.showPrompt(entity, new CacheDownloader(), new PromptEntity());
                } else if (onNoUpdate != null) {
                    onNoUpdate.run();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.w(TAG, "update check failed", throwable);
            }
        });
    }

    /** Downloads the package into the app's cache folder through the requester. */
    public class CacheDownloader implements UpdateDownloader {
        @Override
        public void download(@NonNull UpdateEntity updateEntity, final DownloadCallback callback) {
            String url = updateEntity.getDownloadUrl();
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            requester.downloadFile(url, dir.getAbsolutePath(), fileName, new HttpRequester.FileCallback() {
                @Override
                public void onStart() {
                    callback.onStart();
                }

                @Override
                public void onProgress(float progress, long total) {
                    callback.onProgress(progress, total);
                }

                @Override
                public void onFileDownloaded(File file) {
                    // The boolean that onFileDownloaded returns is dropped here, so a true reply
                    // starts nothing, unlike XUpdate, where true lets the library install the
                    // file.
                    callback.onFileDownloaded(file);
                }

                @Override
                public void onError(Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }

    public static class Builder {
        public final Context context;
        public String updateUrl;
        public Map<String, Object> params = new HashMap<>();
        public HttpRequester requester;
        public UpdateResponseParser parser;
        public UpdatePrompter prompter;
        public Runnable onNoUpdate;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder httpRequester(HttpRequester requester) {
            this.requester = requester;
            return this;
        }

        public Builder updateParser(UpdateResponseParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updatePrompter(UpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        /** Run when the check finds no newer version. */
        public Builder onNoUpdate(Runnable onNoUpdate) {
            this.onNoUpdate = onNoUpdate;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
