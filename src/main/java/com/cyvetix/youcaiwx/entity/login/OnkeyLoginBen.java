package com.cyvetix.youcaiwx.entity.login;

/**
 * Response of the one-key login (/apps/Login/umLogin): code, msg and the signed-in user's id and
 * status, both sent as strings.
 */
public class OnkeyLoginBen {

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
         * id and user_status are strings. Compare them with equals, not ==, and parse them before
         * any numeric check.
         */
        private String id;
        private String user_status;

        public String getId() {
            return id;
        }

        public String getUser_status() {
            return user_status;
        }
    }
}
