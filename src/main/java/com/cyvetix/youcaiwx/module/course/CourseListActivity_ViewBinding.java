/*
 * Binds six views of the course list screen: the constructor looks each one up in source by id and
 * stores it in the matching field of target, and ButterKnife's findRequiredViewAsType fails if a
 * view is missing or has the wrong type. unbind then drops the target reference and nulls those
 * fields again.
 */
package com.cyvetix.youcaiwx.module.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.Utils;

public class CourseListActivity_ViewBinding implements Unbinder {
    public CourseListActivity target;

    @UiThread
    public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
        this.target = target;

        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseListActivity target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so the binding no longer holds the activity
        // once unbind returns.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.tablayout = null;
        target.viewpager = null;
        target.loadinglayout = null;
    }
}
