package com.cyvetix.youcaiwx.entity.pay;

/**
 * Reply of /apps/Orders/zeroPay, the free claim of a live class.
 */
public class LivePriceLingBean {

    /**
     * There is no data field, so the claim's outcome is known only from code and msg.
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
