/*
 * Holds one decoded reply as plain data: a status code, a message and a list of DataBean
 * questions, each with its stem, stem image, explanation video, analysis text and a list of
 * OptionsBean choices. Every field is public and also has a getter and setter, so direct access
 * and the accessors read and write the same value. No method holds logic or checks input. Fields
 * missing from a reply stay at Java defaults: 0 for int, and null for String and List.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Testquestion/topicList: questions with their explanation videos.
 */
public class AnayzeVideoBean {
    public int code;
    public String msg;
    /**
     * Null, not an empty list, when the reply carries no data, so iterate only after a null check.
     */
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

    /**
     * One question. Its options keep the order the list was filled in, and nothing here checks
     * that a question_id is unique across the list.
     */
    public static class DataBean {
        public int question_id;
        public String question_steam;
        public String question_steam_img;
        public String video_explain;
        public String analysis;
        public List<OptionsBean> options;

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public String getQuestion_steam() {
            return question_steam;
        }

        public void setQuestion_steam(String question_steam) {
            this.question_steam = question_steam;
        }

        public String getQuestion_steam_img() {
            return question_steam_img;
        }

        public void setQuestion_steam_img(String question_steam_img) {
            this.question_steam_img = question_steam_img;
        }

        public String getVideo_explain() {
            return video_explain;
        }

        public void setVideo_explain(String video_explain) {
            this.video_explain = video_explain;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        public static class OptionsBean {
            public String option;
            public String topic;
            /**
             * An int flag per option that this class gives no meaning to. Nothing checks that
             * exactly one option in a question has it set, so several or none may.
             */
            public int is_answer;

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

            public int getIs_answer() {
                return is_answer;
            }

            public void setIs_answer(int is_answer) {
                this.is_answer = is_answer;
            }
        }
    }
}
