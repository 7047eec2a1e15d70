/*
 * Carries one video's course, teacher, section and video fields between screens as a Parcelable.
 * writeToParcel writes the nine strings and the Parcel constructor reads them back in the same
 * order, so a field that is added or moved must change in both places at once, or every later
 * field is read into the wrong slot. The setters fill an instance before it is written, and
 * CREATOR rebuilds it on the receiving side.
 */
package com.cyvetix.youcaiwx.entity.download;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video handed to the player (extra "downloadinfoList") and on to the offline-download screen,
 * so that it can be queued for download with its course, section and video names.
 */
public class PreparedDownloadInfoBean implements Parcelable {
    private String courseId;
    private String courseName;
    private String teacherName;
    private String sectionId;
    private String sectionName;
    /**
     * videoId and vid are two separate values, and both travel in the parcel.
     */
    private String videoId;
    private String vid;
    private String videoName;
    private String videoDuration;

    public PreparedDownloadInfoBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; readString gives back null
     * for any field that was written as null.
     */
    protected PreparedDownloadInfoBean(Parcel in) {
        courseId = in.readString();
        courseName = in.readString();
        teacherName = in.readString();
        sectionId = in.readString();
        sectionName = in.readString();
        videoId = in.readString();
        vid = in.readString();
        videoName = in.readString();
        videoDuration = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR: the platform calls createFromParcel to
     * rebuild a bean and newArray to size arrays of them.
     */
    public static final Creator<PreparedDownloadInfoBean> CREATOR = new Creator<PreparedDownloadInfoBean>() {
        @Override
        public PreparedDownloadInfoBean createFromParcel(Parcel in) {
            return new PreparedDownloadInfoBean(in);
        }

        @Override
        public PreparedDownloadInfoBean[] newArray(int size) {
            return new PreparedDownloadInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; keep it matched to the Parcel constructor above.
        dest.writeString(courseId);
        dest.writeString(courseName);
        dest.writeString(teacherName);
        dest.writeString(sectionId);
        dest.writeString(sectionName);
        dest.writeString(videoId);
        dest.writeString(vid);
        dest.writeString(videoName);
        dest.writeString(videoDuration);
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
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
}
