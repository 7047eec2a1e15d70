/*
 * Keeps at most one quality, tip and note popup for the player's activity. Each show method builds
 * its popup on first use and shows it only when it is not already showing, then sets its index.
 * Each dismiss method clears the reference, so the next show builds a new popup. The update
 * methods read tipPopup or notePopup directly, so the matching show method must have run first.
 */
package app.ui.popup.note;

import android.app.Activity;
import android.view.View;

import app.core.module.player.video.view.widget.VideoNotePopup;
import app.core.module.player.video.view.widget.VideoQualityPopup;
import app.core.module.player.video.view.widget.VideoTipPopup;

//播放器弹窗管理类
public class PopupManager {
    public Activity activity;

    public PopupManager(Activity activity) {
        this.activity = activity;
    }

    //清晰度多选
    public VideoQualityPopup qualityPopup = null;

    /**
     * 弹出清晰度多选框
     *
     * @param view    承载该多选框的布局
     * @param quality 传入的当前的清晰度
     */
    public void showQualityPopup(View view, int quality) {
        // Repeated calls reuse the popup; the quality passed later is applied only through
        // updateIndex.
        if (qualityPopup == null) {
            qualityPopup = new VideoQualityPopup(activity, quality);
        }

        if (!qualityPopup.isShowing()) {
            qualityPopup.showAt(view);
            qualityPopup.updateIndex(quality);

        }
    }

    /**
     * 关闭清晰度多选框
     */
    public int dismissQualityPopup() {
        // Returns -1 when no quality popup is showing; otherwise the index is read before the
        // popup is dismissed.
        int quaility = -1;
        if (qualityPopup != null) {
            if (qualityPopup.isShowing()) {
                quaility = qualityPopup.getIndex();
                qualityPopup.dismiss();//关闭清晰度多选框
            }
        }
        // Cleared even when nothing was showing, so the next show builds a new popup with the
        // quality it is given.
        qualityPopup = null;
        return quaility;
    }

    //提示框
    public VideoTipPopup tipPopup = null;

    /**
     * 显示弹窗
     *
     * @param view 锚点布局
     */
    public void showTipPopup(View view) {
        // The tip position is read from the activity on every call and is applied with updateIndex
        // each time the popup is shown.
        int tip = VideoTipPopup.getTipPosition(activity);

        if (tipPopup == null) {
            tipPopup = new VideoTipPopup(activity, tip);

        }

        if (!tipPopup.isShowing()) {
            tipPopup.showAbove(view);
            tipPopup.updateIndex(tip);
        }
    }

    public int updateTipRange(int tipIndex) {
        // tipPopup is null before showTipPopup and after dismissTipPopup, and this line then
        // throws NullPointerException.
        int tip = tipPopup.computeIndex(tipIndex);
        tipPopup.updateIndex(tip);

        return tip;
    }

    public void dismissTipPopup() {
        if (tipPopup != null) {
            if (tipPopup.isShowing()) {
                tipPopup.dismiss();
            }
        }
        tipPopup = null;
    }

    //笔记弹窗
    public VideoNotePopup notePopup = null;


    /**
     *
     * @param view  承载该窗口的布局
     */
    public void showNotePopup(View view, int quality) {
        if (notePopup == null) {
            notePopup = new VideoNotePopup(activity, quality);
        }

        if (!notePopup.isShowing()) {
            notePopup.showAt(view);
            notePopup.updateIndex(quality);
        }
    }


    public int updateNotePopup(int tipIndex) {
        // Needs showNotePopup to have run first; after dismissNotePopup notePopup is null.
        int tip = notePopup.computeIndex(tipIndex);
        notePopup.updateIndex(tip);

        return tip;
    }

    /**
     * This overload works on tipPopup too, and needs showTipPopup to have run first.
     */
    public void updateTipRange(long seek_start, long seek_duration, long limitTime) {

        int tip = tipPopup.computeIndex(seek_start, seek_duration, limitTime);
        tipPopup.updateIndex(tip);
    }

    /**
     * 关闭笔记框
     */
    public void dismissNotePopup() {
        if (notePopup != null) {
            if (notePopup.isShowing()) {
                notePopup.dismiss();
            }
        }
        notePopup = null;
    }

}
