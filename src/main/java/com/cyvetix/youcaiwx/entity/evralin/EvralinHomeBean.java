/*
 * Mirrors the plan home reply: code and msg give the status, and data holds a head string, the
 * list of plan kinds the user can add, and the list of the user's own plans. Each level is a plain
 * getter and setter holder, and nothing is computed here. PlanBean describes a kind of plan to
 * add, while LearnListBean carries each existing plan's identifiers, day counters and overdue
 * flag.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

/**
 * Reply of /apps/Plan/learnIndex: the plan kinds to add and the user's study plans.
 */
public class EvralinHomeBean {
    private int code;
    private String msg;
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
        /**
         * head is a single string that sits beside the two lists.
         */
        private String head;
        private List<PlanBean> plan;
        private List<LearnListBean> learn_list;

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        public void setPlan(List<PlanBean> plan) {
            this.plan = plan;
        }

        public List<LearnListBean> getLearn_list() {
            return learn_list;
        }

        public void setLearn_list(List<LearnListBean> learn_list) {
            this.learn_list = learn_list;
        }

        /**
         * A kind of plan to add (type 1 by exam time, 2 custom); plan_num is its order.
         */
        public static class PlanBean {
            private int plan_num;
            private String plan_name;
            private int type;

            public int getPlan_num() {
                return plan_num;
            }

            public void setPlan_num(int plan_num) {
                this.plan_num = plan_num;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public void setPlan_name(String plan_name) {
                this.plan_name = plan_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

        }

        /**
         * One of the user's plans; schedule is the day reached, is_overdue "2" once the plan has ended.
         */
        public static class LearnListBean {
            /**
             * id and course_id are ints here, while LearnPlanDetailVideoBean.VideoBean keeps
             * course_id as a String, so convert before comparing the two.
             */
            private int id;
            private int course_id;
            private String plan_name;
            private int number;
            private int type;
            /**
             * schedule and is_overdue are strings, not ints, so compare them as text; for example,
             * test is_overdue against "2", not 2.
             */
            private String schedule;
            /**
             * plan_days and join_days are plain int day counts; an unset one reads 0, which cannot
             * be told apart from a real zero.
             */
            private int plan_days;
            private int join_days;
            private String is_overdue;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCourse_id() {
                return course_id;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public String getPlan_name() {
                return plan_name;
            }

            public void setPlan_name(String plan_name) {
                this.plan_name = plan_name;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSchedule() {
                return schedule;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }

            public int getPlan_days() {
                return plan_days;
            }

            public void setPlan_days(int plan_days) {
                this.plan_days = plan_days;
            }

            public int getJoin_days() {
                return join_days;
            }

            public void setJoin_days(int join_days) {
                this.join_days = join_days;
            }

            public String getIs_overdue() {
                return is_overdue;
            }

            public void setIs_overdue(String is_overdue) {
                this.is_overdue = is_overdue;
            }

        }
    }
}
