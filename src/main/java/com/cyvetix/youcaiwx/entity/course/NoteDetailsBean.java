/*
 * Carries a single note in a reply envelope, with the note's content and timing and the full chain
 * of ids that place it: user, package, course, section and the int video_id. It also holds the
 * string VideoId, the video and course names and an is_purchase flag. The data object is flat,
 * unlike the nested catalogue models, so every id is read from one DataBean. All fields are stored
 * and returned as set.
 */
package com.cyvetix.youcaiwx.entity.course;


/**
 * /apps/note/detailsNote: one note with the video it belongs to.
 */
public class NoteDetailsBean {
    private int code;
    private String msg;
    /**
     * A single object that is null until setData is called; null-check it before using its fields.
     */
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
        /**
         * Each int id here reads as 0 if never set, so a 0 cannot tell an absent id from a zero
         * one.
         */
        private int note_id;
        private int user_id;
        private int package_id;
        private int course_id;
        private int section_id;
        /**
         * The int video_id and the String VideoId below are distinct fields with distinct getters,
         * getVideo_id and getVideoId, and each returns a different type.
         */
        private int video_id;
        private String VideoId;
        private String video_name;
        private String course_name;
        /**
         * is_purchase reads as 0 when never set; this class gives its values no meaning.
         */
        private int is_purchase;
        private String note_content;
        /**
         * note_img is a plain String, null if unset.
         */
        private String note_img;
        /**
         * watch_time is an int kept beside the times string, and neither is derived from the
         * other.
         */
        private int watch_time;
        private String times;

        public int getNote_id() {
            return note_id;
        }

        public void setNote_id(int note_id) {
            this.note_id = note_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public void setPackage_id(int package_id) {
            this.package_id = package_id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public int getSection_id() {
            return section_id;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public String getVideoId() {
            return VideoId;
        }

        public void setVideoId(String VideoId) {
            this.VideoId = VideoId;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getIs_purchase() {
            return is_purchase;
        }

        public void setIs_purchase(int is_purchase) {
            this.is_purchase = is_purchase;
        }

        public String getNote_content() {
            return note_content;
        }

        public void setNote_content(String note_content) {
            this.note_content = note_content;
        }

        public String getNote_img() {
            return note_img;
        }

        public void setNote_img(String note_img) {
            this.note_img = note_img;
        }

        public int getWatch_time() {
            return watch_time;
        }

        public void setWatch_time(int watch_time) {
            this.watch_time = watch_time;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }
    }
}
