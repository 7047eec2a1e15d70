package app.core.module.mvp.view.integral;

import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;

/**
 * The task screens as IntegralPresenter3 sees them: courses and sections to pick a task from,
 * the claim of a task, unfinished videos and the chapter record.
 */
public interface IntegralView2 {
    /**
     * Receives the unfinished videos.
     */
    void getNocomplelete(NocompleteBean nocompleteBean);

    /**
     * Receives the reply to claiming a task.
     */
    void getReceiveTaskIntegl(ReceiveBean receiveBean);

    void getIncomple(IncompleBean incompleBean);

    /**
     * The courses to pick a task from.
     */
    void getCourseIntegl(IntegrlnewCourseBean integrlnewCourseBean);

    /**
     * The sections to pick a task from.
     */
    void getSectionIntegl(IntegrlnewSectionBean integrlnewSectionBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
