package com.cyvetix.youcaiwx.entity.integral;

/**
 * Points income reply: code and message only; no screen reads more of it.
 */
public class IncomeBean {
    /**
     * There is no data field, so any payload beyond code and msg is not kept.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
