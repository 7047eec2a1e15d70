package com.cyvetix.youcaiwx.entity.pay;

/**
 * Reply of /apps/Orders/addOrder: the new order's number and the price left to pay.
 */
public class CommitOrderBean {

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
         * pay_price is text as sent, e.g. "0.00". Compare it as a number, since "0" and "0.00"
         * differ as strings.
         */
        private String pay_price;

        public String getOrder_num() {
            return order_num;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
