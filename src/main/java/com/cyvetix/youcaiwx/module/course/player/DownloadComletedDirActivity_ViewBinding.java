/*
 * Binds the views of a course-download directory screen to the fields of a
 * DownloadComletedDirActivity and routes clicks on three of them to its onViewClicked method. The
 * constructor looks up each view by id in the given source view, casts it and stores it in the
 * activity. It keeps its own reference to each clickable view so unbind can later detach their
 * listeners. unbind reverses the binding and may be called only once per instance.
 */
package com.cyvetix.youcaiwx.module.course.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class DownloadComletedDirActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public DownloadComletedDirActivity target;

  /**
   * The clickable views are kept here, not only on the activity, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  public View btnDeleteView;

  public View titlebarRighttitleView;

  public View btnCheckAllView;

  @UiThread
  public DownloadComletedDirActivity_ViewBinding(final DownloadComletedDirActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, using the quoted
    // description in the error message.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle' and method 'onViewClicked'");
    target.titlebarRighttitle = Utils.castView(view, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    titlebarRighttitleView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so onViewClicked
    // runs once per tap; the clicked view v is passed on, letting one handler serve the title-bar
    // text and both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.courseName, "field 'courseName'", TextView.class);
    target.courseTeacherName = Utils.findRequiredViewAsType(source, R.id.courseTeacherName, "field 'courseTeacherName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btnCheckAll, "field 'btnCheckAll' and method 'onViewClicked'");
    target.btnCheckAll = Utils.castView(view, R.id.btnCheckAll, "field 'btnCheckAll'", Button.class);
    btnCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linearEdittor = Utils.findRequiredViewAsType(source, R.id.linearEdittor, "field 'linearEdittor'", LinearLayout.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadComletedDirActivity target = this.target;
    // The check reads the saved target before it is nulled below, so a repeated unbind fails here
    // instead of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.courseName = null;
    target.courseTeacherName = null;
    target.listView = null;
    target.btnCheckAll = null;
    target.btnDelete = null;
    target.linearEdittor = null;
    target.loadinglayout = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable after unbind.
    titlebarRighttitleView.setOnClickListener(null);
    titlebarRighttitleView = null;
    btnCheckAllView.setOnClickListener(null);
    btnCheckAllView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
