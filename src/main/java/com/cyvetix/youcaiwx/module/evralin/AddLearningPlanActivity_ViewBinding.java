/*
 * Connects views from an AddLearningPlanActivity layout to the activity's fields and sends clicks
 * on the next button to its onViewClicked method. The constructor looks up each view by id under
 * source and throws if one is missing or of the wrong type. Calling unbind clears that wiring; it
 * may run only once.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddLearningPlanActivity_ViewBinding implements Unbinder {
  public AddLearningPlanActivity target;

  /**
   * Kept here so unbind can still detach the click listener after it has nulled the activity's
   * btnNext field.
   */
  public View btnNextView;

  @UiThread
  public AddLearningPlanActivity_ViewBinding(final AddLearningPlanActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLearningPlanActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.recyclerview = null;
    target.btnNext = null;
    target.loadinglayout = null;

    // The anonymous listener captured target, so removing it keeps the view from holding the
    // activity after unbind.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
