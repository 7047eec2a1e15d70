/*
 * Holds one result made of an int code, a message and a single DataBean that describes one user
 * account with String fields only. The outer getters hand back fields as stored, while each
 * DataBean getter turns null into "", so a user field read from a present DataBean is never null.
 * Setters store their argument with no checks, so null can be set but never read back through a
 * getter.
 */
package com.cyvetix.youcaiwx.entity.login;

public class LoginBean {


    private int code;
    /**
     * getData returns this as stored, so it may be null and must be checked before any DataBean
     * getter is called on it.
     */
    private DataBean data;
    /**
     * getMsg has no null guard in this class, so a missing message comes back as null rather than
     * "".
     */
    private String msg;
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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
     * Every getter here follows one rule: null becomes "", and any other value, an empty string
     * included, is returned unchanged, so "" cannot tell a missing field from an empty one.
     */
    public static class DataBean {

        /**
         * balance and integral are kept as Strings, so any arithmetic needs the caller to parse
         * them, and a missing value reads as "" rather than 0.
         */
        private String balance;

        private String devices;
        private String equipment;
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
            // For example, after setBalance(null) this returns "", while after setBalance("12.5")
            // it returns "12.5" unchanged.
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

        public String getEquipment() {
            if (equipment == null){
                return "";
            }else {
                return equipment;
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
         * Setters accept null without complaint; a stored null is visible only through direct
         * field access, since the getters mask it.
         */
        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setDevices(String devices) {
            this.devices = devices;
        }

        public void setEquipment(String equipment) {
            this.equipment = equipment;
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
