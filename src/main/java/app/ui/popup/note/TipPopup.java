/*
 * Shows a small popup of 160 by 90 dp with a left and a right text view, whose click handlers the
 * caller sets. showAbove places it to the left of and just above the anchor's position on screen.
 */
package app.ui.popup.note;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.DensityUtil;

import com.cyvetix.youcaiwx.R;

//提示弹窗
public class TipPopup {
    public final PopupWindow popupWindow;
    public final TextView leftView;
    public final TextView rightView;
    public final int offset;

    public TipPopup(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.popup_video_tip, null);
        leftView = (TextView) contentView.findViewById(R.id.left);
        rightView = (TextView) contentView.findViewById(R.id.right);

        popupWindow = new PopupWindow(contentView, DensityUtil.dpToPx(activity, 160.0F), DensityUtil.dpToPx(activity, 90.0F));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // 170 dp is 10 dp wider than the popup. For example, at a density of 2 the offset is 340
        // px, so an anchor at x 1000 puts the popup at x 660, clear of the anchor.
        offset = DensityUtil.dpToPx(activity, 170.0F);
    }


    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * 显示弹窗
     *
     * @param anchor 目标 anchor view
     */
    public void showAbove(View anchor) {
        int[] anchorLoc = new int[2];

        // 获取anchor view在屏幕的位置
        anchor.getLocationOnScreen(anchorLoc);

        // With NO_GRAVITY these offsets act as positions from the screen's top-left. The 30 is raw
        // pixels, not dp, so the upward shift varies with screen density.
        int xOff = anchorLoc[0] - offset;
        int yOff = anchorLoc[1] - 30;

        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, xOff, yOff);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }
}
