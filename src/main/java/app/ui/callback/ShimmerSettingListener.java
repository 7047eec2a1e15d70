/*
 * Callback with two methods, each receiving a changed minimum or maximum duration as an int.
 */
package app.ui.callback;

public interface ShimmerSettingListener {

    void onMinChanged(int minDuration);

    void onMaxChanged(int maxDuration);
}
