/*
 * Holds one page of course packages two levels deep: the outer data is a DataBeanX holding a count
 * and the inner data list. Reading the list takes getData().getData(), and the first call returns
 * null while data is unset, so check it before making the second. Every package field is a string.
 */
package com.cyvetix.youcaiwx.entity.home.education;

import java.util.List;

/**
 * One page of /apps/Education/listPackage; the list sits at data.data.
 */
public class EducationCourseListBean {

    private int code;
    private String msg;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * count is held apart from the list and is not derived from the list's size here.
         */
        private int count;
        private List<DataBean> data;

        public int getCount() {
            return count;
        }

        public List<DataBean> getData() {
            return data;
        }

        /** One CPE course package; billing_status 1 = paid, 2 = free. */
        public static class DataBean {
            /**
             * All fields, price and join_num included, are strings: parse them before arithmetic,
             * and compare billing_status and is_purchase as text.
             */
            private String package_id;
            private String name;
            private String app_img;
            private String teacher_name;
            private String join_num;
            private String cpe_integral;
            private String price;
            private String billing_status;
            private String is_purchase;

            public String getPackage_id() {
                return package_id;
            }

            public String getName() {
                return name;
            }

            public String getApp_img() {
                return app_img;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getJoin_num() {
                return join_num;
            }

            public String getCpe_integral() {
                return cpe_integral;
            }

            public String getPrice() {
                return price;
            }

            public String getBilling_status() {
                return billing_status;
            }

            public String getIs_purchase() {
                return is_purchase;
            }
        }
    }
}
