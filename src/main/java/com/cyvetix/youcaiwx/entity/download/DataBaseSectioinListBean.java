/*
 * Stores one chapter as a LitePal row with three string columns: the id of the course it belongs
 * to, its own id and its name.
 */
package com.cyvetix.youcaiwx.entity.download;

import org.litepal.crud.LitePalSupport;

/**
 * A chapter of a course with downloaded or downloading videos (LitePal row).
 */
public class DataBaseSectioinListBean extends LitePalSupport {
    /**
     * courseId is a String, so matching rows against a course needs the id in the same string
     * form.
     */
    private String courseId;
    private String sectionId;
    private String sectionName;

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

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
