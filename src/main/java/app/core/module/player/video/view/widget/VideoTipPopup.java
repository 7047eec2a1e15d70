package app.core.module.player.video.view.widget;

import android.app.Activity;

import app.ui.popup.note.NoteDetailPopup;
import app.ui.popup.note.TipPopup;

/**
 * The tip above the seek bar as PopupManager drives it: its index is a play position in seconds,
 * shown as mm:ss on the left; the right side closes it.
 */
public class VideoTipPopup extends TipPopup {
    /**
     * updateIndex stores the value as given; only computeIndex holds it at 0 or more.
     */
    public int index;

    public VideoTipPopup(Activity activity, int tip) {
        super(activity);
        updateIndex(tip);
    }

    /** The position to offer: the "video_time" (seconds) the screen was opened with, 0 without. */
    public static int getTipPosition(Activity activity) {
        // A negative extra is held at 0.
        return Math.max(0, activity.getIntent().getIntExtra("video_time", 0));
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void updateIndex(int index) {
        this.index = index;
        leftView.setText(NoteDetailPopup.formatTime(index));
    }

    public int getIndex() {
        return index;
    }

    /** A position in seconds, never below 0. */
    public int computeIndex(int index) {
        return Math.max(0, index);
    }

    /** The end of the seek range (ms), held to the limit, in seconds. */
    public int computeIndex(long seekStart, long seekDuration, long limitTime) {
        long end = seekStart + seekDuration;
        // A limitTime of 0 or below means no limit. Example: start 60000 and duration 15000 end at
        // 75000 ms; with limit 70000 the end is 70000.
        if (limitTime > 0 && end > limitTime) {
            end = limitTime;
        }
        // Integer division truncates, so 75999 ms gives 75 s.
        return computeIndex((int) (end / 1000));
    }
}
