package app.core.common.ui.support.helper.util;

import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.cyvetix.youcaiwx.UcfoApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The downloads kept in one save directory: the download manager's media whose files go there,
 * and taking a media off the manager or deleting its file.
 */
public class DownloadDirManager {
    public final String saveDir;

    public DownloadDirManager(String saveDir) {
        this.saveDir = saveDir;
    }

    public List<AliyunDownloadMediaInfo> getMediaInfoList() {
        List<AliyunDownloadMediaInfo> list = new ArrayList<>();
        AliyunDownloadManager manager = UcfoApplication.downloadManager;
        // No download manager yet means no downloads: the list comes back empty.
        if (manager == null) {
            return list;
        }
        String dir = new File(saveDir).getAbsolutePath();
        for (AliyunDownloadMediaInfo info : manager.getDownloadingMedias()) {
            // Media without a save path are left out; paths are compared in absolute form so
            // relative ones still match.
            if (info.getSavePath() != null && new File(info.getSavePath()).getAbsolutePath().startsWith(dir)) {
                list.add(info);
            }
        }
        return list;
    }

    public void removeFromDownloads(AliyunDownloadMediaInfo info) {
        AliyunDownloadManager manager = UcfoApplication.downloadManager;
        if (manager != null) {
            // Stopped first so the transfer ends before the media leaves the manager.
            manager.stopDownloadMedia(info);
            manager.removeDownloadMedia(info);
        }
    }

    /** Deletes the media's file; true when it is gone. */
    public boolean deleteFile(AliyunDownloadMediaInfo info) {
        // No path or no file means nothing to delete, which counts as success.
        if (info.getSavePath() == null) {
            return true;
        }
        File file = new File(info.getSavePath());
        return !file.exists() || file.delete();
    }
}
