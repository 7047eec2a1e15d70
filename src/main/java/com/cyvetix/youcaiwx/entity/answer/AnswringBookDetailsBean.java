/*
 * Holds a textbook question thread in the shared code, msg, data and reply layout. Its messages
 * keep is_close, add course_id and video_name, and drop section_name and answer_type. Every field
 * of a message is text or a list of text, so numeric use needs converting first.
 */
package com.cyvetix.youcaiwx.entity.answer;

import java.util.List;

/**
 * Reply of /apps/Booksanswer/bookskAnswerdetails: a textbook question and its replies.
 */
public class AnswringBookDetailsBean {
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
         * One message of the thread; is_close "1" while follow-ups are allowed.
         */
        public static class ReplyBean {
            /**
             * This is a String here but an int in AnswerListDataBean.DataBean. Integer.parseInt
             * converts it, but throws on null or non-numeric text.
             */
            private String course_id;
            private String is_close;
            private String video_name;
            private String is_teacher;
            private String user_self;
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

            public String getCourse_id() {
                return course_id;
            }

            public String getIs_close() {
                return is_close;
            }

            public String getVideo_name() {
                return video_name;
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
