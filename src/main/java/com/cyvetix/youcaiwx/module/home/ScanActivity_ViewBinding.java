/*
 * Binds the scan screen's ZXing camera view, light button and title bar from an inflated view into
 * fields of the target activity, and routes clicks on the light button to its onViewClicked().
 * unbind() reverses this by nulling the activity's fields and detaching the click listener. It
 * relies on the constructor having stored lightBtnView first, and works only once.
 */
package com.cyvetix.youcaiwx.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.cyvetix.youcaiwx.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ScanActivity_ViewBinding implements Unbinder {
    public ScanActivity target;

    /**
     * Kept apart from target.lightBtn so unbind() can still reach the button to detach its
     * listener after the activity's field is nulled.
     */
    public View lightBtnView;

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        view = Utils.findRequiredView(source, R.id.light_btn, "field 'lightBtn' and method 'onViewClicked'");
        target.lightBtn = Utils.castView(view, R.id.light_btn, "field 'lightBtn'", ImageView.class);
        lightBtnView = view;
        // ButterKnife's debouncing listener filters rapid repeated taps so that they do not each
        // reach onViewClicked().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // Guards against a second unbind(), since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mZXingView = null;
        target.lightBtn = null;
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;

        // Clearing the listener drops the anonymous class's hold on the activity, which the button
        // would otherwise keep.
        lightBtnView.setOnClickListener(null);
        lightBtnView = null;
    }
}
