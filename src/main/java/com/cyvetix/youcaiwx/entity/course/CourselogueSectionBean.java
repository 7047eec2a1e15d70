/*
 * Carries a two-level catalogue in a reply envelope: data is a list of sections, and each section
 * holds a list of videos. Unlike the course-directory model, the video records here carry a
 * mutable checked flag beside the received fields. The same objects can therefore hold a selection
 * state set by the code that uses them.
 */
package com.cyvetix.youcaiwx.entity.course;

import java.util.List;

/**
 * A course catalogue as sections with their videos.
 */
public class CourselogueSectionBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String section_name;
        /**
         * Null until set; the getter returns the same list object, so a selection made through it
         * stays on these beans.
         */
        private List<VideoBean> video;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSection_name() {
            return section_name;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class VideoBean {
            private int id;
            private String video_name;
            private String video_time;
            /**
             * The String VideoId sits beside the int id; the two are separate values, and
             * getVideoId returns the string.
             */
            private String VideoId;
            /**
             * status reads as 0 if never set.
             */
            private int status;
            /**
             * A primitive boolean that starts false; it changes only through setChecked, and
             * nothing else in this class resets it.
             */
            private boolean checked;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideo_name() {
                return video_name;
            }

            public void setVideo_name(String video_name) {
                this.video_name = video_name;
            }

            public String getVideo_time() {
                return video_time;
            }

            public void setVideo_time(String video_time) {
                this.video_time = video_time;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String VideoId) {
                this.VideoId = VideoId;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * The getter is named getChecked rather than isChecked, so callers must use this name.
             */
            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
