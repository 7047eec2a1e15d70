package app.integral.view;

import com.cyvetix.youcaiwx.entity.integral.ResultsChangeBean;

/**
 * One exchange order's detail as IntegralPresenter2 sees it.
 */
public interface DetailView {
    /**
     * Receives one exchange order's detail.
     */
    void getResultsChange(ResultsChangeBean resultsChangeBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
