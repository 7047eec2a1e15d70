/*
 * Wires the views of a CompleteAndForgetActivity layout into the activity's fields, and later
 * releases them. The constructor looks up each required view by id under source and casts it to
 * its expected type. It sends clicks on the verification button, the sound-code text and the
 * confirm button to the activity's single onViewClicked method. It keeps those three clickable
 * views so that unbind can detach their listeners. Unbind clears every field it set and may run
 * only once per binding.
 */
package com.cyvetix.youcaiwx.module.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class CompleteAndForgetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a second unbind call
   * is detected.
   */
  public CompleteAndForgetActivity activity;

  /**
   * Kept only so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  public View verificationBtnView;

  public View tvSoundcodeView;

  public View btnConfirmView;

  @UiThread
  public CompleteAndForgetActivity_ViewBinding(final CompleteAndForgetActivity target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in that error.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etVerificationcode = Utils.findRequiredViewAsType(source, R.id.et_verificationcode, "field 'etVerificationcode'", EditText.class);
    // Looked up as a plain View first because the same view both fills a field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.verification_btn, "field 'verificationBtn' and method 'onViewClicked'");
    target.verificationBtn = Utils.castView(view, R.id.verification_btn, "field 'verificationBtn'", Button.class);
    verificationBtnView = view;
    // The listener debounces rapid repeat clicks, and all three clickable views share
    // onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soundcode, "field 'tvSoundcode' and method 'onViewClicked'");
    target.tvSoundcode = Utils.castView(view, R.id.tv_soundcode, "field 'tvSoundcode'", TextView.class);
    tvSoundcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.voiceLinear = Utils.findRequiredViewAsType(source, R.id.voice_linear, "field 'voiceLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteAndForgetActivity target = this.activity;
    // A second unbind fails loudly here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.toolbar = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etVerificationcode = null;
    target.verificationBtn = null;
    target.tvSoundcode = null;
    target.btnConfirm = null;
    target.voiceLinear = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity.
    verificationBtnView.setOnClickListener(null);
    verificationBtnView = null;
    tvSoundcodeView.setOnClickListener(null);
    tvSoundcodeView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
