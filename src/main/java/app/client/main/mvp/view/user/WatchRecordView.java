package app.client.main.mvp.view.user;

import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;

/**
 * What WatchRecordPresenter reports back: the course watch history, the CPE watch history and the
 * study-plan learning records (null on a failed reply), and the loading state.
 */
public interface WatchRecordView {
    void showLoading();

    void showLoadingFinish();

    void showError();

    void getMineWatchRecord(MineWatchRecordBean bean);

    void getMineCPEWatchRecord(MineCPEWatchRecordBean bean);

    /**
     * A failed reply arrives as a null bean, so check it before reading the records.
     */
    void getLearingRecord(EvralinRecordBean bean);
}
