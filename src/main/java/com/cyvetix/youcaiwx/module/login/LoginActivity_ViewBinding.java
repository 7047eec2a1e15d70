/*
 * Binds the login screen's views from a source view hierarchy into a LoginActivity's fields, and
 * routes taps on seven of them to the activity's single onViewClicked handler. The constructor
 * looks up each view by resource id, casts it and stores it on the target. For each clickable view
 * it also keeps its own reference and attaches a debounced listener. unbind may be called once
 * after construction; it clears the target's fields, detaches the listeners and drops the held
 * views.
 */
package com.cyvetix.youcaiwx.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

/**
 * Implements Unbinder so a caller holds one handle whose unbind undoes what the constructor wired.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as already
   * cleared.
   */
  public LoginActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  public View subTitleView;
  public View loginBtnView;
  public View forgetPassView;
  public View wxLoginView;
  public View smsLoginView;
  public View argumentView;
  public View agreementView;

  /**
   * Must run on the UI thread. A missing id or wrong view type makes Utils throw with the
   * description string naming the field, and binding stops partway through.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Reused for each clickable view: it is found untyped first, so the same reference can be cast
    // for the field and kept for the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle' and method 'onViewClicked'");
    target.tvSubTitle = Utils.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    subTitleView = view;
    // DebouncingOnClickListener ignores rapid repeat taps. Every listener calls the same
    // onViewClicked with the tapped view, so that method must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpass, "field 'tvForgetpass' and method 'onViewClicked'");
    target.tvForgetpass = Utils.castView(view, R.id.tv_forgetpass, "field 'tvForgetpass'", TextView.class);
    forgetPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onViewClicked'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", Button.class);
    wxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_login, "field 'smsLogin' and method 'onViewClicked'");
    target.smsLogin = Utils.castView(view, R.id.sms_login, "field 'smsLogin'", Button.class);
    smsLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // otherLogin and checkArgument get fields only and no click listener, so neither has a held
    // view of its own.
    target.otherLogin = Utils.findRequiredViewAsType(source, R.id.other_login, "field 'otherLogin'", TextView.class);
    target.checkArgument = Utils.findRequiredViewAsType(source, R.id.check_argument, "field 'checkArgument'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onViewClicked'");
    target.tvArgument = Utils.castView(view, R.id.tv_argument, "field 'tvArgument'", TextView.class);
    argumentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    agreementView = view;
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
    // Copied to a local first so the target's fields can still be cleared after this.target is
    // nulled.
    LoginActivity target = this.target;
    // A second unbind fails here; otherwise it would call setOnClickListener on held views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.loginBtn = null;
    target.tvForgetpass = null;
    target.wxLogin = null;
    target.smsLogin = null;
    target.otherLogin = null;
    target.checkArgument = null;
    target.tvArgument = null;
    target.tvAgreement = null;

    // Each listener is detached before its view is dropped, because the anonymous listener
    // captures target and would keep the activity reachable from the view.
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPassView.setOnClickListener(null);
    forgetPassView = null;
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    smsLoginView.setOnClickListener(null);
    smsLoginView = null;
    argumentView.setOnClickListener(null);
    argumentView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
  }
}
