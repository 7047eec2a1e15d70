/*
 * Shows a full-screen dialog with a transparent window background, whose status and navigation
 * bars are made translucent when it is shown, and one button that runs a caller's listener and
 * then dismisses. initView inflates the layout, creates the dialog and sizes its window to fill
 * the screen. show applies the version-dependent window flags just before displaying, so initView
 * must be called first.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;

/**
 * @Description: 状态栏透明的dialog
 */
public class TransparentStatusDialog {

    public RoundTextView button;

    public Context context;

    public Dialog dialog;

    public DisplayMetrics metrics;

    public TransparentStatusDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }



    /**
     * 进行展示
     */
    public void show() {

        // Below API 19 (KITKAT) the translucent bar flags do not exist, so the window goes
        // fullscreen instead; from API 19 on, both bars become translucent and the content extends
        // behind them.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            //4.4以下显示全屏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            //显示沉浸式状态栏 - （状态栏透明）
            //透明状态栏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

        dialog.show();
    }

    /**
     * 设置取消
     *
     * @param cancelable
     * @return
     */
    public TransparentStatusDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TransparentStatusDialog setCanceledOnTouchOutside(boolean isOutTouched) {
        dialog.setCanceledOnTouchOutside(isOutTouched);
        return this;
    }

    /**
     * 相关布局
     *
     * @return
     */
    public TransparentStatusDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_teacher_transparent, null);
        ConstraintLayout container = view.findViewById(R.id.container);
        button = view.findViewById(R.id.button_turn);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // The transparent background drawable removes the window background so only the layout's
        // own drawing shows; together with MATCH_PARENT on both axes, the dialog covers the
        // screen.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        return this;
    }

    /**
     * The caller's listener runs first and the dialog is dismissed afterwards; button must already
     * be set by initView.
     */
    public TransparentStatusDialog setOnConfirmClickListener(final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

}
