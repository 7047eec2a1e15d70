/*
 * Shows a playback speed menu across the full width at the height it is given, anchored to the
 * right. The menu holds a radio group of preset speeds and separate slow and fast text options. A
 * slow or fast tap recolors both texts so that the tapped one uses keyboard_text_color, then
 * reports to the SpeedChangeListener. Radio changes go to a listener set through
 * setOnCheckedListener, and the cancel row or dismiss() closes the window.
 */
package app.ui.popup.note;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

public class SpeedMenuDialog {
    public SpeedChangeListener listener;
    public final TextView slowText;
    public final TextView fastText;
    public final LinearLayout cancelLayout;
    public final PopupWindow popupWindow;
    public RadioGroup speedGroup;

    public SpeedMenuDialog(final Context context, int height, boolean isTouchable) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_speed_menu, null);

        speedGroup = (RadioGroup) view.findViewById(R.id.speed_group);
        slowText = (TextView) view.findViewById(R.id.speed_slow_textView);
        fastText = (TextView) view.findViewById(R.id.speed_fast_textView);
        cancelLayout = (LinearLayout) view.findViewById(R.id.cancel);

        // Full width, with the height the caller supplies.
        popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, height);

        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_dialog));
        popupWindow.setClippingEnabled(false);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        slowText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slowText.setTextColor(context.getResources().getColor(R.color.keyboard_text_color));
                fastText.setTextColor(context.getResources().getColor(R.color.menu_item_text));
                // The colors change even when no listener is set.
                if (listener != null) {
                    listener.onSlow(view);
                }
            }
        });
        fastText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fastText.setTextColor(context.getResources().getColor(R.color.keyboard_text_color));
                slowText.setTextColor(context.getResources().getColor(R.color.menu_item_text));
                if (listener != null) {
                    listener.onFast(view);
                }
            }
        });
    }

    /**
     * Uses exact float comparison: 0.5, 0.75 and 1.0 select their own buttons, and any other
     * value, such as 1.5, selects the 1.0 button. check() fires any listener already set through
     * setOnCheckedListener, so calling setSpeed after setting one reports the change.
     */
    public void setSpeed(float speed) {

        if (speedGroup != null){
            if (speed == 0.5f) {
                speedGroup.check(R.id.checkbox_05);
            }else if(speed == 0.75f){
                speedGroup.check(R.id.checkbox_075);
            }else if(speed == 1.0f){
                speedGroup.check(R.id.checkbox_10);
            }else {
                speedGroup.check(R.id.checkbox_10);
            }
        }

    }

    public void setListener(SpeedChangeListener listener) {
        this.listener = listener;
    }

    public interface SpeedChangeListener {

        void onSlow(View v);

        void onFast(View v);
    }

    /**
     * Replaces any earlier radio listener; call it before setSpeed if the initial check should be
     * reported.
     */
    public void setOnCheckedListener(RadioGroup.OnCheckedChangeListener listener) {
        speedGroup.setOnCheckedChangeListener(listener);
    }

    /**
     * Once shown, outside touches close the window.
     */
    public void showAt(View v) {
        popupWindow.setAnimationStyle(R.style.PopupWindowTheme2);
        popupWindow.showAtLocation(v, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
