/*
 * Holds a question-bank thread with the same code, msg, data and reply layout as the course
 * thread. Its messages drop answer_type, is_close and section_name and add know. Flags are again
 * Strings and compare by equals. A missing data or reply key leaves that field null, so callers
 * check each level before walking the list.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

/**
 * Reply of /apps/Question/questionDetails: a question-bank question and its replies.
 */
public class AnsweringQuestionDetailsBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The thread.
     */
    public static class DataBean {
        private List<ReplyBean> reply;

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * One message of the thread; know: the knowledge points of the question.
         */
        public static class ReplyBean {
            private String is_teacher;
            private String user_self;
            private String reply_status;
            /**
             * Kept as the server's text; nothing here parses it into a date.
             */
            private String creates_time;
            private String username;
            private String quiz;
            private String head_image;
            private List<String> quiz_image;
            private String is_complain;
            /**
             * A raw List whose elements are untyped, so a reader must check and cast each one.
             * getKnow returns this same list and not a copy.
             */
            private List know;

            public String getIs_teacher() {
                return is_teacher;
            }

            public String getUser_self() {
                return user_self;
            }

            public String getReply_status() {
                return reply_status;
            }

            public String getCreates_time() {
                return creates_time;
            }

            public String getUsername() {
                return username;
            }

            public String getQuiz() {
                return quiz;
            }

            public String getHead_image() {
                return head_image;
            }

            public List<String> getQuiz_image() {
                return quiz_image;
            }

            public String getIs_complain() {
                return is_complain;
            }

            public List getKnow() {
                return know;
            }
        }
    }
}
