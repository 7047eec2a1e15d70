package com.cyvetix.youcaiwx.entity.user;

/**
 * Reply of /apps/Personal/downloadStatus.
 */
public class DownLoadStatusBean {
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

    /**
     * content "1" when downloads are switched off for the user: the offline screen closes.
     */
    public static class DataBean {
        /**
         * Text, so test for "1" with equals. It starts null, so put the literal first.
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
