package app.main.module.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseChildListBean;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;

/**
 * What MineCollectionRequester reports back (null on a failed reply): the collected packages, the
 * courses of a package, the collected videos of a course, the user's projects and the collected
 * questions of a project; and the loading state.
 */
public interface CourseCollectionView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    /**
     * Each get method can receive null for a failed reply. Packages lead to their courses and then
     * a course's videos; projects lead to their collected questions.
     */
    void getMineCoursePackageCollectionList(MineCourseBean bean);

    void getMineCourseCollectionChildList(MineCourseChildListBean bean);

    void getCollectionDirList(MineCourseCollectionDirBean bean);

    void getPorjectList(QuestionMyProjectBean bean);

    void getMineQuestioinCollectionList(MineQuestionCollectionListBean bean);
}
