/*
 * Wraps a list of section rows. Every field except checked is read-only, so the screen's selection
 * is stored in the rows themselves.
 */
package com.cyvetix.youcaiwx.entity.integral;

import java.util.List;

/**
 * /apps/Integralnew/getSection: the sections of one course; status 1 marks a finished section. checked is the row's tick on the screen.
 */
public class IntegrlnewSectionBean {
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

    public static class DataBean {
        private int section_id;
        private String section_name;
        private int course_id;
        private int package_id;
        private int status;
        private boolean checked;

        /**
         * The no-argument constructor leaves checked false, so a row built this way starts
         * unticked.
         */
        public DataBean() {
        }

        /**
         * Builds a row with only the tick set: every id stays 0, status stays 0 and the name stays
         * null.
         */
        public DataBean(boolean checked) {
            this.checked = checked;
        }

        public int getSection_id() {
            return section_id;
        }

        public String getSection_name() {
            return section_name;
        }

        public int getCourse_id() {
            return course_id;
        }

        public int getPackage_id() {
            return package_id;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The getter is named isChecked here, unlike the getChecked used by EducationTypeBean's
         * rows.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
