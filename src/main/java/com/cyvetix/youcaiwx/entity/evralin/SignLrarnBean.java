/*
 * Only getters are offered, so callers can read code, msg and data.status but cannot change them.
 */
package com.cyvetix.youcaiwx.entity.evralin;

/**
 * /apps/Integralnew/learnSign: data.status tells the challenge screen the day's sign-in state.
 */
public class SignLrarnBean {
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
