/*
 * Binds the add-learning-time screen's views to the activity's fields and wires the next button to
 * the activity's onViewClicked. The constructor finds each view by id in the source view and fails
 * if a required one is missing. It keeps the button's view so that unbind can detach the listener.
 * unbind then nulls every bound field; it may run only once per binding, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class AddLearningTimeActivity_ViewBinding implements Unbinder {
  public AddLearningTimeActivity target;

  public View btnNextView;

  @UiThread
  public AddLearningTimeActivity_ViewBinding(final AddLearningTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // One lookup serves both the field and the click handler, so the same view is cast into
    // btnNext and also kept in btnNextView.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's DebouncingOnClickListener ignores quick repeat taps, so a double tap does not
    // run onViewClicked twice.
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
    AddLearningTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the null check above
    // instead of clearing the fields again.
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.recyclerview = null;
    target.btnNext = null;
    target.loadinglayout = null;

    // Detaching the listener releases the anonymous listener, which holds a reference to the
    // activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
