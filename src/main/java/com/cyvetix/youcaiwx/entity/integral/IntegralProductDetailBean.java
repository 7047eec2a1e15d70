/*
 * Wraps one DataBean that holds the product's fields next to the user's points balance, so one
 * reply carries both.
 */
package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/goodsExchange: one product's page and the user's balance.
 */
public class IntegralProductDetailBean {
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
        private String id;
        private String name;
        private String image;
        private String integral_price;
        private String introduce;
        private int type;
        /**
         * integral is the user's balance and integral_price is the cost. Both are strings, so
         * checking a balance of "500" against a price of "300" means parsing both first.
         */
        private String integral;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }

        public String getIntegral_price() {
            return integral_price;
        }

        public String getIntroduce() {
            return introduce;
        }

        public int getType() {
            return type;
        }

        public String getIntegral() {
            return integral;
        }
    }
}
