package com.cyvetix.youcaiwx.entity.questionbank;

/**
 * A subject's info reply (code and message); CourseListView receives it, nothing reads its fields.
 */
public class SubjectInfoBean {
    /**
     * Private with no setters, so only deserialization fills them.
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
