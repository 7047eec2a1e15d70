/*
 * Copies views from an inflated layout into the course-directory activity's fields and later
 * clears them. The constructor looks up the title bar, course name and teacher name labels, the
 * expandable list and the loading layout by resource id. Each lookup goes into an activity field.
 * `unbind` reverses this once by nulling every one of those fields.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class CourseCollectionDirActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until `unbind`; a null value marks the binding as already cleared.
   */
  public CourseCollectionDirActivity target;

  @UiThread
  public CourseCollectionDirActivity_ViewBinding(CourseCollectionDirActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type fails binding, with the
    // quoted field name in the error message.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.courseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'courseName'", TextView.class);
    target.courseTeacherName = Utils.findRequiredViewAsType(source, R.id.course_teacherName, "field 'courseTeacherName'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ExpandableListView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCollectionDirActivity target = this.target;
    // Reading the field into a local and nulling it before clearing makes a second `unbind` call
    // throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping view references after unbinding.
    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.courseName = null;
    target.courseTeacherName = null;
    target.listView = null;
    target.loadinglayout = null;
  }
}
