package com.cyvetix.youcaiwx.entity.study;

/**
 * /apps/Personal/isLearnremind: focus 1 = follows the official account (2 = not yet), learn_remind 1 = reminders on;
 * img_url is the looping video shown on the screen.
 */
public class StudyBean {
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

    public static class DataBean {
        /**
         * An int starting at 0, so a missing value is neither 1 nor 2.
         */
        private int focus;
        /**
         * Also 0 when unset, which is neither of the documented values.
         */
        private int learn_remind;
        /**
         * Held as text as sent; nothing here checks it.
         */
        private String img_url;

        public int getFocus() {
            return focus;
        }

        public int getLearn_remind() {
            return learn_remind;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}
