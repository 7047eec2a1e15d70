/*
 * Wires the views of a StageOfTestingActivity layout into that activity's fields when constructed,
 * and clears those fields again when unbind is called, so the bound activity stays usable only
 * between the two calls.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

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

public class StageOfTestingActivity_ViewBinding implements Unbinder {

    /**
     * Held so unbind clears the same activity that the constructor filled; it is null once
     * unbinding has happened.
     */
    public StageOfTestingActivity target;

    @UiThread
    public StageOfTestingActivity_ViewBinding(StageOfTestingActivity target, View source) {
        this.target = target;

        // Each lookup is required: if source has no view with this id, or it has the wrong type,
        // binding fails with an error naming the quoted field.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StageOfTestingActivity target = this.target;
        // A second unbind call is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated call reaches the check above.
        this.target = null;

        // Dropping these references keeps the activity from holding views past unbinding.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.recyclerview = null;
        target.loadinglayout = null;
        target.refreshlayout = null;
    }
}
