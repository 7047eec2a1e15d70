/*
 * Maps the getUserInfo reply: a status code, a message and one DataBean.
 */
package com.cyvetix.youcaiwx.entity.user;

/**
 * Response of /apps/Login/getUserInfo: the account's info.
 */
public class User_infoBen {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        /**
         * The account's mobile number as text; null when absent.
         */
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
