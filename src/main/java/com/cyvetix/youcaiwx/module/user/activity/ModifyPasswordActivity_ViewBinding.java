/*
 * Binds the password-change screen's title bar, three password inputs and save button to the
 * activity. Only the save button gets a listener, which calls the activity's no-argument
 * onViewClicked(). btnSaveView keeps that button so unbind can remove the listener after the
 * activity's seven fields are cleared. A null target marks the bindings as cleared, so a second
 * unbind throws.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
    public ModifyPasswordActivity target;

    public View btnSaveView;

    @UiThread
    public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target, View source) {
        this.target = target;

        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        // The right title is bound here without a listener, unlike the rename screen, where it is
        // the clickable.
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // The old, new and repeated new passwords each need their own EditText id; a missing one
        // fails the constructor.
        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.edit_new_password_again, "field 'editNewPasswordAgain'", EditText.class);
        View view;
        // The save button is looked up once, cast to Button for the activity and kept raw for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // The debouncing listener lets only one click through until the main thread handles it, so
        // one tap triggers one save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPasswordActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated call fails at the check above.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.editOldPassword = null;
        target.editNewPassword = null;
        target.editNewPasswordAgain = null;
        target.btnSave = null;

        // Set in the constructor, so it is non-null here; removing the listener drops the button's
        // link back to the activity.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
