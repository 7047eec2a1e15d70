/*
 * Dialog that shows a check-in share card and lets the user share it or save it as an image. A
 * caller passes the data through setSign before the view is built. onCreateView inflates the
 * layout and caches its views. onViewCreated fills in today's date and weekday and, when sign is
 * present, uses Glide to load the card background, avatar and QR code and to set the counts; it
 * then attaches the click handlers. Each share handler captures captureLayout as a bitmap, scales
 * it to 720x1280, passes it to WeChatShareHelper, adds points for the user and dismisses. The save
 * handler writes the capture as a JPEG, and onStart sizes and positions the window.
 */
package com.cyvetix.youcaiwx.module.evralin.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.ClockinBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import app.case_utils.WeChatShareHelper;
import app.common.util.DensityUtil;
import app.common.core.utils.device.DeviceUtils;
import app.common.core.util.prefs.PreferenceHelper;
import app.integral.presenter.IntegralAddManager;
import app.toast.CustomToast;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.Transition;

/**
 * 分享签到页面
 */

public class SignInActive extends DialogFragment {
/**
 * View fields are filled by initViews from onCreateView and are null before then.
 */
public ImageView closeButton;
public CircleImageView avatarView;
public TextView numView;
public RelativeLayout captureLayout;
public ImageView shareTimelineIcon;
public LinearLayout shareFriendLayout;
public ImageView qrCodeView, saveButton;
public TextView usernameView,rankingView,dateView,weekView;
/**
 * Read once in onViewCreated; when it is null, only the date and weekday are filled in.
 */
public ClockinBean.DataBean.SignBean sign;
public View rootView;
@Override
public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set here in onCreate, before the dialog is built, or it has no effect.
    setStyle(STYLE_NO_TITLE, R.style.SignInDialog);
}

@Nullable
@Override
public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.dialog_sign_in_active, container, false);
    // Runs before the view is returned, so the fields are already set when onViewCreated runs.
    initViews(rootView);
    return rootView;
}

@SuppressLint("SimpleDateFormat")
@Override
public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    Date curDate   = new Date();
    String strDate = new SimpleDateFormat("yyyy/MM/dd").format(curDate).toString();
    // EEEE gives the full weekday name in the default locale's language.
    String strWeek = new SimpleDateFormat("EEEE").format(curDate);
    dateView.setText(strDate);
    weekView.setText(strWeek);
    if (sign != null) {
        // A custom target is needed because the image becomes the layout's background rather than
        // the contents of an ImageView.
        SimpleTarget drawableTarget = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                captureLayout.setBackground(resource);
            }
        };
            RequestOptions imageOptions = new RequestOptions()
                    .error(R.mipmap.image_loaderror)
                    .transform(new RoundedCorners(DensityUtil.dp2px(4.0F)));
            Glide
                    .with(this)
                    .load(sign.getImage_url())
                    .apply(imageOptions)
                    .into(drawableTarget);
        RequestOptions headOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_account_btn)
                .error(R.mipmap.image_loaderror);
        Glide
                .with(this)
                .load(sign.getHead())
                .apply(headOptions)
                .into(avatarView);
        // If the name is empty, the text from the layout stays in place.
        if (!TextUtils.isEmpty(sign.getUsername())) {
            usernameView.setText(sign.getUsername());
        }
        // Converted with String.valueOf so that setText receives text and not a numeric resource
        // ID.
        numView.setText(String.valueOf(sign.getNum()));
        rankingView.setText(String.valueOf(sign.getRanking_num()));
        if (!TextUtils.isEmpty(sign.getCode_url())) {
            String qrCodeUrl = sign.getCode_url();
            RequestOptions imageOptions1 = new RequestOptions()
                    .placeholder(R.color.color_theme)
                    .error(R.mipmap.icon_lc_qrcode)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide
                    .with(this)
                    .load(qrCodeUrl)
                    .apply(imageOptions1)
                    .into(qrCodeView);
        }
    }

    // Runs whether or not sign was set, so the buttons work even on a card without data.
    bindClickListeners();
}

/**
 * 绑定控件监听
 */
