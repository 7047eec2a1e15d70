/*
 * Holds one page's code, msg and list of news items; there are only getters, so callers can read
 * the page but not change it.
 */
package com.cyvetix.youcaiwx.entity.home;

import java.util.List;

/**
 * One page of /apps/news/newsList.
 */
public class InformationListBean {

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

    /** One news item; href is the page it opens. */
    public static class DataBean {
        private int id;
        private String title;
        private String source;
        private String image;
        /**
         * create_time, image and href are all kept as plain strings; none is parsed into a date or
         * a URL here.
         */
        private String create_time;
        private String href;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getHref() {
            return href;
        }
    }
}
