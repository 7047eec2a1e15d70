/*
 * Shows a privacy consent dialog: a welcome line with two clickable titles, a list of policy
 * paragraphs, and cancel and confirm buttons. build() inflates the layout, fills the ListView from
 * the six paragraph fields through TextAdapter, sizes the panel and prepares messageSpannable with
 * the start and end offsets of both titles. The two link setters add clickable red spans to that
 * shared spannable and push it into messageView, while the two button setters record hasConfirm
 * and hasCancel so that show() can pick the visible buttons through updateButtons(). Each button
 * or link tap runs the caller's listener and then dismisses the dialog.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import app.dialog.adapter.TextAdapter;

public class PrivacyDialog {

    public Context context;
    public Dialog dialog;
    public RoundLinearLayout contentLayout;
    public TextView messageView;
    public RoundTextView cancelButton;
    public RoundTextView confirmButton;
    public DisplayMetrics metrics;
    public boolean hasConfirm = false;
    public boolean hasCancel = false;
    public ListView list;
    public List<String> items;
    public TextAdapter adapter;
    /**
     * Offsets into welcomeText, computed in build(); each start and end pair is a half-open range
     * [start, end) used for a span.
     */
    public int userAgreementStart;//用户协议开始点
    public int userAgreementEnd;//用户协议结束点
    public int privacyStart;//隐私权开始点
    public int privacyEnd;//隐私权结束点
    /**
     * Shared by both link setters, so the spans from both accumulate on the same text.
     */
    public SpannableString messageSpannable;
    public String welcomeText;
    /**
     * Read only in build(), so a caller can replace any paragraph by assigning it before build()
     * runs.
     */
    public String policyParagraph1 = "1.为了您观看、下载视频及缓存相关文件，我们会申请存储权限，同时，为了信息推送和安全风控所需我们会申请系统权限收集设备信息、日志信息";
    public String policyParagraph2 = "2.为了基于您所在位置向您推荐内容，或经您选择在您发布的内容（问题提问）中显示收集信息，我们可能会申请位置权限";
    public String policyParagraph3 = "3.为了更好的向您提供网络直播点播、发布信息、注册认证、交流互动等相关服务，我们根据您使用服务的具体功能的需要，在应用启动、运行时获取您的电话状态、相机权限、相册权限等必要的设备权限。您有权拒绝提供这些信息，但这将导致您无法使用相关特定功能；";
    public String policyParagraph4 = "4我们会努力采取各种安全技术保护您的个人信息，未经您同意，我们不会从第三方获取、共享和对外提供您的信息";
    public String policyParagraph5 = "5.我们尊重您的选择权，您可以访问、更正、删除您的个人信息并管理您的授权，我们也为您提供注销、投诉渠道";
    public String policyParagraph6 = "如您对本隐私政策有任何意见或建议，可通过400-555-0100方式联系我们。您点击“同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击“同意并继续”，开始使用我们的产品和服务！";

    public PrivacyDialog(Context context) {
        this.context = context;
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (manager != null) {
            metrics = new DisplayMetrics();
            manager.getDefaultDisplay().getMetrics(metrics);
        }
    }


    public void show() {
        updateButtons();
        dialog.show();
    }

    /**
     * Unlike the button handlers, this checks for a missing or already hidden dialog, so it can be
     * called before build() or more than once.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
    public PrivacyDialog setCancelClickListener(final View.OnClickListener listener) {
        hasCancel = true;
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                getDialog(PrivacyDialog.this).dismiss();
            }
        });
        return this;
    }
    public PrivacyDialog setConfirmClickListener(final View.OnClickListener listener) {
        hasConfirm = true;
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                getDialog(PrivacyDialog.this).dismiss();
            }
        });
        return this;
    }
    /**
     * Requires build() first, since messageSpannable and the offsets are set there. The welcome
     * text reaches messageView only through this method or setPrivacyClickListener, because
     * build() does not set it.
     */
    public PrivacyDialog setUserAgreementClickListener(final View.OnClickListener listener) {
        messageSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                getDialog(PrivacyDialog.this).dismiss();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);  //设置下划线去掉
            }
        }, userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span marks the same range red; the clickable span above only drops the
        // underline.
        messageSpannable.setSpan(new ForegroundColorSpan(Color.RED), userAgreementStart, userAgreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(messageSpannable);
        return this;
    }
    public PrivacyDialog setPrivacyClickListener(final View.OnClickListener listener) {
        messageSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
                getDialog(PrivacyDialog.this).dismiss();
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);  //设置下划线去掉
            }
        }, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same pattern as the agreement link, applied over the privacy range; setText runs again
        // so the view picks up the span added here.
        messageSpannable.setSpan(new ForegroundColorSpan(Color.RED), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageView.setText(messageSpannable);
        return this;
    }

    public PrivacyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public PrivacyDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public PrivacyDialog build() {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_show_policy, null);
        messageView = v.findViewById(R.id.dialog_show_policy_message);
        contentLayout = v.findViewById(R.id.dialog_show_policy_layout);
        list = v.findViewById(R.id.dialog_show_list);
        cancelButton = v.findViewById(R.id.dialog_show_policy_btn_left);
        // Both buttons start hidden; updateButtons() reveals them when show() runs.
        cancelButton.setVisibility(View.GONE);
        confirmButton = v.findViewById(R.id.dialog_show_policy_btn_right);
        confirmButton.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.dialog_alert);
        dialog.setContentView(v);
        // The paragraphs are added in a fixed order, so the list rows appear as paragraphs 1 to 6.
        items = new ArrayList<>();
        items.add(policyParagraph1);
        items.add(policyParagraph2);
        items.add(policyParagraph3);
        items.add(policyParagraph4);
        items.add(policyParagraph5);
        items.add(policyParagraph6);
        adapter = new TextAdapter(items, context);
        list.setAdapter(adapter);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (metrics.widthPixels * 0.75), LinearLayout.LayoutParams.WRAP_CONTENT));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        welcomeText = "欢迎您使用星云课堂APP，请您充分阅读并理解《星云用户服务协议》和《星云隐私政策》";
        // Worked example: the agreement title starts at index 22 and is 10 characters long
        // including both brackets, so the span is [22, 32). Any change to welcomeText must keep
        // these lengths in step, and indexOf returns -1 if the title is absent.
        userAgreementStart = welcomeText.indexOf("《星云用户服务协议》");//开始的地方
        userAgreementEnd = userAgreementStart + 10;//结束的地方
        // The privacy title begins one joining character later, at index 33; its 8 characters give
        // [33, 41), which ends at the string's length of 41.
        privacyStart = welcomeText.indexOf("《星云隐私政策》");//开始的地方
        privacyEnd = privacyStart + 8;//结束的地方
        messageSpannable = new SpannableString(welcomeText);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan, so the two
        // link listeners would never fire.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        return this;
    }


    public static Dialog getDialog(PrivacyDialog privacyDialog) {
       return privacyDialog.dialog;
    }

    public final void updateButtons() {
        // With neither button configured, confirm becomes a plain Confirm button that only
        // dismisses.
        if (!hasConfirm && !hasCancel) {
            confirmButton.setText("Confirm");
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog(PrivacyDialog.this).dismiss();
                }
            });
        }
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (hasConfirm && !hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (!hasConfirm && hasCancel) {
            cancelButton.setVisibility(View.VISIBLE);
        }
    }

}
