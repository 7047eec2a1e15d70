package app.api.callback;

import com.cyvetix.youcaiwx.entity.course.CourseDataListBean;
import com.cyvetix.youcaiwx.entity.course.CourseSubjectsBean;

/**
 * What CourseApi reports back: the subjects, the course list of one subject, and the loading state.
 */
public interface CourseCallback {
    /**
     * A loading state shown by showLoading stays until showLoadingFinish is called.
     */
    void showLoading();

    void showLoadingFinish();

    void showError();

    void getCourseSubject(CourseSubjectsBean bean);

    void getCourseDataList(CourseDataListBean bean);
}
