/*
 * Wraps a list of records, each giving only an order number and a name, both as strings.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * A points-exchange record list (the item type of IntegralExchangeAdapter).
 */
public class IntegralExchangeRecordBean {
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
        /**
         * Because the order number is a string, any leading zeros or letters are kept exactly as
         * sent.
         */
        private String order_num;
        private String name;

        public String getOrder_num() {
            return order_num;
        }

        public String getName() {
            return name;
        }
    }
}
