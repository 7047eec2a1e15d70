/*
 * Carries one package introduction in a reply envelope. Its data holds a text introduction and a
 * list of teacher records, each with an id, name, title, picture string, its own introduce text
 * and a longevity string. Everything is stored as given and returned unchanged.
 */
package com.cyvetix.youcaiwx.entity.course;

import java.util.List;

/**
 * /apps/Course/introduction: a package's introduction and its teachers.
 */
public class CourseIntroductionBean {
    private int code;
    private String msg;
    /**
     * A single object, not a list; it is null until setData is called, so check it before reading
     * introduce or the teacher list.
     */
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
        private String introduce;
        /**
         * The field and its accessors share the spelling teacehr_list; renaming one without the
         * other leaves them out of step.
         */
        private List<TeacehrListBean> teacehr_list;

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public List<TeacehrListBean> getTeacehr_list() {
            return teacehr_list;
        }

        public void setTeacehr_list(List<TeacehrListBean> teacehr_list) {
            this.teacehr_list = teacehr_list;
        }

        public static class TeacehrListBean {
            /**
             * The int id reads as 0 when never set.
             */
            private int id;
            private String teacher_name;
            private String teacher_title;
            /**
             * pictrue keeps this spelling in the field, getter and setter alike.
             */
            private String pictrue;
            /**
             * Each teacher has its own introduce, separate from the package-level introduce on
             * DataBean.
             */
            private String introduce;
            /**
             * longevity is held as a String, not a number.
             */
            private String longevity;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getTeacher_title() {
                return teacher_title;
            }

            public void setTeacher_title(String teacher_title) {
                this.teacher_title = teacher_title;
            }

            public String getPictrue() {
                return pictrue;
            }

            public void setPictrue(String pictrue) {
                this.pictrue = pictrue;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getLongevity() {
                return longevity;
            }

            public void setLongevity(String longevity) {
                this.longevity = longevity;
            }
        }
    }
}
