package app.common.lib.mvp.view.question;

import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.questionbank.SubjectInfoBean;

/**
 * What QuestionProjectPresenter reports back: the user's courses (projects) to ask about, and the
 * loading state. getSubjectInfoBean is part of the view but nothing delivers it.
 */
public interface CourseListView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    void getMyProejctList(QuestionMyProjectBean bean);

    /**
     * Implementations must still define it; an empty body is enough, since nothing calls it.
     */
    void getSubjectInfoBean(SubjectInfoBean bean);
}
