/*
 * Shows a centred confirmation dialog with a title, a message and two rounded buttons separated by
 * a divider, with its container set to two thirds of the screen width. The constructor records
 * display metrics, and initView inflates the layout, finds the views, creates the dialog and
 * applies that width from metrics. The text and listener setters, the visibility switch and show
 * all use what initView created, so it must run first. Empty text falls back to defaults.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;

public class TwoButtonDialog {
    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;
    public RoundLinearLayout container;
    public TextView titleView;
    public TextView messageView;
    public RoundTextView cancelButton;
    public RoundTextView confirmButton;
    public View divider;

    public TwoButtonDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * A null or empty title falls back to the same fixed placeholder text used by setMessage.
     */
    public TwoButtonDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleView.setText("内容");
        } else {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Empty text takes the oper_confirm string; on click the listener runs and then the dialog
     * dismisses, so listener must be non-null.
     */
    public TwoButtonDialog setConfirmButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            confirmButton.setText(context.getResources().getString(R.string.oper_confirm));
        } else {
            confirmButton.setText(text);
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public TwoButtonDialog setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    /**
     * Passing false hides the confirm button and the divider, leaving only the cancel button;
     * passing true leaves the current visibility as it is.
     */
    public TwoButtonDialog setButtonsVisible(boolean visible) {
        if (!visible) {
            confirmButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        return this;
    }

    public TwoButtonDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_course_choice, null);
        container = view.findViewById(R.id.container);
        ImageView icon = view.findViewById(R.id.icon_notice);
        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.content_text);
        confirmButton = view.findViewById(R.id.btn_submit);
        cancelButton = view.findViewById(R.id.btn_next);
        divider = view.findViewById(R.id.divider);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        //动态设置容器尺寸
        FrameLayout.LayoutParams layoutParams = new FrameLayout
                .LayoutParams((int) (metrics.widthPixels * 0.66), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width is metrics.widthPixels times 0.66, truncated, so a 720-pixel screen gives 475
        // pixels.
        container.setLayoutParams(layoutParams);

        return this;
    }

    /**
     * Controls whether the back key cancels the dialog.
     */
    public TwoButtonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Same pattern as setConfirmButton, applied to btn_next with oper_next as the default label.
     */
    public TwoButtonDialog setCancelButton(String text, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            cancelButton.setText(context.getResources().getString(R.string.oper_next));
        } else {
            cancelButton.setText(text);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Delegates to Dialog.setCanceledOnTouchOutside and returns this for chaining; like every
     * setter here, it needs initView first.
     */
    public TwoButtonDialog setCanceledOnTouchOutside(boolean isOutTouched) {
        dialog.setCanceledOnTouchOutside(isOutTouched);
        return this;
    }
}
