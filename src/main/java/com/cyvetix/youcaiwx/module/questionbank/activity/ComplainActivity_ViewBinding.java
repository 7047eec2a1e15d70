/*
 * Binds the complaint screen's views to the matching fields of a ComplainActivity and routes taps
 * on the submit button to its onViewClicked method. The constructor looks up each view by id in
 * the source view, and the typed lookups also cast it. Butter Knife fails the binding if a view is
 * missing or has the wrong type. unbind undoes the work: it nulls the fields and detaches the
 * click listener, and it may run only once per binding.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

public class ComplainActivity_ViewBinding implements Unbinder {
    public ComplainActivity target;

    /**
     * Keeps the submit button so that unbind can remove its click listener after the target's
     * fields have been cleared.
     */
    public View view2131230804;

    @UiThread
    public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
        this.target = target;

        View view;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.askEdittextContent = Utils.findRequiredViewAsType(source, R.id.ask_edittext_content, "field 'askEdittextContent'", EditText.class);
        target.textContentnumber = Utils.findRequiredViewAsType(source, R.id.text_contentnumber, "field 'textContentnumber'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        // One lookup serves both the field and the click handler, so the error text for a missing
        // view names both.
        view = Utils.findRequiredView(source, R.id.ask_submit, "field 'askSubmit' and method 'onViewClicked'");
        target.askSubmit = Utils.castView(view, R.id.ask_submit, "field 'askSubmit'", Button.class);
        view2131230804 = view;
        // Butter Knife's debouncing listener drops a click that arrives before the previous one
        // has been handled, so a double tap submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplainActivity target = this.target;
        // target is nulled just below, so a second call to unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;
        target.askEdittextContent = null;
        target.textContentnumber = null;
        target.flowlayout = null;
        target.askSubmit = null;

        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
