/*
 * Builds and shows a message dialog with a title, a message and up to two buttons, where most
 * setters return the same instance for chaining. Callers construct it, call build() to inflate the
 * layout and create the Dialog, then call the setters, then show(); the setters write to views
 * that exist only after build(). The hasPositive and hasNegative flags record which button setters
 * ran, and show() passes them through updateButtons() to decide which buttons and the divider
 * become visible. Each button click runs the caller's listener and then dismisses the dialog.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;

public class MessageDialog {


    public Context context;
    public Dialog dialog;
    public RoundLinearLayout contentLayout;
    public TextView titleView;
    public TextView messageView;
    public RoundTextView positiveButton;
    public RoundTextView negativeButton;
    public View divider;
    /**
     * Screen size read once in the constructor; build() takes 75 percent of its width for the
     * content panel. It stays null if no WindowManager is returned.
     */
    public DisplayMetrics metrics;
    /**
     * Set by setPositiveButton and setNegativeButton and never reset, so a button once configured
     * stays visible on every later show().
     */
    public boolean hasPositive = false;
    public boolean hasNegative = false;


    public MessageDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
        }
    }

    public MessageDialog setTitle(String title) {
        // A null or empty title still stores fallback text but hides the title view, so the dialog
        // then shows only the message.
        if (TextUtils.isEmpty(title)) {
            if (null != context){
                title = context.getResources().getString(R.string.dialog_title_hint);
            }else {
                title = "Hint";
            }
            titleView.setText(title);
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public MessageDialog setMessage(String message) {
        // A null or empty message falls back to the literal text Message rather than leaving the
        // view blank.
        if (TextUtils.isEmpty(message)) {
            messageView.setText("Message");
        } else {
            messageView.setText(message);
        }
        return this;
    }

    public MessageDialog setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }
    public void show() {
        // Must run before dialog.show() so that visibility matches the button setters that were
        // called.
        updateButtons();
        dialog.show();
    }
    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MessageDialog setPositiveButton(String btnText, final View.OnClickListener listener) {
        hasPositive = true;
        // Blank button text falls back to a string resource, or to Confirm when context is null.
        if (TextUtils.isEmpty(btnText)) {
            if (context != null){
                btnText = context.getResources().getString(R.string.dialog_confirm);
            } else {
                btnText = "Confirm";
            }
            positiveButton.setText(btnText);
        } else {
            positiveButton.setText(btnText);
        }
        // The caller's listener runs before the dismiss, so it can still read the dialog's views;
        // the listener must not be null, or the click throws before dismissing.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                getDialog(MessageDialog.this).dismiss();
            }
        });
        return this;
    }

    public MessageDialog setNegativeButton(String btnText, final View.OnClickListener listener) {
        hasNegative = true;
        if (TextUtils.isEmpty(btnText)) {
            if (context != null){
                btnText = context.getResources().getString(R.string.dialog_cancel);
            } else {
                btnText = "Cancel";
            }
            negativeButton.setText(btnText);
        } else {
            negativeButton.setText(btnText);
        }
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                getDialog(MessageDialog.this).dismiss();
            }
        });
        return this;
    }
    public MessageDialog build() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_message, null);
        contentLayout = v.findViewById(R.id.dialog_show_message_layout);
        messageView = v.findViewById(R.id.dialog_show_message_message);
        titleView = v.findViewById(R.id.dialog_show_message_title);
        negativeButton = v.findViewById(R.id.dialog_show_message_btn_left);
        // The buttons and the divider all start hidden; updateButtons() reveals them when show()
        // runs.
        negativeButton.setVisibility(View.GONE);
        positiveButton = v.findViewById(R.id.dialog_show_message_btn_right);
        positiveButton.setVisibility(View.GONE);
        divider = v.findViewById(R.id.dialog_show_message_divider);
        divider.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.dialog_alert);
        dialog.setContentView(v);
        // Example: a display 1080 px wide gives (int)(1080 * 0.75) = 810 px, and the height wraps
        // the content.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (metrics.widthPixels * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public final void updateButtons() {
        // With no button configured, the positive button is reused as a plain Confirm button that
        // only dismisses, so the dialog still has a way to close.
        if (!hasPositive && !hasNegative) {
            positiveButton.setText("Confirm");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog(MessageDialog.this).dismiss();
                }
            });
        }
        // The divider appears only when both buttons are shown.
        if (hasPositive && hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
            negativeButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        if (hasPositive && !hasNegative) {
            positiveButton.setVisibility(View.VISIBLE);
        }
        if (!hasPositive && hasNegative) {
            negativeButton.setVisibility(View.VISIBLE);
        }
    }

    public static Dialog getDialog(MessageDialog dialog) {
        return dialog.dialog;
    }



}
