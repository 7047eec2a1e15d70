/*
 * Holds a two-level reply under a status code and message. Each section has its own correct and
 * have values and a list of KnobBean entries carrying knobcorrect and knobhave. Each field is
 * public and mirrored by a getter and setter, and no method derives or checks values.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/knowledgeList: sections and their knobs with the user's rates.
 */
public class QuestionKnowledgeListBean {
    public int code;
    public String msg;
    public List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        public int section_id;
        public String section_name;
        /**
         * Kept as a String, so any arithmetic or comparison needs parsing first, and the caller
         * must handle a null or non-numeric value.
         */
        public String correct;
        /**
         * Also a String with no format enforced here. No code in this class relates it to correct.
         */
        public String have;
        public List<KnobBean> knob;

        public int getSection_id() {
            return section_id;
        }

        public void setSection_id(int section_id) {
            this.section_id = section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public void setSection_name(String section_name) {
            this.section_name = section_name;
        }

        public String getCorrect() {
            return correct;
        }

        public void setCorrect(String correct) {
            this.correct = correct;
        }

        public String getHave() {
            return have;
        }

        public void setHave(String have) {
            this.have = have;
        }

        public List<KnobBean> getKnob() {
            return knob;
        }

        public void setKnob(List<KnobBean> knob) {
            this.knob = knob;
        }

        public static class KnobBean {
            public int knob_id;
            public String knob_name;
            /**
             * Knob-level counterpart of correct, again a String. Nothing checks that knob values
             * roll up to the section's.
             */
            public String knobcorrect;
            /**
             * Stays null when missing, since no default such as an empty string is filled in.
             */
            public String knobhave;

            public int getKnob_id() {
                return knob_id;
            }

            public void setKnob_id(int knob_id) {
                this.knob_id = knob_id;
            }

            public String getKnob_name() {
                return knob_name;
            }

            public void setKnob_name(String knob_name) {
                this.knob_name = knob_name;
            }

            public String getKnobcorrect() {
                return knobcorrect;
            }

            public void setKnobcorrect(String knobcorrect) {
                this.knobcorrect = knobcorrect;
            }

            public String getKnobhave() {
                return knobhave;
            }

            public void setKnobhave(String knobhave) {
                this.knobhave = knobhave;
            }
        }
    }
}
