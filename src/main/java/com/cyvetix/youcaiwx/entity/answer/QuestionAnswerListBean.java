/*
 * Holds a list of question-bank questions. Each entry has an id, time text, author name and
 * avatar, question text, reply_status as an int, and the image and know_name lists. Unlike
 * AnswerListDataBean, entries have no course, purchase, section or video fields. Missing keys
 * leave Strings and lists null and ints 0, so an id of 0 can't be told from a real 0.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

/**
 * A list of question-bank questions with their askers (QuestionAnswerListAdapter).
 */
public class QuestionAnswerListBean {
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
     * One question with its author.
     */
    public static class DataBean {
        private int id;
        private String create_times;
        private String username;
        private String head;
        private String quiz;
        /**
         * This is an int, matching AnswerListDataBean but not the detail beans, which hold it as
         * text.
         */
        private int reply_status;
        private List<String> quiz_image;
        private List<String> know_name;

        public int getId() {
            return id;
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

        public String getQuiz() {
            return quiz;
        }

        public int getReply_status() {
            return reply_status;
        }

        public List<String> getQuiz_image() {
            return quiz_image;
        }

        public List<String> getKnow_name() {
            return know_name;
        }
    }
}
