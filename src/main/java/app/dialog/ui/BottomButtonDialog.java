/*
 * Builds an Android Dialog docked at full width to the bottom edge. build inflates the layout,
 * keeps the four buttons and creates the dialog. The chained setters then configure it, and show
 * displays it. The three action setters route through bind, which wraps the caller's listener so
 * the dialog closes after it.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

/**
 * A dialog at the bottom of the screen with three actions (left, middle item, right) and a cancel
 * row. build() must run before any setter. Each action closes the dialog after its listener.
 */
public class BottomButtonDialog {
    /**
     * All fields except context stay null until build runs.
     */
    public Context context;
    public Dialog dialog;
    public TextView leftButton;
    public TextView itemButton;
    public TextView rightButton;
    public TextView cancelButton;

    public BottomButtonDialog(Context context) {
        this.context = context;
    }

    public BottomButtonDialog build() {
        // The layout is inflated with a null parent, so its root layout params are dropped. The
        // window size set below decides the width instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_button, null);
        leftButton = view.findViewById(R.id.bottom_dialog_left);
        itemButton = view.findViewById(R.id.bottom_dialog_item);
        rightButton = view.findViewById(R.id.bottom_dialog_right);
        cancelButton = view.findViewById(R.id.bottom_dialog_cancel);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow can return null, and then the dialog keeps the style's default gravity and
        // size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Cancel only dismisses the dialog and takes no caller listener.
        cancelButton.setOnClickListener(v -> dialog.dismiss());
        return this;
    }

    /**
     * This and every later setter dereference dialog or a button, so calling one before build
     * throws a NullPointerException.
     */
    public BottomButtonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public BottomButtonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BottomButtonDialog setLeftClickListener(View.OnClickListener listener) {
        bind(leftButton, listener);
        return this;
    }

    public BottomButtonDialog setItemClickListener(View.OnClickListener listener) {
        bind(itemButton, listener);
        return this;
    }

    public BottomButtonDialog setRightClickListener(View.OnClickListener listener) {
        bind(rightButton, listener);
        return this;
    }

    /**
     * Setting a button's listener again replaces the earlier one. A null listener throws on click
     * before dismiss, leaving the dialog open.
     */
    public final void bind(TextView button, final View.OnClickListener listener) {
        button.setOnClickListener(v -> {
            listener.onClick(v);
            dialog.dismiss();
        });
    }

    public void show() {
        dialog.show();
    }
}
