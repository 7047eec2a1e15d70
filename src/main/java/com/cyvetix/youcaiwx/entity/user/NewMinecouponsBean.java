/*
 * Holds a coupon-list response as a tree of mutable beans: a top-level code and msg, plus a
 * DataBean that groups three buckets, each with a count and a list of coupon entries. Values only
 * go in through setters and come out through getters, and no method validates, copies or derives
 * anything. Every field therefore keeps its Java default (0 or null) until it is set. The three
 * entry classes carry the same seven fields but are separate types, so a list from one bucket
 * cannot be assigned to another without copying field by field.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

public class NewMinecouponsBean {
    /**
     * This is a plain int with no initializer, so it reads 0 until setCode is called, and nothing
     * here checks which values are allowed.
     */
    private int code;
    private String msg;
    /**
     * This is null until setData runs, so a chain such as getData().getUnusedcoupons() needs a
     * null check at each level.
     */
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three buckets is set on its own and may be null on its own, so setting one
     * bucket says nothing about the others.
     */
    public static class DataBean {
        private UnusedcouponsBean unusedcoupons;
        private OverdueBean overdue;
        private UsedtBean usedt;

        public UnusedcouponsBean getUnusedcoupons() {
            return unusedcoupons;
        }

        public OverdueBean getOverdue() {
            return overdue;
        }

        public UsedtBean getUsedt() {
            return usedt;
        }

        public void setUnusedcoupons(UnusedcouponsBean unusedcoupons) {
            this.unusedcoupons = unusedcoupons;
        }

        public void setOverdue(OverdueBean overdue) {
            this.overdue = overdue;
        }

        public void setUsedt(UsedtBean usedt) {
            this.usedt = usedt;
        }

        /**
         * Pairs a count with the list of unused-bucket entries. Neither member is checked against
         * the other.
         */
        public static class UnusedcouponsBean {
            /**
             * The count is stored apart from content, and no code keeps it equal to
             * content.size(). For example, many = 3 with a two-element list is kept as it is.
             */
            private int many;
            private List<ContentBean> content;

            public int getMany() {
                return many;
            }

            /**
             * This returns the stored list reference itself, so adding to or removing from the
             * returned list changes this bean's contents.
             */
            public List<ContentBean> getContent() {
                return content;
            }

            public void setMany(int many) {
                this.many = many;
            }

            /**
             * This keeps the reference it is given, null included; later changes to that list
             * through the caller show up here.
             */
            public void setContent(List<ContentBean> content) {
                this.content = content;
            }

            /**
             * One entry in the unused bucket. ContentBeanX and ContentBeanXX repeat these fields,
             * so a field added here must be added there by hand to keep the three alike.
             */
            public static class ContentBean {
                private int coupon_id;
                /**
                 * The price is kept as a String, so arithmetic needs parsing, and a non-numeric
                 * value is stored without error.
                 */
                private String coupon_price;
                /**
                 * Start and end are free-form Strings; no format is enforced and no order is
                 * checked, so an end earlier than the start is accepted.
                 */
                private String start_time;
                private String end_time;
                /**
                 * Both this and range are unchecked ints that default to 0, so an unset value
                 * cannot be told apart from an explicit 0.
                 */
                private int is_type;
                private int range;
                private String coupon_image;

                public int getCoupon_id() {
                    return coupon_id;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public int getIs_type() {
                    return is_type;
                }

                public int getRange() {
                    return range;
                }

                public String getCoupon_image() {
                    return coupon_image;
                }

                public void setCoupon_id(int coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public void setCoupon_price(String coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setIs_type(int is_type) {
                    this.is_type = is_type;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public void setCoupon_image(String coupon_image) {
                    this.coupon_image = coupon_image;
                }
            }
        }

        /**
         * Has the same shape as UnusedcouponsBean, but its list holds ContentBeanXX, so content
         * lists cannot be shared between the two buckets.
         */
        public static class OverdueBean {
            private int many;
            /**
             * Only ContentBeanXX elements fit here; moving entries in from another bucket means
             * building new objects field by field.
             */
            private List<ContentBeanXX> content;

            public int getMany() {
                return many;
            }

            public List<ContentBeanXX> getContent() {
                return content;
            }

            public void setMany(int many) {
                this.many = many;
            }

            public void setContent(List<ContentBeanXX> content) {
                this.content = content;
            }

            /**
             * Carries the same seven fields as ContentBean, with the same defaults and the same
             * lack of checks on price, times and ints.
             */
            public static class ContentBeanXX {
                private int coupon_id;
                private String coupon_price;
                private String start_time;
                private String end_time;
                private int is_type;
                private int range;
                private String coupon_image;

                public int getCoupon_id() {
                    return coupon_id;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public int getIs_type() {
                    return is_type;
                }

                public int getRange() {
                    return range;
                }

                public String getCoupon_image() {
                    return coupon_image;
                }

                public void setCoupon_id(int coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public void setCoupon_price(String coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setIs_type(int is_type) {
                    this.is_type = is_type;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public void setCoupon_image(String coupon_image) {
                    this.coupon_image = coupon_image;
                }
            }
        }

        /**
         * Has the same shape as the other two buckets, but its element type is ContentBeanX.
         */
        public static class UsedtBean {
            private int many;
            private List<ContentBeanX> content;

            public int getMany() {
                return many;
            }

            /**
             * Like the other buckets, this hands out the live list, not a copy.
             */
            public List<ContentBeanX> getContent() {
                return content;
            }

            public void setMany(int many) {
                this.many = many;
            }

            public void setContent(List<ContentBeanX> content) {
                this.content = content;
            }

            /**
             * Mirrors ContentBean field for field; code that reads all three entry types has to
             * handle each class on its own, since they share no common type here.
             */
            public static class ContentBeanX {
                private int coupon_id;
                private String coupon_price;
                private String start_time;
                private String end_time;
                private int is_type;
                private int range;
                private String coupon_image;

                public int getCoupon_id() {
                    return coupon_id;
                }

                public String getCoupon_price() {
                    return coupon_price;
                }

                public String getStart_time() {
                    return start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public int getIs_type() {
                    return is_type;
                }

                public int getRange() {
                    return range;
                }

                public String getCoupon_image() {
                    return coupon_image;
                }

                public void setCoupon_id(int coupon_id) {
                    this.coupon_id = coupon_id;
                }

                public void setCoupon_price(String coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                public void setIs_type(int is_type) {
                    this.is_type = is_type;
                }

                public void setRange(int range) {
                    this.range = range;
                }

                public void setCoupon_image(String coupon_image) {
                    this.coupon_image = coupon_image;
                }
            }
        }
    }
}
