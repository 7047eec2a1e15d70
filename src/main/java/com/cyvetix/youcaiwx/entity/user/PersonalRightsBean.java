/*
 * Holds a response made of a code, a msg and a list of per-course entries, each with three int
 * fields. All members are simple getter and setter storage with no validation.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

public class PersonalRightsBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * This stores the caller's list reference; it may be null, and it is not copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The three ints default to 0, so a field that was never set reads the same as one explicitly
     * set to 0.
     */
    public static class DataBean {
        private int course_id;
        private int is_download;
        private int overduetype;

        public int getCourse_id() {
            return course_id;
        }

        public int getIs_download() {
            return is_download;
        }

        public int getOverduetype() {
            return overduetype;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setIs_download(int is_download) {
            this.is_download = is_download;
        }

        public void setOverduetype(int overduetype) {
            this.overduetype = overduetype;
        }
    }
}
