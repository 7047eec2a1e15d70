/*
 * Binds the views of a personnel-settings screen into fields of a PersonnelSettingActivity and
 * routes clicks on six of them to its onViewClicked method. The constructor looks up each view by
 * id in the given source view and stores it on the activity. Views that take clicks are also kept
 * in this object so that unbind can later detach their listeners. The constructor must run before
 * the activity reads those fields. unbind must run at most once.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonnelSettingActivity_ViewBinding implements Unbinder {
  public PersonnelSettingActivity target;

  /**
   * Holds the raw views that carry click listeners. unbind needs them to detach the listeners
   * after the activity's own fields have been cleared.
   */
  public View btnUserIconView;

  public View btnUserNicknameView;

  public View radiobtnManView;

  public View radiobtnWomanView;

  public View btnUserAddressView;

  public View btnPhoneView;

  @UiThread
  public PersonnelSettingActivity_ViewBinding(final PersonnelSettingActivity target, View source) {
    this.target = target;

    // Reused as a scratch slot for each clickable view between lookup, cast and listener
    // registration.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text only names the field in that error message.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    // Lookup and cast are split here because the uncast view is also needed for the listener and
    // for btnUserIconView.
    view = Utils.findRequiredView(source, R.id.btn_user_icon, "field 'btnUserIcon' and method 'onViewClicked'");
    target.btnUserIcon = Utils.castView(view, R.id.btn_user_icon, "field 'btnUserIcon'", LinearLayout.class);
    btnUserIconView = view;
    // The debouncing listener drops clicks that come in quick succession. Every clickable view
    // calls the same onViewClicked, so that method must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_nickname, "field 'btnUserNickname' and method 'onViewClicked'");
    target.btnUserNickname = Utils.castView(view, R.id.btn_user_nickname, "field 'btnUserNickname'", LinearLayout.class);
    btnUserNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    // The two radio buttons get plain click listeners rather than a checked-change listener. This
    // means onViewClicked fires on each tap, even one that re-selects the already checked button.
    view = Utils.findRequiredView(source, R.id.radiobtn_man, "field 'radiobtnMan' and method 'onViewClicked'");
    target.radiobtnMan = Utils.castView(view, R.id.radiobtn_man, "field 'radiobtnMan'", RadioButton.class);
    radiobtnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobtn_woman, "field 'radiobtnWoman' and method 'onViewClicked'");
    target.radiobtnWoman = Utils.castView(view, R.id.radiobtn_woman, "field 'radiobtnWoman'", RadioButton.class);
    radiobtnWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    // The radio group is bound only as a field, with no listener, so unbind just nulls it.
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_user_address, "field 'btnUserAddress' and method 'onViewClicked'");
    target.btnUserAddress = Utils.castView(view, R.id.btn_user_address, "field 'btnUserAddress'", LinearLayout.class);
    btnUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onViewClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", LinearLayout.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be reached below.
    PersonnelSettingActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it drop its references to the view hierarchy.
    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.userIcon = null;
    target.btnUserIcon = null;
    target.userNickname = null;
    target.btnUserNickname = null;
    target.radiobtnMan = null;
    target.radiobtnWoman = null;
    target.radiogroup = null;
    target.userPhone = null;
    target.btnUserAddress = null;
    target.btnPhone = null;

    // Each anonymous listener captures target. Removing the listeners breaks the link from the
    // views back to the activity.
    btnUserIconView.setOnClickListener(null);
    btnUserIconView = null;
    btnUserNicknameView.setOnClickListener(null);
    btnUserNicknameView = null;
    radiobtnManView.setOnClickListener(null);
    radiobtnManView = null;
    radiobtnWomanView.setOnClickListener(null);
    radiobtnWomanView = null;
    btnUserAddressView.setOnClickListener(null);
    btnUserAddressView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
  }
}
