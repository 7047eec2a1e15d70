/*
 * Holds a result made of an int code, a message and a list of section entries, each with an id, a
 * name and an int status. Getters return stored values unchanged, so msg, data and section_name
 * are null until set.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

public class NocompleteBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int section_id;
        private String section_name;
        /**
         * setStatus accepts any int, and an unset status reads 0.
         */
        private int status;

        public int getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getStatus() {
            return status;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
