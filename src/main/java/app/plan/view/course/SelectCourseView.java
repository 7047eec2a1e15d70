package app.plan.view.course;

import com.cyvetix.youcaiwx.entity.evralin.SelectCoursesBean;

/**
 * Receives the sections of a course to pick for a custom plan (SelectCoursePresenter).
 */
public interface SelectCourseView {
    /**
     * The sections to pick from, for one course.
     */
    void getShowSelectView(SelectCoursesBean selectCoursesBean);
}
