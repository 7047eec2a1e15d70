/*
 * Holds the reply's code and msg and a list of DataBean, each wrapping one test_time string.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

/**
 * Reply of /apps/Plan/testTime: the exam dates a plan can aim at.
 */
public class AddLearnPlanCheckTimeBean {
    private int code;
    private String msg;
    private List<DataBean> data;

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
        /**
         * Kept as the text the reply sends; nothing here parses it into a date.
         */
        private String test_time;

        public String getTest_time() {
            return test_time;
        }

        public void setTest_time(String test_time) {
            this.test_time = test_time;
        }

    }
}
