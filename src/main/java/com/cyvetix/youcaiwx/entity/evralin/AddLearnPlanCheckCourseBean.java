/*
 * Holds a result made of an int code, a message and a list of course entries, each with an id, a
 * name and a state string. The getters for strings and for the list never return null, so callers
 * can read them without checks even when a setter was never called or was given null.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.ArrayList;
import java.util.List;

public class AddLearnPlanCheckCourseBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    /**
     * When data is null, each call returns a new empty list that is not stored, so items added to
     * it are lost; call setData to keep a list.
     */
    public List<DataBean> getData() {
        if (data==null){
            return new ArrayList<>();
        }
        return data;
    }

    public String getMsg() {
        if (msg==null){
            return "";
        }
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {

        private int course_id;
        private String course_name;
        private String state;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            if (course_name==null){
                return "";
            }
            return course_name;
        }

        public String getState() {
            if (state==null){
                return "";
            }
            return state;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
