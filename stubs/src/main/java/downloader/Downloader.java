package downloader;

import downloader.manager.DefaultDownloadManager;
import downloader.manager.DownloadManager;

/**
 * Stand-in for a file-download library's entry point: hands out a fresh download manager.
 */
public class Downloader {
    public static DownloadManager getManager() {
        return new DefaultDownloadManager();
    }
}
