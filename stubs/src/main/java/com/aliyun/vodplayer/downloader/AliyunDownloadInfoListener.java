/*
 * Stand-in for the Aliyun VOD SDK's download listener (device-side SDK): the download events a
 * screen follows.
 */
package com.aliyun.vodplayer.downloader;

public interface AliyunDownloadInfoListener {
    void onStart(AliyunDownloadMediaInfo info);

    void onProgress(AliyunDownloadMediaInfo info, int percent);

    void onStop(AliyunDownloadMediaInfo info);

    void onCompletion(AliyunDownloadMediaInfo info);

    void onError(AliyunDownloadMediaInfo info, int code, String msg);
}
