package app.core.client.mvp.view.user;

import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.user.UserInfoBean;

/**
 * The screens that PersonalPresenter reports to: the profile, its sign-in, and the results of a
 * profile change or a password change.
 */
public interface MineView {
    void getUserInfo(UserInfoBean userInfoBean);

    void getSignLear(SignLrarnBean signLrarnBean);

    /**
     * One callback serves both a profile change and a password change, so the bean alone does not
     * say which ran.
     */
    void retouceResult(StateStatusBean bean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
