/*
 * Binds ErrorCenterActivity's title bar, expandable list and loading layout to its fields and
 * clears them on unbind. Unlike the complaint screen's binding, it attaches no click listeners.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class ErrorCenterActivity_ViewBinding implements Unbinder {
    public ErrorCenterActivity target;

    @UiThread
    public ErrorCenterActivity_ViewBinding(ErrorCenterActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the source or the view has another type, and
        // the error names the field.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCenterActivity target = this.target;
        // A second call to unbind fails here because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind the activity holds no views, so any later use of these fields meets null.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.listView = null;
        target.loadinglayout = null;
    }
}
