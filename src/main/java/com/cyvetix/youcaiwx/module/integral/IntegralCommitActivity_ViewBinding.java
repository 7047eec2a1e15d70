/*
 * Looks up the views of an IntegralCommitActivity layout, stores them in the activity's fields,
 * and sends clicks on three of them to the activity's onViewClicked. unbind later undoes all of
 * this. The constructor finds each view under the given source by id through ButterKnife's Utils.
 * The three clickable views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind works only once: it clears the activity reference before anything else, so a
 * second call throws.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class IntegralCommitActivity_ViewBinding implements Unbinder {

    /**
     * Needed by unbind to reach the activity's view fields. It becomes null after unbind, which is
     * how a repeated unbind is detected.
     */
    public IntegralCommitActivity activity;

    /**
     * The address button, kept only so unbind can remove its click listener. The next two fields
     * serve the same purpose for the pay-notice and next buttons.
     */
    public View view2131230862;

    public View view2131230908;

    public View view2131230902;

    @UiThread
    public IntegralCommitActivity_ViewBinding(final IntegralCommitActivity activity, View source) {
        this.activity = activity;

        View view;
        activity.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        activity.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        activity.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        activity.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        activity.textAddAddress = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'textAddAddress'", TextView.class);
        activity.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        activity.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        activity.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
        // One lookup supplies both the field and the click target. castView then checks that the
        // view really is a LinearLayout before it is assigned.
        view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
        activity.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
        view2131230862 = view;
        // DebouncingOnClickListener ignores clicks on every debounced view until the main thread
        // runs its reset, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three buttons share this handler, and the activity tells them apart by the
                // clicked view it receives.
                activity.onViewClicked(clicked);
            }
        });
        activity.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
        activity.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
        activity.textFinalprice = Utils.findRequiredViewAsType(source, R.id.text_finalprice, "field 'textFinalprice'", TextView.class);
        activity.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_paynotice, "field 'btnPaynotice' and method 'onViewClicked'");
        activity.btnPaynotice = Utils.castView(view, R.id.btn_paynotice, "field 'btnPaynotice'", TextView.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        // The next button is cast to the RoundTextView widget type rather than a plain TextView,
        // so the layout must declare that class.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        activity.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundTextView.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onViewClicked(clicked);
            }
        });
        activity.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        activity.textRmb = Utils.findRequiredViewAsType(source, R.id.text_rmb, "field 'textRmb'", TextView.class);
        activity.itemCouponsMoney = Utils.findRequiredViewAsType(source, R.id.item_coupons_money, "field 'itemCouponsMoney'", TextView.class);
        activity.textDiscount = Utils.findRequiredViewAsType(source, R.id.text_discount, "field 'textDiscount'", TextView.class);
        activity.linearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the activity's fields can still be cleared after this.activity is set
        // to null below.
        IntegralCommitActivity activity = this.activity;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field resets, so even if a reset below fails, a later unbind hits the
        // check above.
        this.activity = null;

        activity.titlebarMidtitle = null;
        activity.titlebarRighttitle = null;
        activity.titlebarToolbar = null;
        activity.showline = null;
        activity.textAddAddress = null;
        activity.addressName = null;
        activity.addressPhone = null;
        activity.addressContent = null;
        activity.btnAddress = null;
        activity.courseImage = null;
        activity.courseTitle = null;
        activity.textFinalprice = null;
        activity.checkbox = null;
        activity.btnPaynotice = null;
        activity.btnNext = null;
        activity.loadinglayout = null;
        activity.textRmb = null;
        activity.itemCouponsMoney = null;
        activity.textDiscount = null;
        activity.linearCoupon = null;

        // Removing each listener first stops the view from holding an anonymous listener that
        // still references the activity. Only then is the stored view dropped.
        view2131230862.setOnClickListener(null);
        view2131230862 = null;

        view2131230908.setOnClickListener(null);
        view2131230908 = null;

        view2131230902.setOnClickListener(null);
        view2131230902 = null;
    }
}
