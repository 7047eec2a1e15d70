package com.cyvetix.youcaiwx.entity.integral;

/**
 * Response of the account cancellation (/apps/Login/cancellation).
 */
public class CancellationBean {

    /**
     * There is no data field, so nothing beyond code and msg can be read.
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
