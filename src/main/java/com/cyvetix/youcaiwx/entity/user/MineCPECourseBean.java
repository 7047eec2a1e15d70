package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Education/myCPEcourse (my CPE courses): a status code, a message and the courses.
 * Counts and ids come as strings.
 */
public class MineCPECourseBean {

    /**
     * The status code arrives as a number, while every course value below comes as a string.
     */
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
     * One CPE course; field names are the payload keys.
     */
    public static class DataBean {
        private String package_id;
        private String name;
        private String teacher_name;
        private String app_img;
        /**
         * cpe_integral, join_num and study_days are numeric strings. Parse them before doing
         * arithmetic, since Integer.parseInt throws on text that is not a number.
         */
        private String cpe_integral;
        private String join_num;
        private String study_days;

        public String getPackage_id() {
            return package_id;
        }

        public String getName() {
            return name;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getCpe_integral() {
            return cpe_integral;
        }

        public String getJoin_num() {
            return join_num;
        }

        public String getStudy_days() {
            return study_days;
        }
    }
}
