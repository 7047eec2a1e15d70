/*
 * Carries a status code, a message and a list of id-name pairs. All fields are public with plain
 * accessors, and nothing validates them.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Personal/getProject: the user's projects (subjects).
 */
public class QuestionMyProjectBean {
    public int code;
    public String msg;
    /**
     * Null when absent. The list keeps the order it was filled in, and duplicate ids are not
     * rejected.
     */
    public List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
