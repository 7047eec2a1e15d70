/*
 * Holds a server response for a user's profile: an int status code, a message and a nested
 * DataBean of profile fields. Every String getter here returns "" in place of null, so callers can
 * use the result directly. Int fields read as 0 when never set. Setters store the value as given,
 * including null.
 */
package com.cyvetix.youcaiwx.entity.user;

public class UserInfoBean {

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        // A null message comes back as "".
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Stores the profile fields. Integral, balance and coupon are held as strings, not numbers, so
     * any arithmetic needs the caller to parse them first.
     */
    public static class DataBean {

        private String mobile;
        private String username;
        private String integral;
        private String balance;
        private String coupon;
        private int sex;
        private String head;
        private String is_read;

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getIntegral() {
            return integral == null ? "" : integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public String getBalance() {
            return balance == null ? "" : balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getCoupon() {
            return coupon == null ? "" : coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        /**
         * Reads 0 when never set; the code gives no mapping of values.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getHead() {
            return head == null ? "" : head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        /**
         * The accessor names keep the underscore of the field is_read.
         */
        public String getIs_read() {
            return is_read == null ? "" : is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }
    }
}