public final void bindClickListeners() {
    closeButton.setOnClickListener(v->dismiss());
    shareFriendLayout.setOnClickListener(v -> {
            // The type ID is set before addIntegral so the points are recorded under type 4.
            IntegralAddManager.getInstance().setTypeId(4);
            Bitmap cacheBitmap = null;
            try {
                // A failed capture is caught and leaves cacheBitmap null, so the share and the
                // dismiss are skipped and the dialog stays open.
                cacheBitmap = DeviceUtils.captureView(captureLayout);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (cacheBitmap != null) {
                Bitmap newBitmap = DeviceUtils.scaleBitmap(cacheBitmap, 720.0, 1280.0);
                WeChatShareHelper.getInstance().shareImage(newBitmap, getResources().getString(R.string.default_title),
                        "学习打卡", 1);
                // Uses the user_id stored in preferences, or 0 if none is stored.
                IntegralAddManager.getInstance().addIntegral(PreferenceHelper.getInstance(getActivity()).getInt("user_id", 0));
                dismiss();
            }
    });
    // Same flow as the friend share above, except the final argument passed to shareImage is 0
    // instead of 1.
    shareTimelineIcon.setOnClickListener(v -> {
            IntegralAddManager.getInstance().setTypeId(4);
            Bitmap cacheBitmap = null;
            try {
                cacheBitmap = DeviceUtils.captureView(captureLayout);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            if (cacheBitmap != null) {
                Bitmap newBitmap = DeviceUtils.scaleBitmap(cacheBitmap, 720.0, 1280.0);
                WeChatShareHelper.getInstance().shareImage(newBitmap, getResources().getString(R.string.default_title),
                        "学习打卡", 0);
                IntegralAddManager.getInstance().addIntegral(PreferenceHelper.getInstance(getActivity()).getInt("user_id", 0));
                dismiss();
            }
    });
    saveButton.setOnClickListener(v -> {
            Bitmap cacheBitmap = null;
            try {
                cacheBitmap = DeviceUtils.captureView(captureLayout);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        // Called even when the capture failed, so saveBitmap may receive null.
        saveBitmap(cacheBitmap);
    });
}

/**
 * 将Bitmap保存为JPEG文件
 */
public final void saveBitmap(Bitmap bt) {
    // The file goes in the root of external storage and is named by the time to the second, so two
    // saves in the same second share a name and the later one replaces the earlier.
    String dir = Environment.getExternalStorageDirectory().toString();
    java.util.Date date = new java.util.Date(System.currentTimeMillis());  //获取当前时间
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    String filename = format.format(date);
    File file = new File(dir, filename + ".JPEG");
    try {
        FileOutputStream fos = new FileOutputStream(file);
        // Quality 100 is the highest JPEG setting.
        bt.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();
        // The toast shows only if compress and close both succeed; any exception, including one
        // from a null bitmap, lands in the empty catch and nothing is shown.
        CustomToast.showBottomLong(getActivity(), "已保存相册");
    } catch (Exception e) {
    }
}

@Override
public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    final FragmentActivity activity = getActivity();
    // Forwards the dismiss to the host activity when it implements OnDismissListener, so the host
    // can react without a listener being registered.
    if (activity instanceof DialogInterface.OnDismissListener) {
        ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
    }
}
@Override
@SuppressLint("ObsoleteSdkInt")
public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    //设置从底部弹出，修改后将位置移至底部
    Window window = dialog.getWindow();
    WindowManager.LayoutParams wlp = window.getAttributes();//获取对话框当前的参数值
    wlp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;//定位方式
    window.setAttributes(wlp);
    // Fills the whole screen; the transparent background set next lets only the card's own content
    // show.
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);//设置dialog的尺寸
    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景透明
    // Below KitKat the window goes full screen; on later versions the status bar becomes
    // translucent instead.
    if (Build.VERSION.SDK_INT <Build.VERSION_CODES.KITKAT){
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }else{
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}

/**
 * Init views on creation.
 */
public final void initViews(@NonNull View view) {
    // Each ID must exist in dialog_sign_in_active, or the field stays null and fails when it is
    // first used.
    closeButton = view.findViewById(R.id.close_button);
    dateView = view.findViewById(R.id.tv_date);
    weekView = view.findViewById(R.id.tv_week);
    avatarView = view.findViewById(R.id.iv_avatar);
    usernameView = view.findViewById(R.id.tv_username);
    numView = view.findViewById(R.id.tv_num);
    captureLayout = view.findViewById(R.id.capture_layout);
    shareTimelineIcon = view.findViewById(R.id.iv_share_timeline);
    shareFriendLayout = view.findViewById(R.id.ll_share_friend);
    qrCodeView = view.findViewById(R.id.iv_qrcode);
    saveButton = view.findViewById(R.id.capture_btn);
    rankingView = view.findViewById(R.id.tv_ranking);
}

/**
 * Must be called before the view is created, because onViewCreated reads sign only once.
 */
public void setSign(ClockinBean.DataBean.SignBean sign) {
    this.sign = sign;
}
}
