/*
 * Callbacks a countdown uses to report remaining milliseconds and completion.
 */
package app.timer;

public interface CountdownListener {
    void onTick(long millisUntilFinished);
    void onFinish();
}
