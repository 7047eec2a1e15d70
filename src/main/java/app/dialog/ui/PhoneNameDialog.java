/*
 * Shows a dialog with name and phone inputs and cancel and confirm buttons, used in the order
 * construct, build(), configure, show(). build() inflates the layout, wires the views through
 * initViews(), sizes the panel to 75 percent of the screen width and installs a default cancel
 * action that only dismisses. Callers read the entered values through getName() and getPhone() and
 * close the dialog with dismiss().
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cyvetix.youcaiwx.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public class PhoneNameDialog {

    public Context context;
    public Dialog dialog;
    public RoundLinearLayout contentLayout;
    public RoundTextView cancelButton;
    public RoundTextView confirmButton;
    public EditText nameEdit;
    public EditText phoneEdit;
    public DisplayMetrics metrics;

    public PhoneNameDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
        }
    }

    /**
     * Must run after build(), since phoneEdit is assigned in initViews(); the hard-coded hint is
     * used only when context is null.
     */
    public void setPhoneHint (){
        String hint = "请输入手机号";
        if (context != null){
             hint = context.getResources().getString(R.string.input_phone_hint);
        }
        phoneEdit.setHint(hint);
    }
    /**
     * Same rule as setPhoneHint: call after build(); the resource string replaces the default
     * whenever a context exists.
     */
    public void setNameHint (){
        String hint = "请输入姓名";
        if (context != null){
           hint = context.getResources().getString(R.string.name_hint);
        }
        nameEdit.setHint(hint);
    }

    /**
     * Leading and trailing whitespace is removed, so input made only of spaces returns an empty
     * string.
     */
    public String getName(){
        return nameEdit.getText().toString().trim();
    }
    public String getPhone(){
        return phoneEdit.getText().toString().trim();
    }
    public void dismiss() {
        dialog.dismiss();
    }
    public void show() {
        dialog.show();
    }
    /**
     * Replaces the default cancel handler set in build(); the caller's listener runs first, then
     * the dialog is dismissed.
     */
    public PhoneNameDialog setCancelClickListener(final View.OnClickListener listener) {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                getDialog(PhoneNameDialog.this).dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike cancel, confirm never dismisses. The caller must call dismiss() itself, for example
     * after validating getName() and getPhone().
     */
    public PhoneNameDialog setConfirmClickListener(final View.OnClickListener listener) {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }
    public PhoneNameDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }
    public PhoneNameDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    public static Dialog getDialog(PhoneNameDialog dialog) {
        return dialog.dialog;
    }
    public PhoneNameDialog build() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_phone_name, null);
        initViews(v);
        dialog = new Dialog(context, R.style.dialog_alert);
        dialog.setContentView(v);
        // Example: a display 720 px wide gives a panel 540 px wide.
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (metrics.widthPixels * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
        // Default cancel action, so the button closes the dialog even if setCancelClickListener is
        // never called.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
       return this;
    }
    /**
     * Looks up every view by id in the inflated layout; build() calls it before touching
     * contentLayout, which would otherwise still be null.
     */
    public final void initViews(@NonNull View v) {
        nameEdit = v.findViewById(R.id.dialog_name_edit);
        phoneEdit = v.findViewById(R.id.dialog_phone_edit);
        cancelButton = v.findViewById(R.id.phone_name_left);
        View divider = v.findViewById(R.id.phone_name_divider);
        confirmButton = v.findViewById(R.id.phone_name_right);
        contentLayout = v.findViewById(R.id.dialog_nc_layout);
    }

}
