/*
 * Receives the study data and the reminder data as separate callbacks, plus the screen's loading,
 * finished and error states.
 */
package app.client.module.mvp.view.study;

import com.cyvetix.youcaiwx.entity.study.StudyBean;
import com.cyvetix.youcaiwx.entity.study.StudyRemindBean;

/**
 * The study reminder screen that StudyRemindPresenter reports to.
 */
public interface StudyRemindView {
    void getStudayBean(StudyBean studyBean);

    void getStudayRem(StudyRemindBean studyRemindBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
