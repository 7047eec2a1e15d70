/*
 * Wraps one DataBean with two strings: the order number and the points balance that is left.
 */
package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/ordersExchange: the exchanged order and the balance left.
 */
public class IntegralOrderExchangeResultBean {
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
        /**
         * The balance is a string and reads null when it is not filled. Parse it before any sum.
         */
        private String integral;

        public String getOrder_num() {
            return order_num;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
