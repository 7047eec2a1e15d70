package app.view.home;

import com.cyvetix.youcaiwx.entity.home.LiveSertingBean;
import com.cyvetix.youcaiwx.entity.pay.LivePriceLingBean;

/**
 * The live list screen that LivePresenter reports to.
 */
public interface LiveView {
    void getLiveSering(LiveSertingBean broadcastBean);

    /**
     * The price data comes through its own call, separate from the live list.
     */
    void getLivePriceLing(LivePriceLingBean livePriceLingBean);

    void showLoading();

    void showLoadingFinish();

    void showError();
}
