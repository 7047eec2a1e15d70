/*
 * Wraps a list of courses, each with an int course id, its name and the int package id it belongs
 * to.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integralnew/getCourse: the courses a task can be picked from.
 */
public class IntegrlnewCourseBean {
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

    public static class DataBean {
        private int course_id;
        private String course_name;
        /**
         * Both ids are ints and read 0 when they are not filled. IncompleBean's rows carry the
         * same course_id and package_id pair.
         */
        private int package_id;

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getPackage_id() {
            return package_id;
        }
    }
}
