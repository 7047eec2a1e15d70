/*
 * Binds MineIntegralActivity's title bar, remaining-points text and buttons from a source view. It
 * routes clicks on four views to the activity's single onViewClicked handler. The constructor
 * looks each view up by id and fails if a required one is absent. unbind must then be called once
 * to clear those references and detach the listeners.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class MineIntegralActivity_ViewBinding implements Unbinder {
  public MineIntegralActivity target;

  /**
   * Kept so unbind can detach the click listeners. rl_rule and rl_sign have no field on the
   * activity, so these are the only references to them.
   */
  public View getIntegralView;

  public View inviteView;

  public View signView;

  public View ruleView;

  @UiThread
  public MineIntegralActivity_ViewBinding(final MineIntegralActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is looked up, cast into its activity field where it
    // has one, stored for unbind, and then given a listener.
    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.showline = Utils.findRequiredView(source, R.id.show_line, "field 'showline'");
    target.textRemain = Utils.findRequiredViewAsType(source, R.id.text_remain, "field 'textRemain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    inviteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four listeners pass the clicked
    // view, so onViewClicked must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getintegral, "field 'btnGetintegral' and method 'onViewClicked'");
    target.btnGetintegral = Utils.castView(view, R.id.btn_getintegral, "field 'btnGetintegral'", LinearLayout.class);
    getIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rule, "method 'onViewClicked'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineIntegralActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
    target.textRemain = null;
    target.btnInvite = null;
    target.btnGetintegral = null;

    // Each anonymous listener captures the activity through target, so the listeners are detached
    // before the view references are dropped.
    inviteView.setOnClickListener(null);
    inviteView = null;
    getIntegralView.setOnClickListener(null);
    getIntegralView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
