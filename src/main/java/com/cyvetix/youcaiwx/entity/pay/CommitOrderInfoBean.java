/*
 * Wraps one DataBean that puts the package and the address into a single flat object. All fields
 * are read-only. The ids and coupon_num are ints, and the rest are strings.
 */
package com.cyvetix.youcaiwx.entity.pay;

/**
 * Reply of /apps/Orders/orderInfo: the course package to buy and the user's default address
 * (empty fields when there is none).
 */
public class CommitOrderInfoBean {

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

    public static class DataBean {
        private int package_id;
        private String package_name;
        private String app_img;
        private String teacher_name;
        private String expri_time;
        /**
         * price is a string, so parse it before subtracting anything from it.
         */
        private String price;
        /**
         * An int, so with no address it reads 0, while the three strings beside it may be empty
         * rather than null. Test for both null and "" before showing them.
         */
        private int address_id;
        private String consignee;
        private String telephone;
        private String address;
        /**
         * An int count that reads 0 when it is not filled.
         */
        private int coupon_num;

        public int getPackage_id() {
            return package_id;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getExpri_time() {
            return expri_time;
        }

        public String getPrice() {
            return price;
        }

        public int getAddress_id() {
            return address_id;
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

        public int getCoupon_num() {
            return coupon_num;
        }
    }
}
