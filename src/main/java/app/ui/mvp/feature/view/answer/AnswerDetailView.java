package app.ui.mvp.feature.view.answer;

import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;

/**
 * What AnswerDetailLoader reports back: a course, question or textbook answer thread (null when
 * the reply holds none), and the loading state.
 */
public interface AnswerDetailView {
    void showLoading();

    void showLoadingFinish();

    /**
     * A failed request ends here. A reply without a thread reaches the matching init method as
     * null instead.
     */
    void showError();

    void initCourseAnsweringDetail(AnsweringCourseDetailsBean bean);

    void initQuestionAnsweringDetail(AnsweringQuestionDetailsBean bean);

    void intBookAnsweringDetail(AnswringBookDetailsBean bean);
}
