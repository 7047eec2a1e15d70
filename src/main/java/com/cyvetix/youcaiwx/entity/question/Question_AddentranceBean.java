/*
 * Carries only a code and a message, held in public fields that the getters and setters also
 * expose.
 */
package com.cyvetix.youcaiwx.entity.question;

/**
 * Reply of /apps/Question/addEntrance.
 */
public class Question_AddentranceBean {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
