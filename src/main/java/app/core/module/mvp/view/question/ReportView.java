package app.core.module.mvp.view.question;

import com.cyvetix.youcaiwx.entity.questionbank.ResultReportBean;

/**
 * The result-report screen as ReportPresenter sees it.
 */
public interface ReportView {
    /**
     * Receives the result report that ReportPresenter loads.
     */
    void getResultReportData(ResultReportBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
