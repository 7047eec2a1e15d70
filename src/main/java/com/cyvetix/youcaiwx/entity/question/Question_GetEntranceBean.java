/*
 * Wraps a list of papers. Every field is public and has a getter and a setter, so callers can
 * change the reply after it has been read.
 */
package com.cyvetix.youcaiwx.entity.question;

import java.util.List;

/**
 * Reply of /apps/Question/getEntrance: the entrance-test papers.
 */
public class Question_GetEntranceBean {
    public int code;
    public String msg;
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

    /**
     * Stores the given list as it is, so later changes to that list show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int paper_id;
        public String paper_name;
        /**
         * difficulty is kept as a string, while paper_id is an int that reads 0 when it is not
         * set.
         */
        public String difficulty;

        public int getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(int paper_id) {
            this.paper_id = paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }
    }
}
