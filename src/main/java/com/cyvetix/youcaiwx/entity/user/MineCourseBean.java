package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/myPlate (my courses), /apps/Course/Plate (the plates of a package) and
 * /apps/Personal/myCollpackage (collected packages): a status code, a message and the courses.
 */
public class MineCourseBean {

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
     * This is the only setter here. It lets a caller replace the parsed course list, which getData
     * then returns.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One course; field names are the payload keys.
     */
    public static class DataBean {
        /**
         * package_id and the counts are ints, while plate_id is a string. An int left unset reads
         * 0, so a 0 here cannot be told apart from a missing key.
         */
        private int package_id;
        private String plate_id;
        private String name;
        private String teacher_name;
        private String app_img;
        private int join_num;
        private int study_days;
        private int is_purchase;

        public int getPackage_id() {
            return package_id;
        }

        public String getPlate_id() {
            return plate_id;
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

        public int getJoin_num() {
            return join_num;
        }

        public int getStudy_days() {
            return study_days;
        }

        public int getIs_purchase() {
            return is_purchase;
        }
    }
}
