/*
 * Fills SelfServiceListActivity's title bar, expandable list and loading layout fields from a view
 * tree, and sets them back to null on unbind. No click handlers are attached, so unbind has only
 * fields to clear. Construction must happen on the UI thread, and unbind may run at most once.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.Utils;

public class SelfServiceListActivity_ViewBinding implements Unbinder {
    public SelfServiceListActivity target;

    @UiThread
    public SelfServiceListActivity_ViewBinding(SelfServiceListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the tree or the view has another type, so a
        // layout mismatch fails at bind time.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // Here list_view must be an ExpandableListView, while the child-list binding expects a
        // plain ListView for the same id.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ExpandableListView.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfServiceListActivity target = this.target;
        // target doubles as the bound flag: once nulled, any later unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.listView = null;
        target.loadinglayout = null;
    }
}
