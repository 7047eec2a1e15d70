/*
 * Shows a dialog with an image loaded from a URL and a text view; tapping the text runs a caller's
 * listener and then dismisses. initView inflates the layout, binds both views through bindViews
 * and creates the dialog, so it must come before loadImage, setConfirmListener and show.
 */
package app.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.common.image.ImageLoader2;

public class ImageTextDialog {
    public ImageView imageView;
    public TextView textView;
    public Dialog dialog;
    public Context context;

    public ImageTextDialog(Context context) {
        this.context = context;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Declared final so the lookups initView relies on cannot be overridden; the view must come
     * from a layout containing both ids, or findViewById leaves the fields null.
     */
    public final void bindViews(@NonNull View view) {
        imageView = view.findViewById(R.id.image_comment);
        textView = view.findViewById(R.id.text);
    }

    public ImageTextDialog initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        bindViews(view);
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    public ImageTextDialog loadImage(String url) {
        // Shows img_load_fail while loading and banner_default on error; the DATA strategy caches
        // the original downloaded bytes on disk.
        RequestOptions options3 = new RequestOptions()
                .skipMemoryCache(false)
                .placeholder(R.drawable.img_load_fail)
                .error(R.drawable.banner_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        ImageLoader2.display(context, url, imageView, options3);
        return this;
    }

    public ImageTextDialog setConfirmListener(final View.OnClickListener listener) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }
}
