/*
 * Holds a course question thread: code and msg, then data, whose reply list holds the messages.
 * Every flag on a message is a String (answer_type, is_close, is_teacher, user_self, reply_status,
 * is_complain), so checks compare text, such as is_teacher equals "2", and never numbers. A
 * message whose keys are missing leaves those fields null, and calling equals on them then throws.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

/**
 * Reply of /apps/Course/answerDetails: a course question and its replies.
 */
public class AnsweringCourseDetailsBean {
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
        /**
         * Null when data has no reply key.
         */
        private List<ReplyBean> reply;

        public List<ReplyBean> getReply() {
            return reply;
        }

        /**
         * One message of the thread: the question, a follow-up or a teacher's reply (is_teacher "2").
         */
        public static class ReplyBean {
            private String answer_type;
            private String is_close;
            private String section_name;
            /**
             * Compare it with "2" using equals, since == on Strings tests identity and not
             * content.
             */
            private String is_teacher;
            private String user_self;
            /**
             * This is text here but an int in AnswerListDataBean, so the value "1" here and 1
             * there are not equal without converting one of them.
             */
            private String reply_status;
            private String creates_time;
            private String username;
            private String quiz;
            private String head_image;
            /**
             * Addresses of the images attached to this message; null when there are none.
             */
            private List<String> quiz_image;
            private String is_complain;

            public String getAnswer_type() {
                return answer_type;
            }

            public String getIs_close() {
                return is_close;
            }

            public String getSection_name() {
                return section_name;
            }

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
        }
    }
}
