/*
 * Shows a bottom-anchored purchase-agreement dialog where the user confirms or cancels payment, or
 * opens the agreement page in WebActivity. Confirm and cancel report through the optional
 * PayCallback and then dismiss. The close icon and the agreement link dismiss without any
 * callback. Window placement is applied in onStart, once the dialog exists.
 */
package com.cyvetix.youcaiwx.widget.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;

/**
 * 购买申明
 */
public class PayDialogFragment extends DialogFragment implements View.OnClickListener {

    public ImageView closeButton;
    public LinearLayout cancelLayout;
    public LinearLayout confirmLayout;
    /**
     * Optional; while it is null, confirm and cancel only dismiss.
     */
    public PayCallback callback;
    public TextView agreementLink;

    /**
     * Implemented by the caller; for each press, one method is called, before the dialog dismisses
     * itself.
     */
    public interface PayCallback {
        void onCancel();

        void onConfirm();
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_et_dialog_pay_agreement_close: // 关闭
                dismiss();
                break;
            case R.id.dialog_pay_positive_btn: // 同意，前往支付
                // The callback runs first and dismiss follows, so the caller acts while this
                // fragment is still attached.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
                break;
            case R.id.dialog_pay_negative_btn:// 取消支付
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_dialog_pay_agreement_link:// 购买服务协议
                // Passes the title and page address under the keys web_title and web_link, then
                // closes the dialog without calling the callback.
                Intent intent = new Intent(getContext(), WebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title",
                        getResources().getString(R.string.my_agreement));
                bundle.putString("web_link", "https://www.course-app.example/Agreement/buy.html");
                intent.putExtras(bundle);
                startActivity(intent);
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog_Transparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialog_pay_agreement, container, false);
        bindViews(rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Anchors the window at the bottom, full width and content height, with the bottom-in
        // animation and a transparent background.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = null;
        if (window != null) {
            params = window.getAttributes();
        }
        if (params != null) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        if (window != null) {
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.AnimationBottomIn);
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * All four ids must exist in dialog_pay_agreement; each view sends its clicks to onClick.
     */
    public final void bindViews(@NonNull View rootView) {
        closeButton = rootView.findViewById(R.id.iv_et_dialog_pay_agreement_close);
        closeButton.setOnClickListener(this);

        cancelLayout = rootView.findViewById(R.id.dialog_pay_negative_btn);
        cancelLayout.setOnClickListener(this);

        confirmLayout = rootView.findViewById(R.id.dialog_pay_positive_btn);
        confirmLayout.setOnClickListener(this);

        agreementLink = rootView.findViewById(R.id.tv_dialog_pay_agreement_link);
        agreementLink.setOnClickListener(this);
    }
}
