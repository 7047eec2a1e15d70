/*
 * Carries a list of course packages in a reply envelope: code and msg describe the call, and data
 * holds one DataBean per package. Each DataBean is a flat record of id, name, image, price,
 * teacher, study days and two int flags. Nothing is computed here; values are only stored and
 * returned.
 */
package com.cyvetix.youcaiwx.entity.course;

import java.util.List;

/**
 * /apps/Course/courseList: the course packages of one subject.
 */
public class CourseDataListBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called; the getter returns this same list object, so edits made
     * through it change the bean.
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
        private String app_img;
        /**
         * Price is kept as text, so any arithmetic on it needs parsing first, and this class does
         * not check that the value parses.
         */
        private String price;
        private String teacher_name;
        private int study_days;
        /**
         * is_purchase and billing_status read as 0 when never set, so a 0 cannot by itself tell an
         * absent value from a zero that was set.
         */
        private int is_purchase;
        private int billing_status;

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

        public String getApp_img() {
            return app_img;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public void setTeacher_name(String teacher_name) {
            this.teacher_name = teacher_name;
        }

        public int getStudy_days() {
            return study_days;
        }

        public void setStudy_days(int study_days) {
            this.study_days = study_days;
        }

        public int getIs_purchase() {
            return is_purchase;
        }

        public void setIs_purchase(int is_purchase) {
            this.is_purchase = is_purchase;
        }

        public int getBilling_status() {
            return billing_status;
        }

        public void setBilling_status(int billing_status) {
            this.billing_status = billing_status;
        }
    }
}
