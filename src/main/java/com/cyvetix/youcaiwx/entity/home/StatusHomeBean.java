/*
 * Holds code, msg and data.status as an int; with getters only, callers can read the status but
 * cannot change it.
 */
package com.cyvetix.youcaiwx.entity.home;

/**
 * /apps/Message/messageStatus: data.status 1 = every message read, 2 = unread messages.
 */
public class StatusHomeBean {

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
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
