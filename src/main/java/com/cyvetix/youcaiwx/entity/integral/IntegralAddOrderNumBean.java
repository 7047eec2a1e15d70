/*
 * Wraps one DataBean that holds the order number, the chosen goods and the delivery address in a
 * single flat object. Everything is read-only. Prices and goods ids are strings, while type and
 * address_id are ints.
 */
package com.cyvetix.youcaiwx.entity.integral;

/**
 * /apps/Integralnew/ordersAdd: the new points order, its goods and the user's default address.
 */
public class IntegralAddOrderNumBean {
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
        private String goods_id;
        private String name;
        private String image;
        /**
         * The points price is a string. Parse it before comparing it with a balance.
         */
        private String integral_price;
        private int type;
        /**
         * address_id is an int, so a missing id reads as 0, while consignee, telephone and address
         * next to it read as null.
         */
        private int address_id;
        private String consignee;
        private String telephone;
        private String address;

        public String getOrder_num() {
            return order_num;
        }

        public String getGoods_id() {
            return goods_id;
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

        public int getType() {
            return type;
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
    }
}
