package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/receiveTask: the reply to picking a task section.
 */
public class ReceiveBean {
    /**
     * There is no data field, so the pick's outcome is told only by code and msg.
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
