/*
 * Lifecycle states for PausableTimer; FINISH is its initial and reset state.
 */
package app.timer;

public enum TimerState {
    START, PAUSE, FINISH
}
