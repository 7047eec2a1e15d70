/*
 * Holds a two-level list under a status code and message: DataBean groups keyed by a time String,
 * each with a list of ListBean courses. Fields are private and exposed through getters only,
 * except checked at both levels, which also has a setter. That makes selection the one thing
 * outside code can change after the object is filled.
 */
package com.cyvetix.youcaiwx.entity.user;

import java.util.List;

/**
 * CPE applications: the user's finished CPE courses grouped by the time they were finished.
 */
public class CPEApplyInfoBean {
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
        private String time;
        /**
         * Group-level flag kept separate from each item's checked. Nothing here keeps them in
         * step, so ticking a group does not tick its courses.
         */
        private boolean checked;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int course_id;
            private String name;
            private String app_img;
            private String teacher_name;
            private String end_time;
            /**
             * A String, not a number, so summing it needs parsing.
             */
            private String cpe_integral;
            private boolean checked;

            public int getCourse_id() {
                return course_id;
            }

            public String getName() {
                return name;
            }

            public String getApp_img() {
                return app_img;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCpe_integral() {
                return cpe_integral;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
