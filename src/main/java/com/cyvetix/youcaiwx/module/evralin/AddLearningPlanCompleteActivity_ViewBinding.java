/*
 * Connects the title bar views and the to-learn button of an AddLearningPlanCompleteActivity
 * layout to the activity's fields and sends button clicks to onViewClicked. Every lookup is
 * required and typed, so a missing id or wrong view class throws during construction.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddLearningPlanCompleteActivity_ViewBinding implements Unbinder {
  public AddLearningPlanCompleteActivity target;

  /**
   * Holds the button view for unbind, which must remove the listener after clearing the activity's
   * field.
   */
  public View btnTolearnView;

  @UiThread
  public AddLearningPlanCompleteActivity_ViewBinding(final AddLearningPlanCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_tolearn, "field 'btnTolearn' and method 'onViewClicked'");
    target.btnTolearn = Utils.castView(view, R.id.btn_tolearn, "field 'btnTolearn'", RoundTextView.class);
    btnTolearnView = view;
    // Clicks repeated in quick succession are suppressed before reaching the activity's
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLearningPlanCompleteActivity target = this.target;
    // Guards against a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.btnTolearn = null;

    // Dropping the listener releases the captured activity reference.
    btnTolearnView.setOnClickListener(null);
    btnTolearnView = null;
  }
}
