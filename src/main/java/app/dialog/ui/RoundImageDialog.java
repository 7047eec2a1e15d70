/*
 * Shows a centred dialog with an icon, a message and two rounded buttons, with its container sized
 * to two thirds of the screen width. The constructor records display metrics, and initView
 * inflates the layout, creates the dialog and applies that width. The setters then fill in text,
 * icon and listeners, substituting defaults for empty input. Every setter and show depend on
 * initView having run first.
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

public class RoundImageDialog {
    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;
    public RoundLinearLayout container;
    public ImageView iconView;
    public TextView messageView;
    public RoundTextView cancelButton;
    public RoundTextView confirmButton;

    /**
     * The metrics captured here feed the width calculation in initView.
     */
    public RoundImageDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }


    /**
     * A null or empty message falls back to a fixed placeholder text instead of leaving the view
     * blank.
     */
    public RoundImageDialog setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("内容");
        } else {
            messageView.setText(message);
        }
        return this;
    }


    /**
     * Null or empty text uses the oper_confirm string resource; listener must be non-null, because
     * the click handler calls it without a check before dismissing.
     */
    public RoundImageDialog setConfirmButton(String text, final View.OnClickListener listener) {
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

    /**
     * Controls whether a back press closes the dialog; it can only be called after initView.
     */
    public RoundImageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * Mirrors setConfirmButton for the btn_next view, defaulting to the oper_next string.
     */
    public RoundImageDialog setCancelButton(String text, final View.OnClickListener listener) {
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

    public RoundImageDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_two_icon, null);
        container = view.findViewById(R.id.container);
        iconView = view.findViewById(R.id.icon_notice);
        messageView = view.findViewById(R.id.title);
        confirmButton = view.findViewById(R.id.btn_submit);
        cancelButton = view.findViewById(R.id.btn_next);
        View divider = view.findViewById(R.id.divider);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        //动态设置容器尺寸
        FrameLayout.LayoutParams layoutParams = new FrameLayout
                .LayoutParams((int) (metrics.widthPixels * 0.66), ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0.66 of the display width, truncated, so a 1080-pixel-wide screen gives 712 pixels.
        container.setLayoutParams(layoutParams);

        return this;
    }

    public RoundImageDialog setCanceledOnTouchOutside(boolean isOutTouched) {
        dialog.setCanceledOnTouchOutside(isOutTouched);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Zero means no icon was chosen and shows icon_dialog_default; any other value is used as a
     * drawable resource id.
     */
    public RoundImageDialog setIcon(int icon) {
        if (icon == 0) {
            iconView.setImageResource(R.drawable.icon_dialog_default);
        } else {
            iconView.setImageResource(icon);
        }
        return this;
    }
}
