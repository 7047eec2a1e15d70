package updater.proxy;

import android.support.annotation.NonNull;

import com.xuexiang.xupdate.entity.UpdateEntity;

import updater.listener.DownloadCallback;

/**
 * Stand-in for the update library's downloader interface: fetches an update's package.
 */
public interface UpdateDownloader {
    void download(@NonNull UpdateEntity updateEntity, DownloadCallback callback);
}
