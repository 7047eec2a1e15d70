/*
 * Binds DownloadCompletesFragment's fields to the views with matching ids inside a given root
 * view, as a ButterKnife Unbinder. The constructor looks up each required view and casts it to its
 * field's type. It also routes clicks on the check-all and delete buttons to the fragment's single
 * onViewClicked method. unbind undoes all of this once: it clears the fields and detaches both
 * listeners.
 */
package com.cyvetix.youcaiwx.module.course.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadCompletesFragment_ViewBinding implements Unbinder {
  public DownloadCompletesFragment target;

  /**
   * The two button views are kept here so that unbind can remove their click listeners after the
   * fragment's own fields are cleared.
   */
  public View btnCheckAllView;
  public View btnDeleteView;

  @UiThread
  public DownloadCompletesFragment_ViewBinding(final DownloadCompletesFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.sdcardTotalSpace = Utils.findRequiredViewAsType(source, R.id.sdcard_total_space, "field 'sdcardTotalSpace'", TextView.class);
    target.sdcardResidueSpace = Utils.findRequiredViewAsType(source, R.id.sdcard_residue_space, "field 'sdcardResidueSpace'", TextView.class);
    target.linearSdcardSpace = Utils.findRequiredViewAsType(source, R.id.linear_sdcard_space, "field 'linearSdcardSpace'", LinearLayout.class);
    // A required lookup fails with this description if the id is missing from source. The
    // description names both the field and the click method bound to this view.
    view = Utils.findRequiredView(source, R.id.btn_check_all, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = Utils.castView(view, R.id.btn_check_all, "field 'btnCheckAll'", Button.class);
    btnCheckAllView = view;
    // The debouncing listener drops repeated taps that arrive before it resets, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linearEdittor = Utils.findRequiredViewAsType(source, R.id.linear_edittor, "field 'linearEdittor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompletesFragment target = this.target;
    // A second unbind throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.loadinglayout = null;
    target.sdcardTotalSpace = null;
    target.sdcardResidueSpace = null;
    target.linearSdcardSpace = null;
    target.btnCheckAll = null;
    target.btnDelete = null;
    target.linearEdittor = null;

    // The listeners are removed through the stored views because the fragment's button fields were
    // already set to null above.
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
