/*
 * Pairs a video_Id with a user_id as two plain int fields, each reading 0 until its setter is
 * called.
 */
package com.cyvetix.youcaiwx.entity.course;

public class CourseBean {
    private int video_Id;
    private int user_id;

    public int getUser_id() {
        return this.user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getVideo_Id() {
        return this.video_Id;
    }

    public void setVideo_Id(int video_Id) {
        this.video_Id = video_Id;
    }
}
