/*
 * Holds the reply shared by the course, question-bank and textbook question lists: a status code
 * and msg plus a list of the user's questions. One DataBean shape serves all three lists, so a
 * field that a given list doesn't send stays null or 0. Times and video_time are kept as the
 * server's text, with no parsing here.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

/**
 * Reply of /apps/Personal/courseAnswer, /apps/Personal/questionAnswer and /apps/Booksanswer/booksAnswerlist: the user's own questions.
 */
public class AnswerListDataBean {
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
     * One question of the user; reply_status 1 answered, 2 waiting; is_purchase "1" when the course is bought.
     */
    public static class DataBean {
        private int id;
        private int course_id;
        /**
         * This is a String, not an int, so compare it with "1" using equals.
         */
        private String is_purchase;
        /**
         * This is an int here, while the detail beans hold reply_status as text.
         */
        private int reply_status;
        private String section_name;
        /**
         * create_time, creates_time and create_times are three separate keys, and each getter
         * reads only its own key, so the one to use is whichever the reply fills.
         */
        private String create_time;
        private String creates_time;
        private String create_times;
        private String username;
        private String head;
        private String video_time;
        private String quiz;
        /**
         * Addresses of the images attached to the question; null when the reply has none.
         */
        private List<String> quiz_image;
        private List<String> know_name;

        public int getId() {
            return id;
        }

        public int getCourse_id() {
            return course_id;
        }

        public String getIs_purchase() {
            return is_purchase;
        }

        public int getReply_status() {
            return reply_status;
        }

        public String getSection_name() {
            return section_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCreates_time() {
            return creates_time;
        }

        public String getCreate_times() {
            return create_times;
        }

        public String getUsername() {
            return username;
        }

        public String getHead() {
            return head;
        }

        public String getVideo_time() {
            return video_time;
        }

        public String getQuiz() {
            return quiz;
        }

        public List<String> getQuiz_image() {
            return quiz_image;
        }

        public List<String> getKnow_name() {
            return know_name;
        }
    }
}
