/*
 * Holds the reply to a course purchase: a code and message for the whole call, plus a nested data
 * object that carries one integer status. The class has plain getters and setters and no logic.
 */
package com.cyvetix.youcaiwx.entity.complain;


/**
 * /apps/Plan/buyCourse: status 2 when the course is bought.
 */
public class ComPlainPurchaseBran {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so null-check getData() before calling getStatus() on
     * it.
     */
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
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
