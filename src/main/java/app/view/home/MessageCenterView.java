/*
 * Receives two results as beans, the message centre's home summary and its notice list, alongside
 * the same loading start, finish and error signals.
 */
package app.view.home;

import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeNewBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

/**
 * The message centre screens that MessageCenterPresenter reports to.
 */
public interface MessageCenterView {
    void getMessageCenterHome_New(MessageCenterHomeNewBean data);

    void getMessageCenterNoticeList(MessageCenterNoticeBean data);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
