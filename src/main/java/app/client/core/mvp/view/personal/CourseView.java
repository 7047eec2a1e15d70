package app.client.core.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.user.BroadcasBean;
import com.cyvetix.youcaiwx.entity.user.MineCPECourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;

/**
 * What PersonalCourseApi reports back: my live classes, my courses, my CPE courses, the plates of
 * a package, and the loading state.
 */
public interface CourseView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    void getBroadcase(BroadcasBean data);

    void getMineCourse(MineCourseBean data);

    void getMineCPECourse(MineCPECourseBean data);

    /**
     * Takes the same bean type as getMineCourse; the plates of a package come in MineCourseBean
     * form.
     */
    void getPlateCourse(MineCourseBean data);
}
