/*
 * Holds code, msg and one page of messages. DataBean carries the fields of every message kind at
 * once: title, content, image and href, quiz and reply_quiz, and order_num and package_name. A
 * field that a given kind leaves unset stays null, or 0 for the ints.
 */
package com.cyvetix.youcaiwx.entity.home;

import java.util.List;

/**
 * One page of /apps/Message/systeMessage_new: notifications, announcements or answer replies,
 * as the "types" parameter asked.
 */
public class MessageCenterNoticeBean {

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
     * One message. status 1 = unread, 2 = read. For answer replies, type 1 = course, 2 = question,
     * 4 = book and content_id is the answer; quiz is the question and reply_quiz the answer.
     */
    public static class DataBean {
        /**
         * message_id identifies the message itself and is kept apart from content_id.
         */
        private int message_id;
        private int type;
        private int status;
        private int content_id;
        private String title;
        private String content;
        /**
         * time and create_time are two separate strings, and nothing here chooses between them.
         */
        private String time;
        private String create_time;
        private String image;
        private String href;
        private String quiz;
        private String reply_quiz;
        private String order_num;
        private String package_name;

        public int getMessage_id() {
            return message_id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getContent_id() {
            return content_id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }

        public String getHref() {
            return href;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getReply_quiz() {
            return reply_quiz;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getPackage_name() {
            return package_name;
        }
    }
}
