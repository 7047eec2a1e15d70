/*
 * Connects a MessageCenterActivity to the views in its inflated layout, in the Butter Knife style.
 * The constructor looks up each required view in the source view, stores it in the activity's
 * fields and routes four click sources to the activity's single onViewClicked method. It also
 * keeps its own references to those four clickable views. unbind reverses all of this, and it can
 * run only once per binding.
 */
package com.cyvetix.youcaiwx.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageCenterActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, so unbind uses it to detect a second call.
     */
    public MessageCenterActivity target;

    /**
     * These four references exist only so unbind can detach the click listeners. The two tab views
     * are kept only here and never reach the activity.
     */
    public View benNoticeView;
    public View benNotifationView;
    public View leftTabView;
    public View rightTabView;

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        this.target = target;

        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.textNoticeContent = Utils.findRequiredViewAsType(source, R.id.text_notice_content, "field 'textNoticeContent'", TextView.class);
        // One lookup serves both the field and the click handler, so a missing view gives an error
        // message naming both uses.
        View view = Utils.findRequiredView(source, R.id.ben_notice, "field 'benNotice' and method 'onViewClicked'");
        target.benNotice = Utils.castView(view, R.id.ben_notice, "field 'benNotice'", LinearLayout.class);
        this.benNoticeView = view;
        // Each of the four listeners forwards the clicked view to the same onViewClicked, so that
        // view is the only thing telling the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textNotificationContent = Utils.findRequiredViewAsType(source, R.id.text_notification_content, "field 'textNotificationContent'", TextView.class);
        // The local view variable is reused for each clickable view after the one before it has
        // been stored and wired.
        view = Utils.findRequiredView(source, R.id.ben_notifation, "field 'benNotifation' and method 'onViewClicked'");
        target.benNotifation = Utils.castView(view, R.id.ben_notifation, "field 'benNotifation'", LinearLayout.class);
        this.benNotifationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab views are bound only for clicks, so they are cast to nothing more specific than
        // View.
        view = Utils.findRequiredView(source, R.id.left_tab, "method 'onViewClicked'");
        this.leftTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_tab, "method 'onViewClicked'");
        this.rightTabView = view;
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
        MessageCenterActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;
        target.textNoticeContent = null;
        target.benNotice = null;
        target.textNotificationContent = null;
        target.benNotifation = null;

        // Clearing each listener drops the anonymous class, which holds the captured activity
        // reference.
        this.benNoticeView.setOnClickListener(null);
        this.benNoticeView = null;
        this.benNotifationView.setOnClickListener(null);
        this.benNotifationView = null;
        this.leftTabView.setOnClickListener(null);
        this.leftTabView = null;
        this.rightTabView.setOnClickListener(null);
        this.rightTabView = null;
    }
}
