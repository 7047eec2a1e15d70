/*
 * Binds the views of an InformationActivity layout into that activity's fields and clears them
 * again. The constructor looks each view up by id under the given source view. The string passed
 * with each lookup names the field in the error ButterKnife raises when the view is absent. unbind
 * then nulls every field and drops the target. A binding can be cleared once; a second unbind
 * throws.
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

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here is how unbind tells that the bindings were already
   * cleared.
   */
  public InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    // The target is stored first, so unbind can reach the activity's fields later.
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields of an activity
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding keeps no hold on the
    // activity afterwards.
    this.target = null;

    target.recyclerview = null;
    target.loadinglayout = null;
    target.refreshlayout = null;
    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
  }
}
