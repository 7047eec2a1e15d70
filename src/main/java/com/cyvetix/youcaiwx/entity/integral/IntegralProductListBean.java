/*
 * Wraps a list of goods rows. Every row has the voucher fields, and for goods that are not
 * vouchers these can stay unset, in which case they read as null.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integral/goodsList: the goods of one type; vouchers carry coupon_price, range and is_type (1 cash off, else a discount).
 */
public class IntegralProductListBean {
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
        private String id;
        private String name;
        private String image;
        private String integral_price;
        private String coupon_price;
        /**
         * range is a free string, and nothing in this class parses it.
         */
        private String range;
        private String end_time;
        /**
         * is_type is a string, not an int, so test it with "1".equals(...), which also copes with
         * null.
         */
        private String is_type;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getRange() {
            return range;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getIs_type() {
            return is_type;
        }
    }
}
