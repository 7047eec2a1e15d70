/*
 * Binds the order-confirmation screen of a CommitOrderActivity to the views under a given root,
 * filling the activity's fields and sending clicks on five of those views to its onViewClicked
 * method. The constructor looks up every view by id, checks its type, and attaches the click
 * listeners. The five clickable views are also kept in this object's own fields so unbind can
 * detach their listeners later. unbind clears every bound field on the activity and drops the
 * activity reference, so it works only once per binding.
 */
package com.cyvetix.youcaiwx.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommitOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind treats a null here as the sign that the bindings were
     * already cleared.
     */
    public CommitOrderActivity target;

    /**
     * These five fields hold the views that got click listeners, so unbind can still reach them
     * after the activity's own fields have been set to null.
     */
    public View view2131230862;
    public View view2131230880;
    public View view2131230894;
    public View view2131230908;
    public View view2131230902;

    @UiThread
    public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
        this.target = target;

        // Reused for each of the five views that need both an activity field and a click listener.
        View view;
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        // Kept as a plain View, so no type check is made for it.
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.textAddAddress = Utils.findRequiredViewAsType(source, R.id.text_add_address, "field 'textAddAddress'", TextView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
        // The message names both the field and the method because one lookup serves both; castView
        // then checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
        target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", LinearLayout.class);
        // Saved before the listener is set so unbind can later remove that same listener.
        view2131230862 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click has
        // not yet been re-enabled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five listeners call the same method and pass the clicked view, so
                // onViewClicked has to tell the buttons apart from that view.
                target.onViewClicked(clickedView);
            }
        });
        target.courseImage = Utils.findRequiredViewAsType(source, R.id.course_image, "field 'courseImage'", ImageView.class);
        target.courseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'courseTitle'", TextView.class);
        target.courseTeacher = Utils.findRequiredViewAsType(source, R.id.course_teacher, "field 'courseTeacher'", TextView.class);
        target.courseEndtime = Utils.findRequiredViewAsType(source, R.id.course_endtime, "field 'courseEndtime'", TextView.class);
        target.couponCount = Utils.findRequiredViewAsType(source, R.id.coupon_count, "field 'couponCount'", TextView.class);
        target.couponDes = Utils.findRequiredViewAsType(source, R.id.coupon_des, "field 'couponDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_coupons, "field 'btnCoupons' and method 'onViewClicked'");
        target.btnCoupons = Utils.castView(view, R.id.btn_coupons, "field 'btnCoupons'", LinearLayout.class);
        view2131230880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.invoiceContent = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'invoiceContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_invoice, "field 'btnInvoice' and method 'onViewClicked'");
        target.btnInvoice = Utils.castView(view, R.id.btn_invoice, "field 'btnInvoice'", LinearLayout.class);
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
        target.textDiscountsprice = Utils.findRequiredViewAsType(source, R.id.text_discountsprice, "field 'textDiscountsprice'", TextView.class);
        target.textFinalprice = Utils.findRequiredViewAsType(source, R.id.text_finalprice, "field 'textFinalprice'", TextView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_paynotice, "field 'btnPaynotice' and method 'onViewClicked'");
        // Unlike the other clickable views, this one is bound as a TextView, so the activity field
        // must accept that type.
        target.btnPaynotice = Utils.castView(view, R.id.btn_paynotice, "field 'btnPaynotice'", TextView.class);
        view2131230908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last clickable view; the same find, cast, store and listen order is used as for the
        // four above.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131230902 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    }

    /**
     * CallSuper means any subclass that overrides unbind must still call this version so the
     * fields and listeners are cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommitOrderActivity target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the one-shot check above holds even if a later step fails.
        this.target = null;

        // Setting each view field to null lets the activity stop holding its views once they are
        // unbound.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.showline = null;
        target.textAddAddress = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressContent = null;
        target.btnAddress = null;
        target.courseImage = null;
        target.courseTitle = null;
        target.courseTeacher = null;
        target.courseEndtime = null;
        target.couponCount = null;
        target.couponDes = null;
        target.btnCoupons = null;
        target.invoiceContent = null;
        target.btnInvoice = null;
        target.textPrice = null;
        target.textDiscountsprice = null;
        target.textFinalprice = null;
        target.checkbox = null;
        target.btnPaynotice = null;
        target.btnNext = null;
        target.loadinglayout = null;

        // Each listener is removed through the saved view and then the reference is dropped, so no
        // view keeps a listener that calls back into the unbound activity.
        view2131230862.setOnClickListener(null);
        view2131230862 = null;
        view2131230880.setOnClickListener(null);
        view2131230880 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
        view2131230908.setOnClickListener(null);
        view2131230908 = null;
        view2131230902.setOnClickListener(null);
        view2131230902 = null;
    }
}
