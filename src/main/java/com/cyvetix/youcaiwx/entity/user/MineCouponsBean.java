/*
 * Holds a coupon list result made of a status code, a message and coupon entries. The getters for
 * the list and for string fields return empty values instead of null, so callers can iterate or
 * display without null checks. The setters store whatever they are given, including null.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.ArrayList;
import java.util.List;

public class MineCouponsBean {
    private int code;
    private List<DataBean> data;
    private String msg;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        // When `data` is null, each call returns a new empty `ArrayList` that is not stored, so
        // adding to it leaves this bean unchanged. A non-null list is returned as the same object.
        return data == null ? new ArrayList<>() : data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        private int coupon_id;
        private String coupon_price;
        private String end_time;
        private int is_type;
        private String name;
        /**
         * `range` and `is_type` are plain ints that read as 0 when never set, and their getters
         * return them unchanged.
         */
        private int range;

        public int getCoupon_id() {
            return coupon_id;
        }

        public String getCoupon_price() {
            return coupon_price == null ? "" : coupon_price;
        }

        public String getEnd_time() {
            return end_time == null ? "" : end_time;
        }

        public int getIs_type() {
            return is_type;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public int getRange() {
            return range;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public void setCoupon_price(String coupon_price) {
            this.coupon_price = coupon_price;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setIs_type(int is_type) {
            this.is_type = is_type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRange(int range) {
            this.range = range;
        }
    }
}
