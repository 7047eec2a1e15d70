/*
 * Runs a pausable countdown on a java.util.Timer background thread and delivers ticks and
 * completion to a CountdownListener through a Handler. start schedules a fixed-rate task, pause
 * tears the Timer down but keeps remaining, and resume restarts only from PAUSE, so the new task
 * continues where the old one stopped. The task derives remaining from its scheduled execution
 * times.
 */
package app.timer;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 可暂停 可重置的 计时器
 */

public class PausableTimer {
    public Timer timer;
    public long totalTime;
    public long remaining;
    public long period;
    public TimerState state = TimerState.FINISH;
    public CountdownListener listener;
    public Handler handler;

    public PausableTimer(long totalTime, long period) {
        this.setTotalTime(totalTime);
        this.setPeriod(period);
        // new Handler() binds to the constructing thread's Looper, so construct this on a thread
        // that has one; every listener callback runs there.
        handler = new Handler();
    }

    public void resume(){
        if(state == TimerState.PAUSE) {
            start();
        }
    }
    /**
     * Requires a non-null timer, which callers check first. Nulling it lets start create a fresh
     * Timer, since a cancelled Timer cannot schedule again.
     */
    public final void stopTimer(){
        timer.cancel();
        timer.purge();
        timer = null;
    }

    @Deprecated
    public void setPeriod(long period) {
        this.period = period;
    }

    @Deprecated
    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        this.remaining = totalTime;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public TimerTask createTask(){
        return new TimerTask() {
            public long offset = -1;

            @Override
            public void run() {
                if(offset < 0){
                    // Offset makes elapsed time include what was used before a pause. Example:
                    // totalTime 10000, remaining 6000, first run at T gives offset T-4000; a run
                    // at T+1000 gives remaining 10000-5000=5000.
                    offset = this.scheduledExecutionTime()-(
                            totalTime - remaining
                    );
                    // The first run reports remaining unchanged, so a resume immediately shows
                    // where the pause left off.
                    final long tick = remaining;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null)
                                listener.onTick(tick);
                        }
                    });
                } else {
                    remaining = totalTime - (this.scheduledExecutionTime() - offset);
                    final long tick = remaining;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(listener != null)
                                listener.onTick(tick);
                        }
                    });
                    // Runs on the Timer thread after the last tick is posted; finish then resets
                    // remaining and posts onFinish.
                    if(remaining <= 0){
                        finish();
                    }
                }
            }
        };
    }

    public void start() {

        if(timer != null || state == TimerState.START){
            return;
        }
        timer =  new Timer();
        timer.scheduleAtFixedRate(createTask(), 0, period);
        state = TimerState.START;
    }

    public void pause() {
        if(timer == null || state != TimerState.START){
            return;
        }
        stopTimer();
        state = TimerState.PAUSE;
    }

    public void finish() {
        if(timer == null){
            return;
        }
        stopTimer();
        remaining = totalTime;
        state = TimerState.FINISH;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(listener != null)
                    listener.onFinish();
            }
        });
    }
    /**
     * Unlike finish, reset posts no onFinish and also works when no timer is running.
     */
    public void reset(){
        if(timer != null){
            stopTimer();
        }
        remaining = totalTime;
        state = TimerState.FINISH;
    }
}
