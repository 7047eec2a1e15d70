/*
 * Builds the invoice help dialog, sized to a fraction of the screen width. builder inflates the
 * layout, finds the confirm button and creates the dialog. setPositiveButton then wires that
 * button, and show displays the dialog.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

/**
 * The invoice help: a fixed-width dialog with the help text and one button that closes it.
 * builder() must run before the setters.
 */
public class WidthDialog {
    public Context context;
    public Dialog dialog;
    public TextView positiveButton;

    public WidthDialog(Context context) {
        this.context = context;
    }

    public WidthDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_help, null);
        positiveButton = view.findViewById(R.id.invoice_help_confirm);
        dialog = new Dialog(context, R.style.Dialog_Transparent);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The width is 85% of the display's pixel width, truncated: a 1080-pixel-wide screen gives
        // 918 pixels. The height wraps the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams((int) (metrics.widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * dialog is null before builder, so these setters would throw a NullPointerException.
     */
    public WidthDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public WidthDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /** The listener runs first, then the dialog closes. */
    public WidthDialog setPositiveButton(final View.OnClickListener listener) {
        // Calling setPositiveButton again replaces the earlier handler. A null listener throws on
        // click, so dismiss is skipped.
        positiveButton.setOnClickListener(new View.OnClickListener() {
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
}
