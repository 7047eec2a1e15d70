/*
 * Binds the views of an announcement list screen to its activity's public fields by resource id,
 * and later clears them. The constructor looks up each view inside the given source view and
 * assigns it to the target. unbind then nulls those same fields and the stored target, so a second
 * unbind throws instead of running twice.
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

public class AnnouncementCenterActivity_ViewBinding implements Unbinder {
  public AnnouncementCenterActivity target;

  @UiThread
  public AnnouncementCenterActivity_ViewBinding(AnnouncementCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is missing from source or the
    // view is not of the requested class.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    // showline is bound as a plain View, so only its presence is checked, not its type.
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnouncementCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above catches any repeated call.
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
