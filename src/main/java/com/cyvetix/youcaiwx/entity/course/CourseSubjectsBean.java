/*
 * Carries a list of subjects in the usual code, msg and data reply envelope, where each subject is
 * only an int id and a name. There is no logic; values are stored and returned as set.
 */
package com.cyvetix.youcaiwx.entity.course;

import java.util.List;

/**
 * /apps/Course/subjects: the subjects (class ids) the course catalogue is split into.
 */
public class CourseSubjectsBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called; the getter returns the stored list itself, so changes made
     * through it are seen by every holder of the bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
