/*
 * Wraps a list of detail rows, each with a name, its detailed text, an update time and an int
 * type.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integral/couponDetailed: the points detail, type 1 earned and 2 spent.
 */
public class IntegralDetailBean {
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

    public static class DataBean {
        private String name;
        private String detailed;
        private String uptime;
        /**
         * Defaults to 0, which is neither 1 nor 2, so a screen that picks a sign or colour by type
         * needs a fallback case.
         */
        private int type;

        public String getName() {
            return name;
        }

        public String getDetailed() {
            return detailed;
        }

        public String getUptime() {
            return uptime;
        }

        public int getType() {
            return type;
        }
    }
}
