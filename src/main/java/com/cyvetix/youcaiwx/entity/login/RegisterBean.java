/*
 * Holds one result made of an int code, a message and a single DataBean that describes one user
 * account with String fields only. Null handling differs by level: getMsg turns a null message
 * into "" and each DataBean getter turns null into "", but getData returns its field as stored.
 * Setters store their argument unchecked, so null can be set yet is never read back through a
 * String getter.
 */
package com.cyvetix.youcaiwx.entity.login;

public class RegisterBean {

    private int code;
    /**
     * getData has no guard, so a result without data gives null here while getMsg would still give
     * "".
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        // For example, with msg unset getMsg() returns "", and after setMsg("ok") it returns "ok".
        if (msg == null){
            return "";
        } else {
            return msg;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Every getter here uses the same rule: null becomes "", and any other value, an empty string
     * included, is returned unchanged. Unlike LoginBean.DataBean there is no equipment member.
     */
    public static class DataBean {

        /**
         * balance and integral are Strings, so callers must parse them for arithmetic, and a
         * missing value reads as "" rather than 0.
         */
        private String balance;
        private String devices;
        private String head;
        private String id;
        private String integral;
        private String mobile;
        private String sex;
        private String status;
        private String type;
        private String user_status;
        private String username;

        public String getBalance() {
            if (balance == null){
                return "";
            }else {
                return balance;
            }
        }

        public String getDevices() {
            if (devices == null){
                return "";
            }else {
                return devices;
            }
        }

        public String getHead() {
            if (head == null){
                return "";
            }else {
                return head;
            }
        }

        public String getId() {
            // Because a missing id reads as "", code that tests for a known user should check for
            // an empty string, not for null.
            if (id == null){
                return "";
            }else {
                return id;
            }
        }

        public String getIntegral() {
            if (integral == null){
                return "";
            }else {
                return integral;
            }
        }

        public String getMobile() {
            if (mobile == null){
                return "";
            }else {
                return mobile;
            }
        }

        public String getSex() {
            if (sex == null){
                return "";
            }else {
                return sex;
            }
        }

        public String getStatus() {
            if (status == null){
                return "";
            }else {
                return status;
            }
        }

        public String getType() {
            if (type == null){
                return "";
            }else {
                return type;
            }
        }

        public String getUser_status() {
            if (user_status == null){
                return "";
            }else {
                return user_status;
            }
        }

        public String getUsername() {
            if (username == null){
                return "";
            }else {
                return username;
            }
        }

        /**
         * Setters accept null; the null stays in the field but is hidden by the matching getter.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setDevices(String devices) {
            this.devices = devices;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
