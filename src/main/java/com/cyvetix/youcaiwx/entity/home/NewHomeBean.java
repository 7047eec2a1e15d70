/*
 * Holds the home reply: code, msg and data with four lists, one for each home section. Each nested
 * class is a read-only holder with getters only. The types differ between sections: BroadcastBean
 * keeps live_id, price and is_purchase as numbers, while CurriculumBean keeps every field, price
 * and is_purchase included, as a string.
 */
package com.cyvetix.youcaiwx.entity.home;

import java.util.List;

/**
 * The home page of /apps/First/Information: banner pictures, news headlines, live broadcasts and
 * recommended courses.
 */
public class NewHomeBean {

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
         * Each list is null until it is filled, so check it before iterating.
         */
        private List<ListpicBean> listpic;
        private List<HotspotBean> hotspot;
        private List<BroadcastBean> broadcast;
        private List<CurriculumBean> curriculum;

        public List<ListpicBean> getListpic() {
            return listpic;
        }

        public List<HotspotBean> getHotspot() {
            return hotspot;
        }

        public List<BroadcastBean> getBroadcast() {
            return broadcast;
        }

        public List<CurriculumBean> getCurriculum() {
            return curriculum;
        }

        /** One banner picture and the page it opens. */
        public static class ListpicBean {
            private String title;
            private String image_href;
            private String jump_href;

            public String getTitle() {
                return title;
            }

            public String getImage_href() {
                return image_href;
            }

            public String getJump_href() {
                return jump_href;
            }
        }

        /** One news headline of the flipper and the page it opens. */
        public static class HotspotBean {
            private String title;
            /**
             * jumphref has no underscore, unlike ListpicBean's jump_href; the name must be used
             * exactly as written.
             */
            private String jumphref;

            public String getTitle() {
                return title;
            }

            public String getJumphref() {
                return jumphref;
            }
        }

        /** One live broadcast; is_purchase 1 = bought, 2 = not bought. */
        public static class BroadcastBean {
            private int live_id;
            private String title;
            private String app_image;
            private String classtime;
            /**
             * reservation_num is a String here but an int in LiveSertingBean.DataBean, so parse it
             * before doing any arithmetic.
             */
            private String reservation_num;
            private float price;
            /**
             * is_purchase is an int here but a String in CurriculumBean, so compare it with 1 here
             * and with text there.
             */
            private int is_purchase;

            public int getLive_id() {
                return live_id;
            }

            public String getTitle() {
                return title;
            }

            public String getApp_image() {
                return app_image;
            }

            public String getClasstime() {
                return classtime;
            }

            public String getReservation_num() {
                return reservation_num;
            }

            public float getPrice() {
                return price;
            }

            public int getIs_purchase() {
                return is_purchase;
            }
        }

        /** One recommended course package. */
        public static class CurriculumBean {
            /**
             * Every field is a String, package_id and price included, so numbers must be parsed
             * before use.
             */
            private String package_id;
            private String name;
            private String descriptions;
            private String app_img;
            private String price;
            private String billing_status;
            private String is_purchase;

            public String getPackage_id() {
                return package_id;
            }

            public String getName() {
                return name;
            }

            public String getDescriptions() {
                return descriptions;
            }

            public String getApp_img() {
                return app_img;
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
