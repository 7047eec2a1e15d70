package app.main.ui.mvp.view.user;

import com.cyvetix.youcaiwx.entity.user.User_infoBen;

/**
 * View that shows the signed-in user's account info; UserInfoPresenter reports to it.
 */
public interface UserInfoView {
    /**
     * Receives the signed-in user's info from UserInfoPresenter.
     */
    void getUser_info(User_infoBen user_info);
}
