/*
 * Holds one result made of an int code, a message and a list of plans, where each plan has ids, a
 * name, a day count, int status values and its own list of videos with an id and a name. Unlike a
 * plain holder, the getters for lists and strings turn a null field into an empty value, so
 * callers can loop over plans and videos or show names without null checks. The setters store
 * whatever they get, null included.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.ArrayList;
import java.util.List;

/**
 * 未学习计划
 */
public class UnFinishPlanBean {

    private int code;
    private String msg;


    /**
     * Stays null until setData is called; getData hides that from readers.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // The empty ArrayList is built anew on each call and never stored into data, so adding to
        // it changes nothing in this bean, and with data null two calls give two different empty
        // lists.
        if (data == null){
            return new ArrayList<DataBean>();
        }else {
            return data;
        }
    }

    public String getMsg() {
        // A null msg comes back as "", so getMsg().length() gives 0 instead of throwing.
        if (msg == null){
            return "";
        }else {
            return msg;
        }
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
        private int days;
        private int is_exper;
        private int is_overdue;
        private int package_id;
        private int plan_id;
        private String plan_name;
        private int type;
        /**
         * Follows the same rule as data: while video is null, getVideo returns a new empty list
         * that is not kept, so items added to it are lost.
         */
        private List<VideoBean> video;



        public int getCourse_id() {
            return course_id;
        }

        public int getDays() {
            return days;
        }

        public int getIs_exper() {
            return is_exper;
        }

        public int getIs_overdue() {
            return is_overdue;
        }

        public int getPackage_id() {
            return package_id;
        }

        public int getPlan_id() {
            return plan_id;
        }

        public String getPlan_name() {
            // For example, after setPlan_name(null) this returns "", while after setPlan_name("A")
            // it returns "A".
            if (plan_name == null){
                return "";
            }else {
                return plan_name;
            }
        }

        public int getType() {
            return type;
        }

        public List<VideoBean> getVideo() {
            if (video == null){
                return new ArrayList<VideoBean>();
            }else {
                return video;
            }
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setIs_exper(int is_exper) {
            this.is_exper = is_exper;
        }

        public void setIs_overdue(int is_overdue) {
            this.is_overdue = is_overdue;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

        public void setPlan_name(String plan_name) {
            this.plan_name = plan_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * One video of a plan; its id defaults to 0 and getVideo_name turns a null name into "".
         */
        public static class VideoBean {

            private int id;
            private String video_name;

            public int getId() {
                return id;
            }

            public String getVideo_name() {
                if (video_name == null){
                    return "";
                }else {
                    return video_name;
                }
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

        }
    }
}
