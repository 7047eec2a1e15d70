/*
 * Builds one PopupWindow around a centred TextView and reuses it; setContent returns the popup so
 * it can be chained into showBelow.
 */
package app.case_utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small text bubble shown under a view (e.g. "+10积分" under a claim button); a tap outside
 * closes it.
 */
public class TooltipPopup {
    public final PopupWindow popupWindow;
    public final TextView contentView;

    public TooltipPopup(Context context) {
        contentView = new TextView(context);
        contentView.setGravity(Gravity.CENTER);
        // Six dp in pixels, e.g. 12 at density 2; the vertical padding halves it by integer
        // division, so 9 px gives 4.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        contentView.setPadding(padding, padding / 2, padding, padding / 2);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touch dismissal works together with the transparent background drawable set
        // next.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Sets the text, its colour and its size in sp. */
    public TooltipPopup setContent(String text, int color, int textSizeSp) {
        contentView.setText(text);
        contentView.setTextColor(color);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        return this;
    }

    public void showBelow(View anchor) {
        // PopupWindow ignores a show call while it is already showing, so it is closed first to
        // move it to the new anchor.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(anchor);
    }
}
