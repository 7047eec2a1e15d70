/*
 * Wraps the reply's code, msg and data, where data holds the single int plan_id.
 */
package com.cyvetix.youcaiwx.entity.evralin;

/**
 * Reply of /apps/Plan/customPlan: the id of the plan made.
 */
public class TimerSelectBean {
    private int code;
    private String msg;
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
        /**
         * An int field: if it is never set it reads 0, so check code before treating it as a real
         * plan.
         */
        private int plan_id;

        public int getPlan_id() {
            return plan_id;
        }

        public void setPlan_id(int plan_id) {
            this.plan_id = plan_id;
        }

    }
}
