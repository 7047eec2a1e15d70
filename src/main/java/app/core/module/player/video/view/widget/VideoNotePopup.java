package app.core.module.player.video.view.widget;

import android.app.Activity;

import app.ui.popup.note.NotePopup;

/**
 * The player's note list as PopupManager drives it: its index is the note row scrolled to.
 */
public class VideoNotePopup extends NotePopup {
    /**
     * Holds the value as given; only updateIndex's scroll checks it against the list.
     */
    public int index;

    public VideoNotePopup(Activity activity, int height) {
        super(activity, height);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void updateIndex(int index) {
        this.index = index;
        // An index past the end is stored but not scrolled to.
        if (noteList != null && index < noteList.size()) {
            recyclerView.scrollToPosition(index);
        }
    }

    /** A row of the list: held between 0 and the last note. */
    public int computeIndex(int index) {
        // With 5 notes last is 4, so 7 gives 4 and -2 gives 0; no list or an empty one gives 0.
        int last = noteList == null ? 0 : Math.max(0, noteList.size() - 1);
        return Math.max(0, Math.min(index, last));
    }
}
