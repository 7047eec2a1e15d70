/*
 * Holds a response made of an int code, a message and a list of DataBean entries, each entry
 * carrying one question's text, images, author and status fields. Every accessor reads or writes
 * its field directly with no checks or defaults. Values set through a setter come back unchanged
 * from the matching getter, and unset references stay null.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

public class BookAnswerBean {
    private int code;
    private String msg;
    /**
     * Stored and returned by reference, and getData yields null until setData is called, unlike
     * holders that substitute an empty list, so callers iterating it must check for null first.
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

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list: its int fields read 0 and its String and List fields read null
     * until set.
     */
    public static class DataBean {
        private int is_complain;
        private String head;
        private String quiz;
        private int course_id;
        private String username;
        /**
         * create_time and creates_time are separate fields with their own accessors, so setting
         * one leaves the other unchanged.
         */
        private String create_time;
        private int user_id;
        private int id;
        private String creates_time;
        private String section_name;
        private int reply_status;
        /**
         * Kept by reference, so changes a caller makes to the list passed to setQuiz_image show
         * through getQuiz_image.
         */
        private List<String> quiz_image;

        public int getIs_complain() {
            return is_complain;
        }

        public String getHead() {
            return head;
        }

        public String getQuiz() {
            return quiz;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getId() {
            return id;
        }

        public String getCreates_time() {
            return creates_time;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getReply_status() {
            return reply_status;
        }

        public List<String> getQuiz_image() {
            return quiz_image;
        }

        public void setIs_complain(int is_complain) {
            this.is_complain = is_complain;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setQuiz(String quiz) {
            this.quiz = quiz;
        }

        public void setCourse_id(int course_id) {
            this.course_id = course_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreates_time(String creates_time) {
            this.creates_time = creates_time;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public void setReply_status(int reply_status) {
            this.reply_status = reply_status;
        }

        public void setQuiz_image(List<String> quiz_image) {
            this.quiz_image = quiz_image;
        }
    }
}
