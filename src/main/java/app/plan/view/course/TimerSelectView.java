package app.plan.view.course;

import com.cyvetix.youcaiwx.entity.evralin.TimerSelectBean;

/**
 * Receives the reply to creating a custom plan (TimerSelectPresenter); null when it failed.
 */
public interface TimerSelectView {
    /**
     * Check for null, because a failed creation delivers null.
     */
    void getTimerSelect(TimerSelectBean timerSelectBean);
}
