/*
 * Shows a centred dialog whose container is sized to 85% of the screen width, with two buttons
 * that each run a caller's listener and then dismiss. initView must run before any setter or show,
 * because it creates the dialog and finds the views. Its width calculation also depends on the
 * metrics captured by the constructor.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

public class ContentDialog {
    public LinearLayout container;
    public TextView confirmButton;
    public TextView actionButton;
    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;

    /**
     * Captures the default display size so that initView can scale the container to it.
     */
    public ContentDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }

    /**
     * Attaches to actionButton, the btn_pay_next view; the caller's listener runs before the
     * dialog closes.
     */
    public ContentDialog setCancelListener(final View.OnClickListener listener) {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ContentDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ContentDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choice_pay_way, null);
        container = view.findViewById(R.id.container);
        confirmButton = view.findViewById(R.id.btn_pay_submit);
        actionButton = view.findViewById(R.id.btn_pay_next);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        //动态设置容器尺寸
        FrameLayout.LayoutParams layoutParams = new FrameLayout
                .LayoutParams((int) (metrics.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is the display width times 0.85, truncated to int, so a 1080-pixel screen gives
        // 918 pixels; the height follows the content.
        container.setLayoutParams(layoutParams);

        return this;
    }

    public ContentDialog setCanceledOnTouchOutside(boolean isOutTouched) {
        dialog.setCanceledOnTouchOutside(isOutTouched);
        return this;
    }

    /**
     * Same wrapping as the cancel setter, applied to confirmButton, the btn_pay_submit view.
     */
    public ContentDialog setConfirmListener(final View.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
