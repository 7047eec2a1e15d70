package com.cyvetix.youcaiwx.entity.study;

/**
 * /apps/Personal/learnRemindbutton: data.state is the reminder switch after the change (1 on, 2 off).
 */
public class StudyRemindBean {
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
         * 0 until set, so a reply without state reads as neither on nor off.
         */
        private int state;

        public int getState() {
            return state;
        }
    }
}
