/*
 * Wraps a DataBean with two lists, coupon and shop, whose rows share the same four fields: id,
 * name, image and points price. Because they are separate classes, a row from one list cannot go
 * into the other without a conversion. All fields are read-only, and the lists read null until
 * they are filled.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integralnew/goodsIndex: the points mall's front page, vouchers and goods.
 */
public class IntegralShopHomeBean {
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
        /**
         * Check either list for null or empty before building the page's sections from it.
         */
        private List<CouponBean> coupon;
        private List<ShopBean> shop;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public List<ShopBean> getShop() {
            return shop;
        }

        public static class CouponBean {
            private String id;
            private String name;
            private String image;
            /**
             * The points price is kept as a string, so parse it before any arithmetic. The same
             * applies to ShopBean below.
             */
            private String integral_price;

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
        }

        public static class ShopBean {
            private String id;
            private String name;
            private String image;
            private String integral_price;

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
        }
    }
}
