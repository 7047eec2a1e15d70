/*
 * Looks up the activity's title bar views, a divider, two lists and a loading layout in a source
 * view by resource id, and stores each in the matching field of the target. unbind later sets
 * those same fields back to null so the activity no longer holds them.
 */
package com.cyvetix.youcaiwx.module.integral;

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

public class EarnIntegralActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there; the null value is how a second unbind is detected.
   */
  private EarnIntegralActivity target;

  @UiThread
  public EarnIntegralActivity_ViewBinding(EarnIntegralActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view has another type, and
    // its message names the field.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    // The divider is stored as a plain View, so no type is checked for it.
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.recyclerviewDay = Utils.findRequiredViewAsType(source, R.id.recyclerview_day, "field 'recyclerviewDay'", RecyclerView.class);
    target.recyclerviewNew = Utils.findRequiredViewAsType(source, R.id.recyclerview_new, "field 'recyclerviewNew'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarnIntegralActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
    target.recyclerviewDay = null;
    target.recyclerviewNew = null;
    target.loadinglayout = null;
  }
}
