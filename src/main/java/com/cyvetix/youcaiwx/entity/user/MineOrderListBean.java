/*
 * Maps the myOrder reply: a status code, a message and a list of DataBean rows, one per order.
 * Each row carries its amounts, payment state and times as strings, plus two integer flags.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * /apps/Personal/myOrder: the user's orders (pay_status 1 unpaid, 2 paid).
 */
public class MineOrderListBean {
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

    /**
     * One order row; field names match the payload keys.
     */
    public static class DataBean {
        private String order_num;
        private String package_name;
        private String app_img;
        /**
         * Text, so the 1 and 2 states are matched as the strings "1" and "2", not as numbers.
         */
        private String pay_status;
        private String pay_price;
        private String price;
        private String pay_time;
        private String expri_time;
        /**
         * is_live and integral_goods_type are ints, so an absent key reads as 0 rather than null.
         */
        private int is_live;
        private int integral_goods_type;

        public String getOrder_num() {
            return order_num;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getExpri_time() {
            return expri_time;
        }

        public int getIs_live() {
            return is_live;
        }

        public int getIntegral_goods_type() {
            return integral_goods_type;
        }
    }
}
