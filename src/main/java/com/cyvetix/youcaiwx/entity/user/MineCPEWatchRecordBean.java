/*
 * Holds the parsed watchRecord reply as plain fields with getters only. The outer object carries
 * the status code, the message and a list of DataBean rows, one per watched CPE video. No setters
 * are declared, so values arrive only by filling the fields directly, as a reflective JSON parser
 * does, and each field name must match its payload key exactly.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Education/watchRecord: the CPE videos the user has watched. Ids and flags come as strings.
 */
public class MineCPEWatchRecordBean {

    private int code;
    private String msg;
    /**
     * Stays null when the key is absent, so check it before iterating.
     */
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
     * One watched CPE video; field names are the payload keys (complete: "1" once watched to the end).
     */
    public static class DataBean {
        private String package_id;
        private String course_id;
        private String section_id;
        private String video_id;
        /**
         * A key separate from video_id that differs only in case. getVideoId returns this field,
         * not video_id, so renaming either one breaks the mapping.
         */
        private String VideoId;
        private String is_purchase;
        private String app_img;
        private String name;
        private String video_name;
        private String video_time;
        /**
         * Text, so compare it as the string "1" rather than as a number. It is null when the key
         * is absent.
         */
        private String complete;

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

        public String getApp_img() {
            return app_img;
        }

        public String getName() {
            return name;
        }

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getComplete() {
            return complete;
        }
    }
}
