/*
 * Binds the view fields of an AnsweringQuestionActivity to views found by id in a source view, and
 * clears them again. The constructor fills each field through ButterKnife's Utils lookups, which
 * fail when an id is missing or the view has the wrong type. unbind nulls every field and the
 * stored target, so it may run only once per binding.
 */
package com.cyvetix.youcaiwx.module.answer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.Utils;

public class AnsweringQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  public AnsweringQuestionActivity target;

  @UiThread
  public AnsweringQuestionActivity_ViewBinding(AnsweringQuestionActivity target, View source) {
    this.target = target;

    // Each lookup passes the field name, so a missing or mistyped view reports which field failed.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    // showline is bound as a plain View, so no type check applies to it.
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", LinearLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnsweringQuestionActivity target = this.target;
    // A second unbind call throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding counts as unbound from this point on.
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
    target.txtTitle = null;
    target.topTitle = null;
    target.btnNext = null;
    target.loadinglayout = null;
    target.recyclerview = null;
  }
}
