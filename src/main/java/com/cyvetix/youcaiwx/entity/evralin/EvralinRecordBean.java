/*
 * Holds one result made of an int code, a message and a list of DataBean entries. Each entry
 * carries course, section, plan and video ids and names, an image string and int counters such as
 * days and watch_time. Every member is a plain getter or setter with no checks or defaults, so
 * callers read back exactly what was set, nulls included.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

public class EvralinRecordBean {

    private int code;
    private String msg;
    /**
     * Stays null until setData is called, and getData hands the field back as is, so callers must
     * check for null before iterating.
     */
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

    /**
     * One entry of the list; ids and flags are ints that default to 0, and no String getter
     * replaces a missing value, so app_img, course_name and video_name may be null.
     */
    public static class DataBean {
        /**
         * 多出的视频id
         */
        private String VideoId;

        private String app_img;
        private int course_id;
        private String course_name;
        private int days;
        private int is_purchase;
        private int is_zhengke;
        private int package_id;
        private int plan_id;
        private int section_id;
        /**
         * This int is a separate field from the String VideoId above, so setting one never changes
         * the other.
         */
        private int video_id;
        private String video_name;
        private int watch_time;

        public String getApp_img() {
            return app_img;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public int getDays() {
            return days;
        }

        public int getIs_purchase() {
            return is_purchase;
        }

        public int getIs_zhengke() {
            return is_zhengke;
        }

        public int getPackage_id() {
            return package_id;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public int getSection_id() {
            return section_id;
        }

        /**
         * getVideoId reads the String VideoId, while getVideo_id below reads the int video_id, so
         * the two accessors differ only in case, underscore and return type.
         */
        public String getVideoId() {
            return VideoId;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public int getWatch_time() {
            return watch_time;
        }

        public void setApp_img(String app_img) {
            this.app_img = app_img;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setIs_purchase(int is_purchase) {
            this.is_purchase = is_purchase;
        }

        public void setIs_zhengke(int is_zhengke) {
            this.is_zhengke = is_zhengke;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        /**
         * The assignment needs no this because the parameter videoId differs in case from the
         * field VideoId, so the names do not clash.
         */
        public void setVideoId(String videoId) {
            VideoId = videoId;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public void setWatch_time(int watch_time) {
            this.watch_time = watch_time;
        }
    }
}
