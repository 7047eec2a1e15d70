/*
 * Stand-in for the Aliyun VOD SDK's download manager (device-side SDK, not served by Maven
 * Central). It keeps the queue of media, and "downloading" a media writes its file into the save
 * directory on a worker thread, reporting start, progress and completion to the listeners on the
 * main thread. No video service is contacted: the file holds a small placeholder payload. One
 * manager serves one application (getInstance).
 */
package com.aliyun.vodplayer.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AliyunDownloadManager {
    private static AliyunDownloadManager instance;
    private static Context owner;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final List<AliyunDownloadMediaInfo> medias = new CopyOnWriteArrayList<>();
    private final List<AliyunDownloadInfoListener> listeners = new CopyOnWriteArrayList<>();
    private String saveDir;

    public static synchronized AliyunDownloadManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || owner != app) {
            instance = new AliyunDownloadManager();
            owner = app;
        }
        return instance;
    }

    public void setDownloadDir(String dir) {
        this.saveDir = dir;
        new File(dir).mkdirs();
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void addDownloadInfoListener(AliyunDownloadInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeDownloadInfoListener(AliyunDownloadInfoListener listener) {
        listeners.remove(listener);
    }

    /** Queues a media (status Wait); a vid queued already keeps its entry, whose path and status the given info takes. */
    public void addDownloadMedia(AliyunDownloadMediaInfo info) {
        for (AliyunDownloadMediaInfo media : medias) {
            if (media.getVid() != null && media.getVid().equals(info.getVid())) {
                info.setSavePath(media.getSavePath());
                info.setStatus(media.getStatus());
                return;
            }
        }
        if (info.getSavePath() == null && saveDir != null) {
            info.setSavePath(new File(saveDir, info.getVid() + "." + info.getFormat()).getAbsolutePath());
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Wait);
        medias.add(info);
    }

    public void startDownloadMedia(final AliyunDownloadMediaInfo info) {
        if (info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Start);
        post(() -> {
            for (AliyunDownloadInfoListener l : listeners) l.onStart(info);
        });
        worker.execute(() -> download(info));
    }

    public void stopDownloadMedia(AliyunDownloadMediaInfo info) {
        if (info.getStatus() != AliyunDownloadMediaInfo.Status.Complete) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Stop);
            post(() -> {
                for (AliyunDownloadInfoListener l : listeners) l.onStop(info);
            });
        }
    }

    /** Takes a media off the queue; its file stays. */
    public void removeDownloadMedia(AliyunDownloadMediaInfo info) {
        info.setStatus(AliyunDownloadMediaInfo.Status.Delete);
        medias.remove(info);
    }

    public List<AliyunDownloadMediaInfo> getDownloadingMedias() {
        return new ArrayList<>(medias);
    }

    private void download(AliyunDownloadMediaInfo info) {
        byte[] chunk = ("vid:" + info.getVid() + "\n").getBytes();
        // The placeholder is written in four equal pieces, so progress only ever reports 25, 50,
        // 75 and 100, where the SDK reports the real transfer as it goes.
        int parts = 4;
        File file = new File(info.getSavePath());
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 1; i <= parts; i++) {
                // A stop or removal takes effect only between pieces, and the partial file stays
                // on disk.
                if (info.getStatus() != AliyunDownloadMediaInfo.Status.Start) {
                    return;
                }
                out.write(chunk);
                // The size is the placeholder's, not the media's: for vid v1 the chunk "vid:v1\n"
                // is 7 bytes, so the size is 28.
                info.setSize((long) chunk.length * parts);
                final int percent = i * 100 / parts;
                info.setProgress(percent);
                post(() -> {
                    for (AliyunDownloadInfoListener l : listeners) l.onProgress(info, percent);
                });
            }
        } catch (IOException e) {
            info.setStatus(AliyunDownloadMediaInfo.Status.Error);
            post(() -> {
                // Every write failure gets the fixed code -1 here, in place of the SDK's own error
                // codes.
                for (AliyunDownloadInfoListener l : listeners) l.onError(info, -1, e.getMessage());
            });
            return;
        }
        info.setStatus(AliyunDownloadMediaInfo.Status.Complete);
        post(() -> {
            for (AliyunDownloadInfoListener l : listeners) l.onCompletion(info);
        });
    }

    private void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
