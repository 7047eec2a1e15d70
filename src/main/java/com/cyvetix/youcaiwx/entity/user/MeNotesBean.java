package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/myNote: the courses the user has notes in, with their note counts.
 */
public class MeNotesBean {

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
     * One course with notes; field names are the payload keys.
     */
    public static class DataBean {
        private int course_id;
        /**
         * package_id comes with course_id. Both are ints starting at 0, so an absent id reads as
         * 0.
         */
        private int package_id;
        private String course_name;
        private String app_img;
        /**
         * note_count is an int starting at 0. It is taken from the reply, not counted from notes
         * here.
         */
        private int note_count;

        public int getCourse_id() {
            return course_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getApp_img() {
            return app_img;
        }

        public int getNote_count() {
            return note_count;
        }
    }
}
