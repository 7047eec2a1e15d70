/*
 * Maps the watchRecord reply for bought courses: a status code, a message and a list of DataBean
 * rows. Each row names the package, course, chapter and video of one watched entry, plus its
 * purchase and regular-course flags. All row values are strings, so ids must be parsed before they
 * are used as numbers.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/watchRecord: the videos of bought courses the user has watched, newest first. Ids and flags come as strings.
 */
public class MineWatchRecordBean {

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

    /**
     * One watched video; field names are the payload keys (watch_time: the last position in seconds).
     */
    public static class DataBean {
        private String package_id;
        private String course_id;
        private String section_id;
        private String video_id;
        /**
         * A key separate from video_id that differs only in case; getVideoId returns this field.
         */
        private String VideoId;
        private String is_purchase;
        private String is_zhengke;
        private String app_img;
        private String course_name;
        private String video_name;
        private String video_time;
        /**
         * A string, so a value like "95" must be parsed to 95 seconds (1 min 35 s) before any
         * arithmetic. It is null when the key is absent.
         */
        private String watch_time;

        public String getPackage_id() {
            return package_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public String getVideoId() {
            return VideoId;
        }

        public String getIs_purchase() {
            return is_purchase;
        }

        public String getIs_zhengke() {
            return is_zhengke;
        }

        public String getApp_img() {
            return app_img;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getWatch_time() {
            return watch_time;
        }
    }
}
