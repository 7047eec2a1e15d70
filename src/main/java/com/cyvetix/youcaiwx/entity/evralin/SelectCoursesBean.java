/*
 * Holds one result made of an int code, a message and a list of DataBean entries, each naming one
 * section of a course plus a boolean selection flag. All accessors are plain getters and setters,
 * so a missing list or name comes back as null.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

public class SelectCoursesBean {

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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int course_id;
        private int section_id;
        private String section_name;

        /**
         * Starts false for every new entry and changes only through setIscheck; the getter follows
         * the boolean "is" naming rule, which gives isIscheck.
         */
        private boolean ischeck=false;


        public int getCourse_id() {
            return course_id;
        }

        public int getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public boolean isIscheck() {
            return ischeck;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }
    }
}
