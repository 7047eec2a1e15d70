/*
 * Stores one video as a LitePal row of eight string columns that place it under a course and
 * section and record its name, duration, progress state and file location. Because it extends
 * LitePalSupport, saving and querying go through that library's inherited methods rather than code
 * here.
 */
package com.cyvetix.youcaiwx.entity.download;

import org.litepal.crud.LitePalSupport;

/**
 * A video queued for download (LitePal row): status "0" while downloading, "1" once its file is
 * complete at saveDir (the file's path).
 */
public class DataBaseVideoListBean extends LitePalSupport {
    private String courseId;
    private String sectionId;
    /**
     * videoId and vid are two separate string columns, each with its own accessors.
     */
    private String videoId;
    private String vid;
    private String videoName;
    private String videoDuration;
    /**
     * status is text, so compare it with equals("1") rather than ==; an unset value is null, not
     * "0".
     */
    private String status;
    private String saveDir;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }
}
