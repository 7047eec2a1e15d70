/*
 * Builds a loading dialog through a nested builder: the builder collects the options, and create()
 * inflates the dialog_loading layout, fills or hides its text view, then applies the cancel flags
 * to a dialog styled with LoadingDialogStyle. By default the message is shown, and the dialog
 * cannot be cancelled by the back key or by a touch outside it. The two cancel flags have no
 * setters and are set through the public fields.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public Context context;
        public boolean showMessage = true;
        public boolean cancelable = false;
        public boolean canceledOnTouchOutside = false;
        public String message;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set if show a message in the dialog
         */
        public Builder setShowMessage(boolean showMessage) {
            this.showMessage = showMessage;
            return this;
        }

        /**
         * Set the message of the dialog
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Inflates with a null parent because the view becomes the dialog's content. When a
         * message is wanted but is null or empty, the net_loadingtext string is written back into
         * the message field, so later create() calls on the same builder reuse it.
         */
        @SuppressWarnings("deprecation")
        public LoadingDialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.dialog_loading, null);
            final LoadingDialog loadingDialog = new LoadingDialog(context, R.style.LoadingDialogStyle);
            TextView loadingTextView = (TextView) view.findViewById(R.id.text);
            if (showMessage) {
                if (TextUtils.isEmpty(message)) {
                    message = context.getResources().getString(R.string.net_loadingtext);
                }
                loadingTextView.setText(message);
            } else {
                // GONE rather than INVISIBLE, so the hidden text takes no space in the dialog.
                loadingTextView.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(view);
            loadingDialog.setCancelable(cancelable);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return loadingDialog;
        }
    }
}
