/*
 * Holds a status code, a message and a list of entries, each entry describing one live session
 * with its title, start and end times, image, price, counts and int flags. The getters return
 * fields exactly as set, so `data`, `msg` and every string field can be null. No method here
 * validates or converts a value, so callers must check for null and for meaning themselves.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

public class BroadcasBean {

    private int code;
    private String msg;
    /**
     * Returned as-is: null when never set, otherwise the same list object passed to `setData`, so
     * changes made through either reference show in both.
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

    public static class DataBean {

        private int live_id;
        private String title;
        /**
         * Start and end times are kept as strings; nothing here parses them or checks that
         * `end_time` follows `start_time`.
         */
        private String start_time;
        private String end_time;
        private String app_image;
        /**
         * Typed as `Object`, so it may hold a value of any type or null; callers must check or
         * cast its type before use.
         */
        private Object jumplink;
        /**
         * Price is kept as a string, not a number, and no format is enforced.
         */
        private String price;
        private int reservation_num;
        /**
         * The `is_` fields are ints rather than booleans, so any int is accepted and nothing
         * limits them to particular values; unset ones read as 0.
         */
        private int is_sign;
        private String classtime;
        private int is_purchase;
        private int is_playback;

        public int getLive_id() {
            return live_id;
        }

        public String getTitle() {
            return title;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getApp_image() {
            return app_image;
        }

        public Object getJumplink() {
            return jumplink;
        }

        public String getPrice() {
            return price;
        }

        public int getReservation_num() {
            return reservation_num;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getClasstime() {
            return classtime;
        }

        public int getIs_purchase() {
            return is_purchase;
        }

        public int getIs_playback() {
            return is_playback;
        }

        public void setLive_id(int live_id) {
            this.live_id = live_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setApp_image(String app_image) {
            this.app_image = app_image;
        }

        public void setJumplink(Object jumplink) {
            this.jumplink = jumplink;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setReservation_num(int reservation_num) {
            this.reservation_num = reservation_num;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setClasstime(String classtime) {
            this.classtime = classtime;
        }

        public void setIs_purchase(int is_purchase) {
            this.is_purchase = is_purchase;
        }

        public void setIs_playback(int is_playback) {
            this.is_playback = is_playback;
        }
    }
}
