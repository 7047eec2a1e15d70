/*
 * Holds the reply to a note removal: the usual code and msg, plus a data object with a single int
 * state.
 */
package com.cyvetix.youcaiwx.entity.course;


/**
 * /apps/note/delNote: state 1 deleted, 2 failed.
 */
public class NoteDeleteBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reads as 0 when never set, which matches neither of the two documented outcomes.
         */
        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
