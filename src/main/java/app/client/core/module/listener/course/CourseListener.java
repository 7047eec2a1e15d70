package app.client.core.module.listener.course;

import com.cyvetix.youcaiwx.entity.course.GetVideoPlayAuthBean;

/**
 * What CourseApiClient reports back to the player: play auth, collection, sign-in and buy state.
 */
public interface CourseListener {
    void getVideoPlayAuthor(GetVideoPlayAuthBean bean);

    void getVideoCollectResult(int collectType, int data);

    /**
     * cpeIntegral arrives as a String, not a number; convert it before doing arithmetic.
     */
    void signinResult(int status, String cpeIntegral);

    void checkWitherSigninResult(int status);

    void getCoursePackageBuyState(int buyState);
}
