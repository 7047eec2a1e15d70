/*
 * Holds the reply that lists one plan day's videos: code, msg and data.video, a list of VideoBean.
 * Each VideoBean carries the video's package, course, section and video identifiers and names,
 * plus its duration, cover, handouts, knowledge id and watch flags. Its course, teacher, section
 * and video fields line up with those of PreparedDownloadInfoBean, so a video can be copied into
 * that Parcelable one field at a time.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

/**
 * Reply of /apps/Plan/getVideo: the videos of one plan day.
 */
public class LearnPlanDetailVideoBean {
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<VideoBean> video;

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        public static class VideoBean {
            /**
             * The ids come in mixed types: package_id, section_id and video_id are ints, while
             * course_id and videoId are strings. Convert with String.valueOf when filling
             * PreparedDownloadInfoBean, whose ids are all strings.
             */
            private int package_id;
            private String course_id;
            private String course_name;
            private String teacher_name;
            private int section_id;
            private String section_name;
            /**
             * video_id (an int) and videoId (a String) are different fields despite their similar
             * names, and both are kept.
             */
            private int video_id;
            private String videoId;
            private String video_name;
            /**
             * video_time stays the text the reply sends; it is not parsed into a number here.
             */
            private String video_time;
            private String coverURL;
            private String handouts;
            private String know_id;
            /**
             * is_zhengke and is_watch are int flags; an unset one reads 0.
             */
            private int is_zhengke;
            private int is_watch;
            /**
             * sameday is a String here but an int in LearnPlanDetailBean.DateBean, so the two
             * cannot be compared directly.
             */
            private String sameday;

            public int getPackage_id() {
                return package_id;
            }

            public void setPackage_id(int package_id) {
                this.package_id = package_id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public void setCourse_id(String course_id) {
                this.course_id = course_id;
            }

            public String getCourse_name() {
                return course_name;
            }

            public void setCourse_name(String course_name) {
                this.course_name = course_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public int getSection_id() {
                return section_id;
            }

            public void setSection_id(int section_id) {
                this.section_id = section_id;
            }

            public String getSection_name() {
                return section_name;
            }

            public void setSection_name(String section_name) {
                this.section_name = section_name;
            }

            public int getVideo_id() {
                return video_id;
            }

            public void setVideo_id(int video_id) {
                this.video_id = video_id;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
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

            public String getCoverURL() {
                return coverURL;
            }

            public void setCoverURL(String coverURL) {
                this.coverURL = coverURL;
            }

            public String getHandouts() {
                return handouts;
            }

            public void setHandouts(String handouts) {
                this.handouts = handouts;
            }

            public String getKnow_id() {
                return know_id;
            }

            public void setKnow_id(String know_id) {
                this.know_id = know_id;
            }

            public int getIs_zhengke() {
                return is_zhengke;
            }

            public void setIs_zhengke(int is_zhengke) {
                this.is_zhengke = is_zhengke;
            }

            public int getIs_watch() {
                return is_watch;
            }

            public void setIs_watch(int is_watch) {
                this.is_watch = is_watch;
            }

            public String getSameday() {
                return sameday;
            }

            public void setSameday(String sameday) {
                this.sameday = sameday;
            }

        }
    }
}
