/*
 * Connects FeedBackActivity to its layout by looking up each view by id, storing it in the
 * activity's fields and sending clicks on the photo and submit buttons to the activity's
 * onViewClicked. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind clears every field it set and may run only once per binding.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedBackActivity_ViewBinding implements Unbinder {
  public FeedBackActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View view2131230800;

  public View view2131230804;

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that message.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.askEdittextContent = Utils.findRequiredViewAsType(source, R.id.ask_edittext_content, "field 'askEdittextContent'", EditText.class);
    // This is found and cast in two steps because the same view also receives a click listener.
    view = Utils.findRequiredView(source, R.id.ask_checkphoto, "field 'askCheckphoto' and method 'onViewClicked'");
    target.askCheckphoto = Utils.castView(view, R.id.ask_checkphoto, "field 'askCheckphoto'", Button.class);
    view2131230800 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap runs the handler
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons share onViewClicked, which tells them apart by the view passed in.
        target.onViewClicked(v);
      }
    });
    target.askImagelist = Utils.findRequiredViewAsType(source, R.id.ask_imagelist, "field 'askImagelist'", RecyclerView.class);
    target.editConnect = Utils.findRequiredViewAsType(source, R.id.edit_connect, "field 'editConnect'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ask_submit, "field 'askSubmit' and method 'onViewClicked'");
    target.askSubmit = Utils.castView(view, R.id.ask_submit, "field 'askSubmit'", Button.class);
    view2131230804 = view;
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
    FeedBackActivity target = this.target;
    // Calling unbind a second time fails, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.askEdittextContent = null;
    target.askCheckphoto = null;
    target.askImagelist = null;
    target.editConnect = null;
    target.askSubmit = null;

    // Detaching the listeners stops the views from keeping a reference back to the activity.
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
  }
}
