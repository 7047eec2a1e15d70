/*
 * Binds the settings screen's views from a source view hierarchy into fields of SettingActivity
 * and sends clicks on eight of them to the activity's single onViewClicked handler through
 * debouncing listeners. The constructor looks up each view by resource id and casts it to its
 * field's type. It keeps every view that received a listener in its own field so that unbind can
 * detach those listeners later. unbind clears all of this and may run only once; a second call
 * throws.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.SwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;
    /**
     * Each viewNNN field holds a view that was given a click listener, so unbind can remove it.
     * For back and avatar these fields are the only reference, because the target has no field for
     * them.
     */
    public View view2131230928;
    public View view2131230881;
    public View view2131230872;
    public View view2131230930;
    public View view2131230913;
    public View view2131230886;
    public View view2131230799;
    public View view2131230940;

    /**
     * Fills the target's fields in order. Each required lookup throws if the id is missing from
     * source, and its message names the field or method that needed the view.
     */
    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // This view both fills a field and takes a click listener, so it is found once, then cast
        // to LinearLayout and kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_update_password, "field 'btnUpdatePassword' and method 'onViewClicked'");
        target.btnUpdatePassword = Utils.castView(view, R.id.btn_update_password, "field 'btnUpdatePassword'", LinearLayout.class);
        view2131230928 = view;
        // DebouncingOnClickListener drops further clicks until its re-enable step has been posted
        // and run on the main thread, so a double tap reaches onViewClicked once. The clicked view
        // is passed on so the handler can tell the controls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two switches and the version and cache text views are only looked up and cast; no
        // click handling is bound to them here.
        target.btnWifiDownload = Utils.findRequiredViewAsType(source, R.id.btn_wifi_download, "field 'btnWifiDownload'", SwitchView.class);
        target.btnWifiLook = Utils.findRequiredViewAsType(source, R.id.btn_wifi_look, "field 'btnWifiLook'", SwitchView.class);
        target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_current_version, "field 'btnCurrentVersion' and method 'onViewClicked'");
        target.btnCurrentVersion = Utils.castView(view, R.id.btn_current_version, "field 'btnCurrentVersion'", LinearLayout.class);
        view2131230881 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textCache = Utils.findRequiredViewAsType(source, R.id.text_cache, "field 'textCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_clear_cache, "field 'btnClearCache' and method 'onViewClicked'");
        target.btnClearCache = Utils.castView(view, R.id.btn_clear_cache, "field 'btnClearCache'", LinearLayout.class);
        view2131230872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_argeement, "field 'btnUserArgeement' and method 'onViewClicked'");
        target.btnUserArgeement = Utils.castView(view, R.id.btn_user_argeement, "field 'btnUserArgeement'", LinearLayout.class);
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_privacy, "field 'btnPrivacy' and method 'onViewClicked'");
        target.btnPrivacy = Utils.castView(view, R.id.btn_privacy, "field 'btnPrivacy'", LinearLayout.class);
        view2131230913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exit, "field 'btnExit' and method 'onViewClicked'");
        // Exit is cast to Button, unlike the LinearLayout rows above; castView fails if the layout
        // gives this id a different type.
        target.btnExit = Utils.castView(view, R.id.btn_exit, "field 'btnExit'", Button.class);
        view2131230886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Back and avatar only route clicks and have no target field, so the lookup message names
        // just the method.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_user_avatar, "method 'onViewClicked'");
        view2131230940 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Drops the target's view references and detaches every listener so the activity and its views
     * are no longer held through this binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A repeated call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before the clears, so a later call hits the check above.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.btnUpdatePassword = null;
        target.btnWifiDownload = null;
        target.btnWifiLook = null;
        target.textVersion = null;
        target.btnCurrentVersion = null;
        target.textCache = null;
        target.btnClearCache = null;
        target.btnUserArgeement = null;
        target.btnPrivacy = null;
        target.btnExit = null;

        // Each anonymous listener captured the constructor's final target, so removing the
        // listeners also drops those references to the activity.
        view2131230928.setOnClickListener(null);
        view2131230928 = null;
        view2131230881.setOnClickListener(null);
        view2131230881 = null;
        view2131230872.setOnClickListener(null);
        view2131230872 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230913.setOnClickListener(null);
        view2131230913 = null;
        view2131230886.setOnClickListener(null);
        view2131230886 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230940.setOnClickListener(null);
        view2131230940 = null;
    }
}
