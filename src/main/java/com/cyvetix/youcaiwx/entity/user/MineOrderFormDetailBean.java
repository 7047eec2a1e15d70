/*
 * Maps the detail reply for one order. The outer object carries the status code and message, and
 * DataBean carries everything about that order: the course and its study and expiry times, the
 * amounts, the payment state and the consignee's delivery details. With getters only, the fields
 * are filled directly from payload keys of the same names.
 */
package com.cyvetix.youcaiwx.entity.user;

/**
 * /apps/Personal/alreadyOrderlist: one order with its course, prices and delivery address.
 */
public class MineOrderFormDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The single order. Here data is one object, whereas the order list reply holds a list.
     */
    public static class DataBean {
        private String order_num;
        private String package_name;
        /**
         * The only numeric value here, so an absent key reads as 0 rather than null.
         */
        private int package_id;
        private String app_img;
        private String teacher_name;
        private String study_time;
        private String expri_time;
        /**
         * The amounts are strings, so comparing or adding them needs parsing first, and a missing
         * key gives null.
         */
        private String price;
        private String coupon_price;
        private String pay_price;
        /**
         * A string, so compare its value as text, for example with TextUtils.equals.
         */
        private String pay_status;
        private String pay_time;
        /**
         * Each delivery field is null when its key is absent.
         */
        private String consignee;
        private String telephone;
        private String address;

        public String getOrder_num() {
            return order_num;
        }

        public String getPackage_name() {
            return package_name;
        }

        public int getPackage_id() {
            return package_id;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getStudy_time() {
            return study_time;
        }

        public String getExpri_time() {
            return expri_time;
        }

        public String getPrice() {
            return price;
        }

        public String getCoupon_price() {
            return coupon_price;
        }

        public String getPay_price() {
            return pay_price;
        }

        public String getPay_status() {
            return pay_status;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getAddress() {
            return address;
        }
    }
}
