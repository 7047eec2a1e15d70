/*
 * Shows a dialog holding a single image loaded from a URL and stretched to the screen width;
 * tapping the image runs a caller's listener and then dismisses. initView must be called first,
 * since loadImage, setImageClickListener and the other setters all touch the view or dialog it
 * creates.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyvetix.youcaiwx.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.common.image.ImageLoader2;

public class ImageDialog {

    public Context context;
    public Dialog dialog;
    public DisplayMetrics metrics;
    public ImageView imageView;

    public ImageDialog(Context context) {
        this.context = context;
        WindowManager service = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (service != null) {
            metrics = new DisplayMetrics();
            service.getDefaultDisplay().getMetrics(metrics);
        }
    }

    /**
     * The caller's listener runs while the dialog is still showing, and dismissal follows it.
     */
    public ImageDialog setImageClickListener(final View.OnClickListener listener) {
        imageView.setOnClickListener(new View.OnClickListener() {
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

    public ImageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public ImageDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        imageView = view.findViewById(R.id.image);

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        // The layout params are read after setContentView because a view inflated with a null root
        // has no params until the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Takes the width from the resources' display metrics rather than the metrics field, so it
        // is the full screen width even if the window service lookup failed.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);


        return this;
    }

    public ImageDialog setCanceledOnTouchOutside(boolean isOutTouched) {
        dialog.setCanceledOnTouchOutside(isOutTouched);
        return this;
    }

    /**
     * A failed load shows banner_default.
     */
    public ImageDialog loadImage(String url) {
        // The RESOURCE disk strategy caches the decoded, transformed image rather than the
        // original download.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoader2.display(context, url, imageView, options);
        return this;
    }
}
