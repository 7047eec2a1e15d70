/*
 * Binds the title bar, tab layout, view pager and ask control of a QuestionAnswerActivity layout
 * into its fields and sends clicks on the ask control to onViewClicked(). The constructor fails if
 * any required id is missing or has the wrong type. unbind() clears the fields and the listener
 * and may be called only once.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  public QuestionAnswerActivity target;

  /**
   * Kept so unbind can detach the listener after btnAsk on the activity has been set to null.
   */
  public View askView;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target, View source) {
    this.target = target;

    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.btn_ask, "field 'btnAsk' and method 'onViewClicked'");
    // The ask control is cast to LinearLayout, not Button, so the layout must declare it as a
    // LinearLayout or the cast check fails here.
    target.btnAsk = Utils.castView(view, R.id.btn_ask, "field 'btnAsk'", LinearLayout.class);
    askView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The handler takes no arguments because only this one control is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so a repeated unbind throws at the null check.
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.btnAsk = null;

    askView.setOnClickListener(null);
    askView = null;
  }
}
