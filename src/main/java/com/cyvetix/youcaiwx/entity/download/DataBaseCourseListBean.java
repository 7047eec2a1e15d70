package com.cyvetix.youcaiwx.entity.download;

import org.litepal.crud.LitePalSupport;

/**
 * A course with downloaded or downloading videos (LitePal row). courseDownloadNum and checked are
 * filled on screen: the number of finished videos and the edit-mode check.
 */
public class DataBaseCourseListBean extends LitePalSupport {
    /**
     * courseId is a String here, while the course beans use int ids. Convert when matching against
     * them.
     */
    private String courseId;
    private String courseTitle;
    private String teacherName;
    /**
     * courseDownloadNum reads 0 and checked reads false until the screen sets them.
     */
    private int courseDownloadNum;
    private boolean checked;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getCourseDownloadNum() {
        return courseDownloadNum;
    }

    public void setCourseDownloadNum(int courseDownloadNum) {
        this.courseDownloadNum = courseDownloadNum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
