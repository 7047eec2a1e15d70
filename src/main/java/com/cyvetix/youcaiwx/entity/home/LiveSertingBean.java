/*
 * Holds one page's code, msg and list of live classes. Each DataBean is read-only, with getters
 * only, and keeps its times as text while holding price as a float and the counts and flags as
 * ints.
 */
package com.cyvetix.youcaiwx.entity.home;

import java.util.List;

/**
 * One page of /apps/First/broadcastList.
 */
public class LiveSertingBean {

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

    /** One live class; is_purchase 1 = bought, 2 = not bought; is_playback 1 = has a replay. */
    public static class DataBean {
        private int live_id;
        private String title;
        private String app_image;
        private String classtime;
        private String end_time;
        /**
         * reservation_num is an int here but a String in NewHomeBean.BroadcastBean.
         */
        private int reservation_num;
        private int is_playback;
        /**
         * price is a float, so format it for display instead of concatenating it raw.
         */
        private float price;
        private int is_purchase;

        public int getLive_id() {
            return live_id;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_image() {
            return app_image;
        }

        public String getClasstime() {
            return classtime;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getReservation_num() {
            return reservation_num;
        }

        /**
         * The getter is spelled getis_playback, not getIs_playback, and callers must use that
         * exact name.
         */
        public int getis_playback() {
            return is_playback;
        }

        public float getPrice() {
            return price;
        }

        public int getIs_purchase() {
            return is_purchase;
        }
    }
}
