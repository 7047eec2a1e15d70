/*
 * Binds MineEventActivity's view fields to views found by id under a given root view, and later
 * clears them. The constructor fills every field at once. Unbind reads the stored target, nulls
 * it, then nulls each field, so only the first call succeeds.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class MineEventActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity so unbind can clear its fields; null means the bindings are already
   * cleared.
   */
  public MineEventActivity target;

  @UiThread
  public MineEventActivity_ViewBinding(MineEventActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view class makes the helper throw, naming the
    // quoted field.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    // Bound as a plain View, so no class is checked.
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineEventActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
