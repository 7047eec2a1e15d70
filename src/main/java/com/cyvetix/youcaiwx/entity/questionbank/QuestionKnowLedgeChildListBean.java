/*
 * Holds a flat list of knowledge points, each an id and a name, plus the reply's status code and
 * message. Fields are public with plain getters and setters and no logic.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/knowledgeChild: the knowledge points under one knob.
 */
public class QuestionKnowLedgeChildListBean {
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
        public int know_id;
        public String know_name;
        /**
         * Defaults to false and can be changed in place with setChecked, so a list item can carry
         * a selection state after decoding. Nothing here limits how many items are checked.
         */
        public boolean checked;

        public int getKnow_id() {
            return know_id;
        }

        public void setKnow_id(int know_id) {
            this.know_id = know_id;
        }

        public String getKnow_name() {
            return know_name;
        }

        public void setKnow_name(String know_name) {
            this.know_name = know_name;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
