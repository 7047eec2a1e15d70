package com.cyvetix.youcaiwx.entity.address;

/**
 * A reply that only tells whether a change went through: code 200 and data.state.
 */
public class StateStatusBean {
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
        /**
         * A missing state also reads as 0, so 0 alone cannot tell a refusal from an absent field.
         */
        private int state;

        public int getState() {
            return state;
        }
    }
}
