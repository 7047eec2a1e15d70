package com.cyvetix.youcaiwx.entity.home;

/**
 * The message centre summary of the older /apps/Message/indexMessage; no screen reads its data.
 */
public class MessageCenterHomeBean {

    private int code;
    /**
     * No data field is declared, so only code and msg can be read from the reply.
     */
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
