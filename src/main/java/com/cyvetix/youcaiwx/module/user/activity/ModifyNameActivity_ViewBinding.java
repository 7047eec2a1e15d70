/*
 * Binds the rename screen's title bar and nickname input to the activity, making the title bar's
 * right-hand text the one clickable view. Its click calls the activity's no-argument
 * onViewClicked(). rightTitleView keeps that view so unbind can detach the listener after clearing
 * the activity's four fields; a second unbind throws.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
    public ModifyNameActivity target;

    public View rightTitleView;

    @UiThread
    public ModifyNameActivity_ViewBinding(ModifyNameActivity target, View source) {
        this.target = target;

        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        View view;
        // The right title is found once and serves both as the activity's field and as the click
        // target.
        view = Utils.findRequiredView(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle' and method 'onViewClicked'");
        target.titlebarRighttitle = Utils.castView(view, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        rightTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view is passed, since this screen has one clickable and the handler needs no
                // way to tell sources apart.
                target.onViewClicked();
            }
        });
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNameActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.userNickname = null;

        // Removing the listener drops the anonymous class's link back to the activity held by the
        // view.
        rightTitleView.setOnClickListener(null);
        rightTitleView = null;
    }
}
