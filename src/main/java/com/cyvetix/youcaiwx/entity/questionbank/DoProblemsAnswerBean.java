package com.cyvetix.youcaiwx.entity.questionbank;

/**
 * One answer-card entry: the question, its place in the exercise and the answers.
 */
public class DoProblemsAnswerBean {
    /**
     * Mutable record of one answered question with no logic: every field is public and has a
     * getter and setter over the same value, and an unset int stays 0 while an unset String stays
     * null.
     */
    public int question_id;
    /**
     * No range check: position is stored as given and is not tied to question_id.
     */
    public int position;
    public String user_answer;
    public String true_options;

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getTrue_options() {
        return true_options;
    }

    public void setTrue_options(String true_options) {
        this.true_options = true_options;
    }
}
