/*
 * Two callbacks EntrancePresenter fills: the fetched entrance test and the reply to adding one.
 * There are no loading or error hooks.
 */
package app.main.module.question.view.entrance;

import com.cyvetix.youcaiwx.entity.question.Question_AddentranceBean;
import com.cyvetix.youcaiwx.entity.question.Question_GetEntranceBean;

/**
 * The entrance-test screen as EntrancePresenter sees it.
 */
public interface EntranceView {
    void getEntranceView(Question_GetEntranceBean bean);

    void getAddEntranceView(Question_AddentranceBean bean);
}
