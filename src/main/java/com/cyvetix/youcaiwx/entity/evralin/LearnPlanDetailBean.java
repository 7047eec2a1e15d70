/*
 * Holds the plan detail reply: a status code and message, and data with an advert string and the
 * list of plan days. DateBean carries each day's numbers and labels as sent. It also has a checked
 * flag, which starts false, as every boolean field does, until a setter changes it.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

/**
 * Reply of /apps/Plan/studyContent: the plan's banner and its days.
 */
public class LearnPlanDetailBean {
    private int code;
    private String msg;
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
        private String advert;
        private List<DateBean> date;

        public String getAdvert() {
            return advert;
        }

        public void setAdvert(String advert) {
            this.advert = advert;
        }

        public List<DateBean> getDate() {
            return date;
        }

        public void setDate(List<DateBean> date) {
            this.date = date;
        }

        /**
         * One plan day: is_rest 1 = a study day, sameday 1 = today; checked is the screen's own selection.
         */
        public static class DateBean {
            /**
             * days, day and month are separate ints, and ymonth and week are text labels, so no
             * date arithmetic happens here.
             */
            private int days;
            private int day;
            private int month;
            private String ymonth;
            private String week;
            /**
             * is_rest and sameday are int flags compared against 1; an unset one reads 0.
             */
            private int is_rest;
            private int sameday;
            /**
             * Starts false on every new DateBean. If only one day should be selected, the previous
             * day's flag must be cleared as well, since nothing in this class does it.
             */
            private boolean checked;

            public int getDays() {
                return days;
            }

            public void setDays(int days) {
                this.days = days;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public String getYmonth() {
                return ymonth;
            }

            public void setYmonth(String ymonth) {
                this.ymonth = ymonth;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public int getIs_rest() {
                return is_rest;
            }

            public void setIs_rest(int is_rest) {
                this.is_rest = is_rest;
            }

            public int getSameday() {
                return sameday;
            }

            public void setSameday(int sameday) {
                this.sameday = sameday;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

        }
    }
}
