package downloader.manager;

/**
 * Stand-in for the download library's manager interface.
 */
public interface DownloadManager {
    DownloadManager setUrl(String url);
}
