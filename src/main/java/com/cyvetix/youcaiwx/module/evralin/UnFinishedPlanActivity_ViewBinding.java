/*
 * Binds six views from the activity's layout into fields of an UnFinishedPlanActivity and later
 * clears them. The constructor looks each view up by ID in source and stores it on target. unbind
 * nulls those fields and the stored target, and a second call to unbind throws.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.Utils;

/**
 * 未完成学习计划界面的视图绑定
 */
public class UnFinishedPlanActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind tells the bindings
     * are already cleared.
     */
    public UnFinishedPlanActivity target;

    @UiThread
    public UnFinishedPlanActivity_ViewBinding(UnFinishedPlanActivity target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing or the view has the wrong type, and the quoted
        // field name appears in that error.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", RecyclerView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        // Bound as a plain View with no cast, so any view type is accepted for this ID.
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    }

    @CallSuper
    @Override
    public void unbind() {
        UnFinishedPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call to unbind fails at the check
        // above.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.listView = null;
        target.loadinglayout = null;
        target.showline = null;
    }
}
