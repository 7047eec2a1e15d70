/*
 * Binds a SelfServiceActivity's title bar views, RecyclerView and next button from its inflated
 * layout with Butterknife. Debounced clicks on the next button go to the activity's no-argument
 * onViewClicked. unbind nulls those fields, detaches the listener, and throws if called a second
 * time.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;

public class SelfServiceActivity_ViewBinding implements Unbinder {

    public SelfServiceActivity target;

    /**
     * Held here so unbind can still detach the listener once target.btnNext has been nulled.
     */
    public View btnNextView;

    @UiThread
    public SelfServiceActivity_ViewBinding(final SelfServiceActivity target, View source) {
        this.target = target;
        View view;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // Looked up untyped first because the same View receives both the cast field assignment
        // and the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // No view argument is passed because this is the only clickable view bound here.
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SelfServiceActivity target = this.target;
        // A null target means unbind has already run, so a repeat call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.recyclerview = null;
        target.btnNext = null;

        // Clearing the listener drops the anonymous listener's captured reference to the activity.
        btnNextView.setOnClickListener(null);
        btnNextView = null;

    }
}
