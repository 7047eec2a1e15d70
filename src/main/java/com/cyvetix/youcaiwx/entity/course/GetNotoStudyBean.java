/*
 * Carries a list of notes in a reply envelope; each DataBean is one note with its id, text
 * content, image string, an integer watch_time, a times string and the video name. Nothing is
 * derived: watch_time and times are separate fields, so code that shows both reads each getter on
 * its own.
 */
package com.cyvetix.youcaiwx.entity.course;

import java.util.List;

/**
 * /apps/note/listNote: the notes of a course or of one video.
 */
public class GetNotoStudyBean {
    private int code;
    private String msg;
    /**
     * Null until setData is called; an empty list and an unset one are different cases for the
     * caller.
     */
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
        private int note_id;
        private String note_content;
        /**
         * note_img is an unparsed String, null when never set.
         */
        private String note_img;
        private int watch_time;
        /**
         * times is text and is not kept in step with the int watch_time above.
         */
        private String times;
        private String video_name;

        public int getNote_id() {
            return note_id;
        }

        public void setNote_id(int note_id) {
            this.note_id = note_id;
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

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }
    }
}
