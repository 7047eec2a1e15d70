package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * Reply of /apps/Personal/myCollquestion: the collected questions of one course, counted by chapter and knowledge unit.
 */
public class MineQuestionCollectionListBean {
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
     * A chapter with its number of collected questions.
     */
    public static class DataBean {
        /**
         * section_id and knob_id are ints, unlike the string ids of the watch records.
         */
        private int section_id;
        private String section_name;
        /**
         * sectioncoun and knobcoun are spelled as the payload keys. Renaming them detaches the
         * counts, which then read 0.
         */
        private int sectioncoun;
        /**
         * A missing knob key leaves this null rather than empty, since the getter returns the
         * field as it is.
         */
        private List<KnobBean> knob;

        public int getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getSectioncoun() {
            return sectioncoun;
        }

        public List<KnobBean> getKnob() {
            return knob;
        }

        /**
         * A knowledge unit with its number of collected questions.
         */
        public static class KnobBean {
            private int knob_id;
            private String knob_name;
            private int knobcoun;

            public int getKnob_id() {
                return knob_id;
            }

            public String getKnob_name() {
                return knob_name;
            }

            public int getKnobcoun() {
                return knobcoun;
            }
        }
    }
}
