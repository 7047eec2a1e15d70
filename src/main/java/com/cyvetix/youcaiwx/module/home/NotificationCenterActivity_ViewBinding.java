/*
 * Binds the notification screen's title bar, divider, list, loading layout and refresh layout from
 * an inflated view into fields of the target activity, and unbind() sets those fields back to
 * null. The constructor must run before unbind(), and unbind() works only once, because a second
 * call finds target already null.
 */
package com.cyvetix.youcaiwx.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.Utils;

public class NotificationCenterActivity_ViewBinding implements Unbinder {
    public NotificationCenterActivity target;

    @UiThread
    public NotificationCenterActivity_ViewBinding(NotificationCenterActivity target, View source) {
        this.target = target;

        // Each lookup finds the view in source by ID and casts it to the given class; the quoted
        // text names the field in the exception raised when the view is missing or of another
        // type.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // showline is taken as a plain View, so no cast is made.
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NotificationCenterActivity target = this.target;
        // A null target means unbind() already ran, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means this binder no longer holds the activity, even if a
        // later line were to throw.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;
        target.recyclerview = null;
        target.loadinglayout = null;
        target.refreshlayout = null;
    }
}
