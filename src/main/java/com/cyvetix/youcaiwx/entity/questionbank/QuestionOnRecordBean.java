/*
 * Carries a status code, a message and a list of papers, each with an id, name, creation time and
 * state. These are public fields with plain getters and setters and no logic.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/questionRecord: the papers the user has started.
 */
public class QuestionOnRecordBean {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int paper_id;
        public String paper_name;
        /**
         * A String, not a date type. Nothing here parses it, so its format is whatever the reply
         * sends.
         */
        public String create_times;
        /**
         * Also a String with no fixed set of values here, so code that branches on it should
         * handle unexpected or null values.
         */
        public String state;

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

        public String getCreate_times() {
            return create_times;
        }

        public void setCreate_times(String create_times) {
            this.create_times = create_times;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
