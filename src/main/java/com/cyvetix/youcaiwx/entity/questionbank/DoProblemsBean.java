/*
 * Holds one exercise reply as a tree of plain data: a status code and message, then a DataBean
 * naming the paper and listing TopicsBean questions. Each question carries its stem parts,
 * options, analysis text and pictures, and the user's answer. Fields are public with matching
 * accessors over the same storage, so code may use either. Nothing here validates or computes.
 * Absent fields keep Java defaults: 0 for ints, and null for Strings and Lists.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/doProblems: the questions of one exercise.
 */
public class DoProblemsBean {
    public int code;
    public String msg;
    /**
     * Null when the reply has no data object, so getData().getTopics() throws unless checked
     * first.
     */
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
         * Kept in the order it was filled in; nothing here sorts it or removes duplicate
         * question_ids.
         */
        public List<TopicsBean> topics;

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

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public void setTopics(List<TopicsBean> topics) {
            this.topics = topics;
        }

        public static class TopicsBean {
            public int question_id;
            /**
             * A free String with no fixed set of values here, so code that branches on it needs a
             * default case.
             */
            public String topicType;
            public int is_question;
            /**
             * The stem is a list of Strings rather than one text, so one question may have several
             * stem parts. An empty or null list is not rejected.
             */
            public List<String> topic;
            public List<OptionsBean> options;
            public String analysis;
            public String analysisPic;
            /**
             * Two analysis text-and-picture pairs exist: analysis with analysisPic, and
             * analysisc_One with analysiscPic_One. Each is independent and either may be null.
             */
            public String analysisc_One;
            public String analysiscPic_One;
            /**
             * Only a getter exists for this field. Because the field is public it can still be
             * assigned directly, and it stays null until something does.
             */
            public String user_answer;

            public int getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public String getTopicType() {
                return topicType;
            }

            public void setTopicType(String topicType) {
                this.topicType = topicType;
            }

            public int getIs_question() {
                return is_question;
            }

            public void setIs_question(int is_question) {
                this.is_question = is_question;
            }

            public List<String> getTopic() {
                return topic;
            }

            public void setTopic(List<String> topic) {
                this.topic = topic;
            }

            public List<OptionsBean> getOptions() {
                return options;
            }

            public void setOptions(List<OptionsBean> options) {
                this.options = options;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public String getAnalysisPic() {
                return analysisPic;
            }

            public void setAnalysisPic(String analysisPic) {
                this.analysisPic = analysisPic;
            }

            public String getAnalysisc_One() {
                return analysisc_One;
            }

            public void setAnalysisc_One(String analysisc_One) {
                this.analysisc_One = analysisc_One;
            }

            public String getAnalysiscPic_One() {
                return analysiscPic_One;
            }

            public void setAnalysiscPic_One(String analysiscPic_One) {
                this.analysiscPic_One = analysiscPic_One;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public static class OptionsBean {
                public String option;
                public String topic;
                /**
                 * A String, not a boolean, and this class does not define which values mark the
                 * right option.
                 */
                public String right;

                public String getOption() {
                    return option;
                }

                public void setOption(String option) {
                    this.option = option;
                }

                public String getTopic() {
                    return topic;
                }

                public void setTopic(String topic) {
                    this.topic = topic;
                }

                public String getRight() {
                    return right;
                }

                public void setRight(String right) {
                    this.right = right;
                }
            }
        }
    }
}
