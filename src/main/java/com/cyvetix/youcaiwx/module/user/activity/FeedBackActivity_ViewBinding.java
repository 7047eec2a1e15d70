package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;

import for_.do_.do__2;
import for_.do_.if__2;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  public View view2131230800;

  public View view2131230804;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = if__2.for__4(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = if__2.for__4(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = if__2.for__4(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.askEdittextContent = if__2.for__4(source, R.id.ask_edittext_content, "field 'askEdittextContent'", EditText.class);
    // Each clickable view is fetched once and then cast. The same instance receives both the field
    // and the click listener.
    view = if__2.if__4(source, R.id.ask_checkphoto, "field 'askCheckphoto' and method 'onViewClicked'");
    target.askCheckphoto = if__2.do__5(view, R.id.ask_checkphoto, "field 'askCheckphoto'", Button.class);
    view2131230800 = view;
    // Both buttons call the same onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new do__2() {
      @Override
      public void do__5(View v) {
        target.onViewClicked(v);
      }
    });
    target.askImagelist = if__2.for__4(source, R.id.ask_imagelist, "field 'askImagelist'", RecyclerView.class);
    target.editConnect = if__2.for__4(source, R.id.edit_connect, "field 'editConnect'", EditText.class);
    view = if__2.if__4(source, R.id.ask_submit, "field 'askSubmit' and method 'onViewClicked'");
    target.askSubmit = if__2.do__5(view, R.id.ask_submit, "field 'askSubmit'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new do__2() {
      @Override
      public void do__5(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so any re-entry hits the check above.
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.askEdittextContent = null;
    target.askCheckphoto = null;
    target.askImagelist = null;
    target.editConnect = null;
    target.askSubmit = null;

    // Removing the listeners releases the anonymous handlers that refer to target.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
