/*
 * Holds ten integer fields that together describe one point of viewing: the user, package, course,
 * section and video, how far playback got, and video_type, status, days and plan_id, each with one
 * getter and setter. There is no constructor with arguments and no check, so every field starts at
 * 0. A caller must set each field it needs before the bean is used.
 */
package com.cyvetix.youcaiwx.entity.course;


/**
 * One progress report of the player (replaySocket, firstSocket, Education/record).
 */
public class CourseSocketBean {
    private int user_id;
    private int package_id;
    private int course_id;
    private int section_id;
    private int video_id;
    /**
     * watch_time is a plain int, and the setter accepts any value, including a negative one.
     */
    private int watch_time;
    private int video_type;
    private int status;
    private int days;
    /**
     * A plan_id left unset reads as 0, the same as an explicit 0.
     */
    private int plan_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getWatch_time() {
        return watch_time;
    }

    public void setWatch_time(int watch_time) {
        this.watch_time = watch_time;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }
}
