/*
 * Builds a full-width dialog pinned to the bottom of the screen, with a title row and two items
 * that each run a caller's click listener and then close the dialog. initView must be called
 * first, because the listener setters and show read the views and dialog it creates. After that,
 * callers set listeners and call show, which also makes a tap on the title dismiss the dialog.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

public class BottomDialog {

    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;
    public TextView titleView;
    public LinearLayout cancelView;
    public LinearLayout confirmView;

    /**
     * Reads the default display's metrics into metrics; if the window service lookup returns null,
     * metrics stays null.
     */
    public BottomDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }

    /**
     * Wraps listener so the caller's code runs first and the dialog is dismissed afterwards;
     * cancelView must already be set by initView.
     */
    public BottomDialog setCancelListener(final View.OnClickListener listener) {
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    public BottomDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
        titleView = view.findViewById(R.id.dialog_title);
        cancelView = view.findViewById(R.id.item_cancel);
        confirmView = view.findViewById(R.id.item_album);
        dialog = new Dialog(context, R.style.MyDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // A back press closes the dialog, but a tap outside it does not.
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the decor view's padding zeroed, the MATCH_PARENT width reaches the screen edges
        // with no gap around the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        return this;
    }

    /**
     * This attaches to confirmView (item_album).
     */
    public BottomDialog setConfirmListener(final View.OnClickListener listener) {
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Installs the title tap-to-dismiss handler on every call, then shows the dialog.
     */
    public void show() {
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
