/*
 * Holds one reply: a code, a message, and a DataBean that splits the ways of earning points into
 * two lists. DailyBean and NoviceBean have the same five fields but are separate types, so code
 * that shows rows cannot take both without a copy. All fields here are read-only.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integral/earnPoints: the daily and the one-off (novice) ways to earn points, each with its score, the times it counts (number) and the times done (count).
 */
public class EarnIntegralBean {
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
         * Either list is null when it is not filled. In each row, id is an int while score is a
         * string.
         */
        private List<DailyBean> daily;
        private List<NoviceBean> novice;

        public List<DailyBean> getDaily() {
            return daily;
        }

        public List<NoviceBean> getNovice() {
            return novice;
        }

        public static class DailyBean {
            private int id;
            private String name;
            private String score;
            /**
             * number and count are both strings, so comparing count with number, for example "3"
             * against "3", needs parsing first. A plain string comparison would put "10" before
             * "9".
             */
            private String number;
            private String count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getNumber() {
                return number;
            }

            public String getCount() {
                return count;
            }
        }

        /**
         * NoviceBean mirrors DailyBean field for field, so a change to one row shape should be
         * made in both.
         */
        public static class NoviceBean {
            private int id;
            private String name;
            private String score;
            private String number;
            private String count;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getNumber() {
                return number;
            }

            public String getCount() {
                return count;
            }
        }
    }
}
