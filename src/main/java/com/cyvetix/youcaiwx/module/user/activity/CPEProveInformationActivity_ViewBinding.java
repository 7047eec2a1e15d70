/*
 * Binds the activity's views in the Butter Knife style. On construction it finds the title bar,
 * toolbar, a divider view and three edit fields in the given root view and assigns them to the
 * activity's fields. Clicks on the right title are routed to the activity's onViewClicked. unbind
 * reverses this once: it clears every field it set and detaches the click listener, and a second
 * call throws.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CPEProveInformationActivity_ViewBinding implements Unbinder {
  public CPEProveInformationActivity activity;

  /**
   * Holds the right-title view so that unbind can still remove its click listener after the
   * activity's field for that view has been nulled.
   */
  public View titlebarRightView;

  @UiThread
  public CPEProveInformationActivity_ViewBinding(CPEProveInformationActivity activity, View view) {
    this.activity = activity;

    activity.titlebarMidtitle = Utils.findRequiredViewAsType(view, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    // The right title is looked up once and used for both the typed field and the listener. The
    // description string names that field and method and appears in the error raised when the id
    // is missing.
    View view1 = Utils.findRequiredView(view, R.id.titlebar_righttitle, "field 'titlebarRighttitle' and method 'onViewClicked'");
    activity.titlebarRighttitle = Utils.castView(view1, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    titlebarRightView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onViewClicked();
      }
    });
    activity.titlebarToolbar = Utils.findRequiredViewAsType(view, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    activity.showline = Utils.findRequiredView(view, R.id.editp_showline, "field 'showline'");
    activity.editName = Utils.findRequiredViewAsType(view, R.id.editcpe_name, "field 'editName'", EditText.class);
    activity.editIdnumber = Utils.findRequiredViewAsType(view, R.id.editcpe_idnumber, "field 'editIdnumber'", EditText.class);
    activity.editVip = Utils.findRequiredViewAsType(view, R.id.editcpe_vip, "field 'editVip'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPEProveInformationActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeat call fails instead of passing
    // silently.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titlebarMidtitle = null;
    activity.titlebarRighttitle = null;
    activity.titlebarToolbar = null;
    activity.showline = null;
    activity.editName = null;
    activity.editIdnumber = null;
    activity.editVip = null;

    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
  }
}
