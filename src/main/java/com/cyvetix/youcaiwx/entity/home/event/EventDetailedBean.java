/*
 * Carries one event's reply: a status code and message outside, and in DataBean the event's
 * fields, all read-only. Every field except is_apply is kept as a string, so num, limit_num and
 * cpe must be parsed before any arithmetic, such as comparing num with limit_num.
 */
package com.cyvetix.youcaiwx.entity.home.event;

/**
 * /apps/Education/previewDetails: one event. is_apply 1 = the user has signed up.
 */
public class EventDetailedBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String app_img;
        private String cpe;
        private String start_time;
        private String end_time;
        private String address;
        /**
         * num and limit_num are strings. Passing "" or a non-number to Integer.parseInt throws
         * NumberFormatException.
         */
        private String num;
        private String limit_num;
        private String content;
        /**
         * An int that reads 0 when it is not filled, which falls outside the value 1 given above.
         */
        private int is_apply;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getCpe() {
            return cpe;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddress() {
            return address;
        }

        public String getNum() {
            return num;
        }

        public String getLimit_num() {
            return limit_num;
        }

        public String getContent() {
            return content;
        }

        public int getIs_apply() {
            return is_apply;
        }
    }
}
