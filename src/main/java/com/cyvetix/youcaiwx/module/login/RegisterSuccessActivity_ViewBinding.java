/*
 * Binds the success screen's single button to RegisterSuccessActivity.btnTosart and sends its
 * clicks to onViewClicked. unbind reverses this, and a second call throws.
 */
package com.cyvetix.youcaiwx.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
    public RegisterSuccessActivity target;

    public View viewBtnTosart;

    /**
     * Throws IllegalStateException, naming btnTosart, if source has no btn_tosart view or that
     * view is not a Button.
     */
    @UiThread
    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_tosart, "field 'btnTosart' and method 'onViewClicked'");
        target.btnTosart = Utils.castView(view, R.id.btn_tosart, "field 'btnTosart'", Button.class);
        viewBtnTosart = view;
        // The debouncing listener ignores a rapid second tap, so the activity cannot be started
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterSuccessActivity target = this.target;
        // target doubles as the bound flag, so only the first unbind gets past this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnTosart = null;

        // Clearing the listener drops the anonymous class's captured reference to the activity.
        viewBtnTosart.setOnClickListener(null);
        viewBtnTosart = null;
    }
}
