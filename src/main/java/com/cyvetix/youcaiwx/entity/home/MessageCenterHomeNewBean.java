/*
 * Holds code, msg and data, where data has two entries, notice and notification, of the shared
 * LatestBean type, each with content, create_time and an int unread count.
 */
package com.cyvetix.youcaiwx.entity.home;

/**
 * /apps/Message/indexMessage_new: the newest announcement and notification, each with its count of
 * unread messages.
 */
public class MessageCenterHomeNewBean {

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
        private LatestBean notice;
        private LatestBean notification;

        public LatestBean getNotice() {
            return notice;
        }

        public LatestBean getNotification() {
            return notification;
        }
    }

    /**
     * Declared at the top level of the class, so notice and notification both reuse it.
     */
    public static class LatestBean {
        private String content;
        private String create_time;
        /**
         * An int count that reads 0 when it is never set.
         */
        private int unread;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getUnread() {
            return unread;
        }
    }
}
