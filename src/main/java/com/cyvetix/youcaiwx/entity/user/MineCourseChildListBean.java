package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/myCollcourse: the courses of one package that hold collected videos.
 */
public class MineCourseChildListBean {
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

    /**
     * One course of the package holding collected videos; is_zhengke "1" for a regular course.
     */
    public static class DataBean {
        /**
         * course_id is an int here, while other replies such as the watch records carry course ids
         * as strings.
         */
        private int course_id;
        private String name;
        private String teacher_name;
        /**
         * This is a string flag, so compare it with "1" as text.
         */
        private String is_zhengke;

        public int getCourse_id() {
            return course_id;
        }

        public String getName() {
            return name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getIs_zhengke() {
            return is_zhengke;
        }
    }
}
