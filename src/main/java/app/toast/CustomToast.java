/*
 * Shows toasts built from a custom layout, tracked in the static currentToast, which each new
 * toast cancels and replaces. showToast builds through createToast, then maps a length code to a
 * duration and shows; the four helpers fix the gravity and length codes. cancel and show are
 * overridden to absorb exceptions.
 */
package app.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvetix.youcaiwx.R;

import app.case_utils.FileLogger;

public class CustomToast extends Toast {
    public static CustomToast currentToast;

    /**
     * Construct an empty Toast object.  You must call {@link #setView} before
     * you can call {@link #show}.
     *
     * @param context The context to use.  Usually your {@link android.app.Application}
     *                or {@link Activity} object.
     */
    public CustomToast(Context context) {
        super(context);
    }

    public static void showToast(Context context, CharSequence message, int gravityMode, int lengthMode) {
        createToast(context, message, gravityMode);

        // lengthMode 0 is short, 1 is long; any other value leaves the Toast's default duration.
        if (lengthMode == 0) {
            currentToast.setDuration(Toast.LENGTH_SHORT);
        } else if (lengthMode == 1) {
            currentToast.setDuration(Toast.LENGTH_LONG);
        }
        currentToast.show();
    }

    public static void createToast(Context context, CharSequence message, int gravityMode) {
        // Any failure while building is only printed; showToast still calls show on currentToast,
        // whose show logs its own failure.
        try {
            cancelCurrent();
            currentToast = new CustomToast(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = null;
            if (inflater != null) {
                v = inflater.inflate(R.layout.toast_custom, null);
                // Alpha 180 of 255 makes the layout background about 70% opaque.
                v.getBackground().setAlpha(180);
            }
            TextView text = v.findViewById(R.id.message);
            text.setText(message);

            currentToast.setView(v);

            // gravityMode 0 places it bottom-centre 200 px up, 1 centres it; other values keep the
            // default position.
            if (gravityMode == 0) {
                currentToast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
            } else if (gravityMode == 1) {
                currentToast.setGravity(Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelCurrent() {
        if (currentToast != null) {
            currentToast.cancel();
        }

    }

    /**
     * 自定义字体长度大Toast
     */
    public static void showBottomLong(Context context, CharSequence message) {
        showToast(context, message, 0, 1);
    }

    /**
     * 自定义字体长度中Toast
     */
    public static void showBottomShort(Context context, CharSequence message) {
        showToast(context, message, 0, 0);
    }

    /**
     * 自定义字体大长度居中Toast
     */
    public static void showCenteredLong(Context context, CharSequence message) {
        showToast(context, message, 1, 1);
    }

    /**
     * 自定义字体中长度居中Toast
     */
    public static void showCenteredShort(Context context, CharSequence message) {
        showToast(context, message, 1, 0);
    }

    @Override
    public void cancel() {
        try{
    	    super.cancel();
        } catch (Exception e){
            // 忽略取消时的异常
        }

    }

    @Override
    public void show() {
        try{
            super.show();
        } catch (Exception e){
            // Show failures go to the file log instead of reaching the caller.
            FileLogger.logRaw(e.toString());
        }
    }
}
