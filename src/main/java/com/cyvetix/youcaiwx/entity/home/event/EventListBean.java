package com.cyvetix.youcaiwx.entity.home.event;

import java.util.List;

/**
 * /apps/Education/previewCourse (every event) and /apps/Personal/myPreview (the events the user
 * signed up for).
 */
public class EventListBean {

    private int code;
    private String msg;
    /**
     * The same list serves both endpoints. It is null, not empty, if the reply omits it.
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

    /** One event; num is the count of people signed up, cpe the CPE hours it earns. */
    public static class DataBean {
        private String id;
        private String name;
        private String app_img;
        private String start_time;
        private String end_time;
        /**
         * num and cpe stay strings as sent. Convert them before any arithmetic, such as summing
         * the cpe of two events.
         */
        private String num;
        private String cpe;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getNum() {
            return num;
        }

        public String getCpe() {
            return cpe;
        }
    }
}
