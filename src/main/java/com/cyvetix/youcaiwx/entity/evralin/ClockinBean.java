/*
 * Holds a result made of an int code, a message and one nested data object. That object gathers a
 * sign record, a wrapped sign count and three lists of challenge or course entries. Every getter
 * returns the stored field as it is, so any unset object, string or list comes back as null, and
 * unset ints read 0. Readers should check each level (data, then sign or a list) before going
 * deeper.
 */
package com.cyvetix.youcaiwx.entity.evralin;

import java.util.List;

public class ClockinBean {

    private int code;
    /**
     * This is null until setData is called, and getData does not substitute an empty object, so a
     * chain like getData().getSign() throws NullPointerException on an unset result.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Groups the nested records; none of its five fields is initialised, so each getter returns
     * null until its setter runs.
     */
    public static class DataBean {

        private SignBean sign;
        /**
         * Typed as SignNumBean rather than int, so the count is read as
         * getSign_num().getSign_num(), and the outer call may return null.
         */
        private SignNumBean sign_num;
        /**
         * The three lists hold different element types and are set independently. Any of them may
         * be null while the others are filled, and an empty list and null stay distinct states
         * here.
         */
        private List<WeeklychallengeBean> weeklychallenge;
        private List<DaychallengeBean> daychallenge;
        private List<CourseallBean> courseall;

        public SignBean getSign() {
            return sign;
        }

        public SignNumBean getSign_num() {
            return sign_num;
        }

        public List<CourseallBean> getCourseall() {
            return courseall;
        }

        public List<DaychallengeBean> getDaychallenge() {
            return daychallenge;
        }

        public List<WeeklychallengeBean> getWeeklychallenge() {
            return weeklychallenge;
        }

        public void setSign(SignBean sign) {
            this.sign = sign;
        }

        public void setSign_num(SignNumBean sign_num) {
            this.sign_num = sign_num;
        }

        public void setCourseall(List<CourseallBean> courseall) {
            this.courseall = courseall;
        }

        public void setDaychallenge(List<DaychallengeBean> daychallenge) {
            this.daychallenge = daychallenge;
        }

        public void setWeeklychallenge(List<WeeklychallengeBean> weeklychallenge) {
            this.weeklychallenge = weeklychallenge;
        }

        /**
         * The two ints default to 0 when never set, which cannot be told apart from a real zero.
         */
        public static class SignBean {

            private String code_url;
            private String head;
            private String image_url;
            private int num;
            private int ranking_num;
            private String username;

            public String getCode_url() {
                return code_url;
            }

            public String getHead() {
                return head;
            }

            public String getImage_url() {
                return image_url;
            }

            public int getNum() {
                return num;
            }

            public int getRanking_num() {
                return ranking_num;
            }

            public String getUsername() {
                return username;
            }

            public void setCode_url(String code_url) {
                this.code_url = code_url;
            }

            public void setHead(String head) {
                this.head = head;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setRanking_num(int ranking_num) {
                this.ranking_num = ranking_num;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Wraps a single int so the count sits in its own nested object; an unset value reads 0.
         */
        public static class SignNumBean {

            private int sign_num;

            public int getSign_num() {
                return sign_num;
            }

            public void setSign_num(int sign_num) {
                this.sign_num = sign_num;
            }
        }

        /**
         * Has the same five fields as DaychallengeBean but is a separate type, so entries cannot
         * be moved between the two lists without copying each field.
         */
        public static class WeeklychallengeBean {

            private int challenge_status;
            private String challenge_subtitle;
            private int id;
            private String name;
            private int score;

            public int getChallenge_status() {
                return challenge_status;
            }

            public String getChallenge_subtitle() {
                return challenge_subtitle;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public void setChallenge_status(int challenge_status) {
                this.challenge_status = challenge_status;
            }

            public void setChallenge_subtitle(String challenge_subtitle) {
                this.challenge_subtitle = challenge_subtitle;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Repeats the WeeklychallengeBean layout as its own class; a change to one class's fields
         * is not reflected in the other.
         */
        public static class DaychallengeBean {

            private int challenge_status;
            private String challenge_subtitle;
            private int id;
            private String name;
            private int score;

            public int getChallenge_status() {
                return challenge_status;
            }

            public String getChallenge_subtitle() {
                return challenge_subtitle;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }

            public void setChallenge_status(int challenge_status) {
                this.challenge_status = challenge_status;
            }

            public void setChallenge_subtitle(String challenge_subtitle) {
                this.challenge_subtitle = challenge_subtitle;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Shares challenge_status, challenge_subtitle and name with the challenge types, but keys
         * on course_id instead of id and adds three more ints. None of the status ints is
         * range-checked, so any int that is set is kept as given.
         */
        public static class CourseallBean {

            private int challenge_status;
            private String challenge_subtitle;
            /**
             * Spelled in mixed case unlike its neighbours; the getter and setter follow that
             * spelling, so renaming the field means renaming both.
             */
            private int coursePlan_status;
            private int course_id;
            private String name;
            /**
             * Zero until set; as an int it cannot hold null, so a missing value and id 0 look the
             * same.
             */
            private int paper_id;
            private int question_status;

            public int getChallenge_status() {
                return challenge_status;
            }

            public String getChallenge_subtitle() {
                return challenge_subtitle;
            }

            public int getCoursePlan_status() {
                return coursePlan_status;
            }

            public int getCourse_id() {
                return course_id;
            }

            public String getName() {
                return name;
            }

            public int getPaper_id() {
                return paper_id;
            }

            public int getQuestion_status() {
                return question_status;
            }

            public void setChallenge_status(int challenge_status) {
                this.challenge_status = challenge_status;
            }

            public void setChallenge_subtitle(String challenge_subtitle) {
                this.challenge_subtitle = challenge_subtitle;
            }

            public void setCoursePlan_status(int coursePlan_status) {
                this.coursePlan_status = coursePlan_status;
            }

            public void setCourse_id(int course_id) {
                this.course_id = course_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPaper_id(int paper_id) {
                this.paper_id = paper_id;
            }

            public void setQuestion_status(int question_status) {
                this.question_status = question_status;
            }
        }
    }
}
