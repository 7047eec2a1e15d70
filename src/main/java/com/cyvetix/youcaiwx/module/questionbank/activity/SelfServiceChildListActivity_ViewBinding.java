/*
 * Looks up the title bar, list, next button and loading layout of a SelfServiceChildListActivity
 * view tree, stores them in the activity's fields, and sends clicks on the next button to the
 * activity's onViewClicked. The constructor must run on the UI thread once the layout exists.
 * unbind reverses every assignment and may be called only once. nextButtonView keeps the button so
 * unbind can detach its listener.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelfServiceChildListActivity_ViewBinding implements Unbinder {
    public SelfServiceChildListActivity target;

    public View nextButtonView;

    @UiThread
    public SelfServiceChildListActivity_ViewBinding(final SelfServiceChildListActivity target, View source) {
        this.target = target;

        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
        // btn_next is fetched once as a plain View and then cast, so one instance serves both the
        // btnNext field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButtonView = view;
        // Butter Knife's debouncing listener drops repeat clicks that arrive before the previous
        // one is handled, so onViewClicked is not fired twice by a fast double tap.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfServiceChildListActivity target = this.target;
        // A second unbind finds target already null and fails here instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.listView = null;
        target.btnNext = null;
        target.loadinglayout = null;

        // The anonymous listener captures the activity, so removing it stops the button from
        // holding the activity after unbind.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
