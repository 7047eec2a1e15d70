/*
 * Carries one marked exercise as plain data: a status code and message, then a DataBean. The
 * DataBean holds the paper, time used, accuracy, a set of counts and a per-question list of the
 * user's answer beside the right options. All fields are public and also reachable through getters
 * and setters over the same storage. Nothing here computes or cross-checks any value. An absent
 * int reads 0, and an absent String or List reads null.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/experienceStati, errorStati and resultsStati: the marked result of one exercise.
 */
public class ResultReportBean {
    public int code;
    public String msg;
    public DataBean data;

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
        public int paper_id;
        public String paper_name;
        /**
         * Stored as a bare int, and this class defines no unit for it.
         */
        public int used_time;
        /**
         * An int as sent, not computed here from right_num and entire_num, so it may not match
         * them. No range is enforced.
         */
        public int accuracy;
        /**
         * These counts are independent fields and no code ties them together. For example,
         * right_num 3 and wrong_num 2 do not force have_made_num to 5, and have_made_num 5 with
         * not_make_num 5 does not force entire_num to 10.
         */
        public int right_num;
        public int not_make_num;
        public int wrong_num;
        public int have_made_num;
        public int entire_num;
        /**
         * Null when absent, and its size is not checked against entire_num.
         */
        public List<QuestionContentBean> question_content;

        public int getPaper_id() {
            return paper_id;
        }

        public void setPaper_id(int paper_id) {
            this.paper_id = paper_id;
        }

        public String getPaper_name() {
            return paper_name;
        }

        public void setPaper_name(String paper_name) {
            this.paper_name = paper_name;
        }

        public int getUsed_time() {
            return used_time;
        }

        public void setUsed_time(int used_time) {
            this.used_time = used_time;
        }

        public int getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(int accuracy) {
            this.accuracy = accuracy;
        }

        public int getRight_num() {
            return right_num;
        }

        public void setRight_num(int right_num) {
            this.right_num = right_num;
        }

        public int getNot_make_num() {
            return not_make_num;
        }

        public void setNot_make_num(int not_make_num) {
            this.not_make_num = not_make_num;
        }

        public int getWrong_num() {
            return wrong_num;
        }

        public void setWrong_num(int wrong_num) {
            this.wrong_num = wrong_num;
        }

        public int getHave_made_num() {
            return have_made_num;
        }

        public void setHave_made_num(int have_made_num) {
            this.have_made_num = have_made_num;
        }

        public int getEntire_num() {
            return entire_num;
        }

        public void setEntire_num(int entire_num) {
            this.entire_num = entire_num;
        }

        public List<QuestionContentBean> getQuestion_content() {
            return question_content;
        }

        public void setQuestion_content(List<QuestionContentBean> question_content) {
            this.question_content = question_content;
        }

        public static class QuestionContentBean {
            public int question_id;
            /**
             * Both answers are Strings and no code here compares them. No right-or-wrong flag is
             * stored per entry, so a reader has to compare user_answer with true_options itself.
             */
            public String user_answer;
            public String true_options;

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }

            public String getTrue_options() {
                return true_options;
            }

            public void setTrue_options(String true_options) {
                this.true_options = true_options;
            }
        }
    }
}
