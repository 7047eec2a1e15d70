/*
 * Looks up the three title-bar views of an IntegralPayResultActivity layout and stores them in the
 * activity's fields; unbind sets them back to null. No click listeners are attached, so only the
 * activity reference is kept.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class IntegralPayResultActivity_ViewBinding implements Unbinder {

    public IntegralPayResultActivity activity;

    @UiThread
    public IntegralPayResultActivity_ViewBinding(IntegralPayResultActivity activity, View source) {
        this.activity = activity;

        activity.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        activity.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        activity.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralPayResultActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Nulled first, so any later unbind fails the check above.
        this.activity = null;

        activity.titlebarMidtitle = null;
        activity.titlebarRighttitle = null;
        activity.titlebarToolbar = null;
    }
}
