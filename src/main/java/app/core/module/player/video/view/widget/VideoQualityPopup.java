package app.core.module.player.video.view.widget;

import android.app.Activity;

import java.util.Arrays;

import app.ui.popup.note.QualityPopup;

/**
 * The quality popup as PopupManager drives it: the selected quality goes by its index in the
 * FD, LD, SD, HD, 2K, 4K, OD order of the list.
 */
public class VideoQualityPopup extends QualityPopup {

    public VideoQualityPopup(Activity activity, int quality) {
        super(activity);
        // Only FD to HD are listed, so a quality index of 4 or more selects none.
        setQualities(Arrays.asList("FD", "LD", "SD", "HD"), null);
        updateIndex(quality);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /** Selects the quality at index; an index outside the list selects none. */
    public void updateIndex(int index) {
        // Out of range, negative included, leaves selectedQuality null, so no row is marked.
        selectedQuality = qualities != null && index >= 0 && index < qualities.size() ? qualities.get(index) : null;
        qualityAdapter.notifyDataSetChanged();
    }

    /** The index of the selected quality, -1 when none is. */
    public int getIndex() {
        // indexOf(null) gives -1 when nothing is selected.
        return qualities == null ? -1 : qualities.indexOf(selectedQuality);
    }
}
