/*
 * Carries a status code, a message and one DataBean holding a single content String, as public
 * fields with plain getters and setters.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

/**
 * Reply of /apps/Question/tips: the notice shown for a plate.
 */
public class TipsBean {
    public int code;
    public String msg;
    /**
     * Null when the reply has no data object, so getData().getContent() throws unless checked
     * first.
     */
    public DataBean data;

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
        public String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
