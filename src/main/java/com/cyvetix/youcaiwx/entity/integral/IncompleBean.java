/*
 * Wraps a list of video rows. Each row locates a video by its package, course and section ids and
 * says whether it is done. All fields are read-only, and the ints read 0 when they are not filled.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integralnew/incompleteVideo: the videos of the task course with incomplete_status 1 (done) or 2 (not yet).
 */
public class IncompleBean {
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

    public static class DataBean {
        /**
         * VideoId is a string that sits beside the int video_id. Nothing in this class ties the
         * two together.
         */
        private String VideoId;
        private int package_id;
        private int course_id;
        private int section_id;
        private int video_id;
        private String video_name;
        /**
         * The default of 0 matches neither 1 nor 2, so a screen that branches on this value needs
         * a fallback case.
         */
        private int incomplete_status;

        public String getVideoId() {
            return VideoId;
        }

        public int getPackage_id() {
            return package_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getSection_id() {
            return section_id;
        }

        public int getVideo_id() {
            return video_id;
        }

        public String getVideo_name() {
            return video_name;
        }

        public int getIncomplete_status() {
            return incomplete_status;
        }
    }
}
