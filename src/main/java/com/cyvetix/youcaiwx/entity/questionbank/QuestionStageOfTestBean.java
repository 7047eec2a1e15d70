/*
 * Carries a status code, a message and a flat list of entries. Each entry pairs a section (id and
 * name) with a paper (id and name) and a difficulty. Fields are public with getters and setters,
 * and there is no logic.
 */
package com.cyvetix.youcaiwx.entity.questionbank;

import java.util.List;

/**
 * Reply of /apps/Question/volumeList, sprintCourse and getCourse: the stages of one plate.
 */
public class QuestionStageOfTestBean {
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

    /**
     * Each entry holds one section and one paper side by side rather than nesting papers under
     * sections. Any grouping by section_id has to be done by the reader.
     */
    public static class DataBean {
        public int section_id;
        public String section_name;
        public int paper_id;
        public String paper_name;
        /**
         * A String with no range or format checked here, and it stays null when missing.
         */
        public String difficulty;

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

        public String getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }
    }
}
