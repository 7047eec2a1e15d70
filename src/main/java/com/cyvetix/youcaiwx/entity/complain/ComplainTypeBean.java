/*
 * Holds a code, a message and a list of DataBean entries, each with an id, a complain_name and an
 * int state, where the getters swap null for empty values so callers need no null checks.
 */
package com.cyvetix.youcaiwx.entity.complain;

import java.util.ArrayList;
import java.util.List;

public class ComplainTypeBean {
    private String msg;
    private int code;
    private List<DataBean> data;

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // When data is null a fresh ArrayList comes back on each call, so adding to it does not
        // change the stored list.
        return data == null ? new ArrayList<>() : data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String complain_name;
        /**
         * Reads 0 when never set.
         */
        private int state;


        public String getId() {
            return id == null ? "" : id;
        }

        public String getComplain_name() {
            return complain_name == null ? "" : complain_name;
        }

        public int getState() {
            return state;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setComplain_name(String complain_name) {
            this.complain_name = complain_name;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
