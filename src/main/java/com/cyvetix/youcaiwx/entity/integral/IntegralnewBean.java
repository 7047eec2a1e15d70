package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/receiveRewards: the reply to a challenge reward claim.
 */
public class IntegralnewBean {
    /**
     * There is no data field, so the claim's outcome is told only by code and msg.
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
