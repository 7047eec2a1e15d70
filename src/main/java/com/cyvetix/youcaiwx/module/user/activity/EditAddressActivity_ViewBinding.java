/*
 * Binds the address-editing activity's form views into its fields and routes clicks on the title
 * bar's right text and the delete button to the activity's `onViewClicked`. Those two clickable
 * views are kept in fields of this binding, so `unbind` can later detach their listeners. The
 * constructor must run before `unbind`, and `unbind` may be called only once; a second call
 * throws.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.SwitchView;

public class EditAddressActivity_ViewBinding implements Unbinder {
  public EditAddressActivity target;

  /**
   * Kept only so `unbind` can remove the click listener attached to this view.
   */
  public View rightTitleView;

  public View btnDeleteView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    // The view is fetched untyped first, because the same instance both fills the typed field and
    // receives the listener; the message names both uses.
    view = Utils.findRequiredView(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle' and method 'onViewClicked'");
    target.titlebarRighttitle = Utils.castView(view, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    rightTitleView = view;
    // The debouncing listener filters rapid repeat clicks before calling `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View most) {
        // Both listeners call the same `onViewClicked`, so the activity must tell them apart by
        // the view passed in.
        target.onViewClicked(most);
      }
    });
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.btnSwitch = Utils.findRequiredViewAsType(source, R.id.btn_switch, "field 'btnSwitch'", SwitchView.class);
    // Same two-step lookup as the right title: one view serves as the `btnDelete` field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View most) {
        target.onViewClicked(most);
      }
    });
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A null target means `unbind` already ran, so the guard rejects repeated unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.editName = null;
    target.editPhone = null;
    target.editAddress = null;
    target.btnSwitch = null;
    target.btnDelete = null;
    target.linearDelete = null;

    // Clearing the listeners matters because each anonymous listener captures the activity; this
    // works even after the activity fields are nulled because the binding kept its own view
    // references.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
