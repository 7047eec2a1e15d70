/*
 * Receives the CPE course list and its classification types as beans, plus the loading and error
 * hooks around each request.
 */
package app.main.ui.mvp.view.home.education;

import com.cyvetix.youcaiwx.entity.home.education.EducationCourseListBean;
import com.cyvetix.youcaiwx.entity.home.education.EducationTypeBean;

/**
 * The CPE catalogue that EducationCoursePresenter reports to.
 */
public interface EducationCourseView {
    void initCourseList(EducationCourseListBean bean);

    void initClassification(EducationTypeBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
