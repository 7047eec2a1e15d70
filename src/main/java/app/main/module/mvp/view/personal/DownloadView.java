package app.main.module.mvp.view.personal;

import com.cyvetix.youcaiwx.entity.user.DownLoadStatusBean;
import com.cyvetix.youcaiwx.entity.user.PersonalRightsBean;

/**
 * What PersonalRightsRequester reports back: the user's download rights per course, the download
 * switch (null on a failed reply), and the loading state.
 */
public interface DownloadView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    /**
     * Rights come per course.
     */
    void setPersonalRights(PersonalRightsBean bean);

    /**
     * Null on a failed reply, so check before reading the switch.
     */
    void setDownloadStatus(DownLoadStatusBean bean);
}
