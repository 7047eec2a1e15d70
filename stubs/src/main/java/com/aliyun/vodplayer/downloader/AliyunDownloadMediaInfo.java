/*
 * Stand-in for the Aliyun VOD SDK's download media info (device-side SDK, not served by Maven
 * Central): one video to download (vid, title, quality, size, progress, status, file path).
 */
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {

    public enum Status {
        Idle, Prepare, Wait, Start, Stop, Complete, Error, Delete
    }

    private String vid;
    private String title;
    private String quality;
    private String format = "mp4";
    private long size;
    private int progress;
    private String savePath;
    private Status status = Status.Idle;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
