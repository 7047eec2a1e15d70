/*
 * Wraps a DataBean with a single int flag. All fields are public and have getters and setters.
 */
package com.cyvetix.youcaiwx.entity.question;

/**
 * Reply of /apps/Question/whetherBullet: whether the user has bullet comments on.
 */
public class Question_WhetherBean {
    public int code;
    public String msg;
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
        /**
         * An int flag that is 0 by default. The class itself does not say which value means on.
         */
        public int is_bullet;

        public int getIs_bullet() {
            return is_bullet;
        }

        public void setIs_bullet(int is_bullet) {
            this.is_bullet = is_bullet;
        }
    }
}
