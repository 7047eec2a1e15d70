/*
 * Receives the event list and one event's detail as beans.
 */
package app.main.ui.mvp.view.home.event;

import com.cyvetix.youcaiwx.entity.home.event.EventDetailedBean;
import com.cyvetix.youcaiwx.entity.home.event.EventListBean;

/**
 * The event screens that EventPreviewPresenter reports to.
 */
public interface EventPreviewView {
    void initEventList(EventListBean bean);

    void initEventDetailed(EventDetailedBean bean);

    /**
     * The registration reply arrives as a bare status code and message rather than a bean.
     */
    void eventApplyResult(int status, String msg);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
