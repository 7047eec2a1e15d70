/*
 * Wraps one order in a DataBean that mixes strings, ints and a raw Object for express_odd. All
 * fields are read-only.
 */
package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/exchangeDetails: one exchange order (type 1 goods sent by express, 2 and 3 vouchers with a validity).
 */
public class ResultsChangeBean {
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
        private String order_num;
        private String update_time;
        private String image;
        private String name;
        /**
         * Typed as Object, so a caller must check it before use. Calling toString on a null value
         * would throw.
         */
        private Object express_odd;
        /**
         * end_time applies to the voucher types 2 and 3, so for type 1 it may stay unset and read
         * null.
         */
        private String end_time;
        private int type;
        /**
         * pay_price is an int here, while the other prices in these replies are strings. It reads
         * 0 when it is not filled.
         */
        private int pay_price;

        public String getOrder_num() {
            return order_num;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public Object getExpress_odd() {
            return express_odd;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getType() {
            return type;
        }

        public int getPay_price() {
            return pay_price;
        }
    }
}
