/*
 * Looks up the order-detail screen's views in the given root view, assigns them to the activity's
 * fields, and sends clicks on five of them to the activity's one onViewClicked(View) handler. The
 * constructor must finish, on the UI thread, before the activity reads any bound field. The five
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after it clears the activity's references. unbind works once; the cleared target makes any later
 * call throw.
 */
package com.cyvetix.youcaiwx.module.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NiceImageView;

public class MineOrderFormDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public MineOrderFormDetailActivity target;

    /**
     * Raw references to the five clickable views, kept here because the activity's typed fields
     * are cleared before the listeners are removed in unbind.
     */
    public View orderServiceView;
    public View orderCancelView;
    public View orderInvoiceView;
    public View orderPayView;
    public View orderEditView;

    @UiThread
    public MineOrderFormDetailActivity_ViewBinding(MineOrderFormDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails at once if the id is absent from the layout or has the wrong
        // view type, rather than leaving a null field to fail later.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
        target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
        target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", RelativeLayout.class);
        target.itemCourseImage = Utils.findRequiredViewAsType(source, R.id.item_course_image, "field 'itemCourseImage'", NiceImageView.class);
        target.itemCourseTitle = Utils.findRequiredViewAsType(source, R.id.item_course_title, "field 'itemCourseTitle'", TextView.class);
        target.itemCourseTeacher = Utils.findRequiredViewAsType(source, R.id.item_course_teacher, "field 'itemCourseTeacher'", TextView.class);
        target.itemCourseTime = Utils.findRequiredViewAsType(source, R.id.item_course_time, "field 'itemCourseTime'", TextView.class);
        target.itemCourseEffective = Utils.findRequiredViewAsType(source, R.id.item_course_effective, "field 'itemCourseEffective'", TextView.class);
        target.orderCoursePrice = Utils.findRequiredViewAsType(source, R.id.order_course_price, "field 'orderCoursePrice'", TextView.class);
        target.orderPreferentialPrice = Utils.findRequiredViewAsType(source, R.id.order_preferential_price, "field 'orderPreferentialPrice'", TextView.class);
        target.orderRealPrice = Utils.findRequiredViewAsType(source, R.id.order_real_price, "field 'orderRealPrice'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
        // Scratch variable reused for each clickable view: find it once, cast it into the
        // activity's field, store it, then attach the listener.
        View view;
        // The description names both the field and the handler, so an error for a missing id tells
        // which binding needed it.
        view = Utils.findRequiredView(source, R.id.order_service, "field 'orderService' and method 'onViewClicked'");
        target.orderService = Utils.castView(view, R.id.order_service, "field 'orderService'", TextView.class);
        orderServiceView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a fast double tap reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through, so the shared handler must tell the five
                // views apart, presumably by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_cancel, "field 'orderCancel' and method 'onViewClicked'");
        target.orderCancel = Utils.castView(view, R.id.order_cancel, "field 'orderCancel'", TextView.class);
        orderCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound without a listener, so unbind only clears this field and has no listener to
        // remove.
        target.orderSuccess = Utils.findRequiredViewAsType(source, R.id.order_success, "field 'orderSuccess'", TextView.class);
        view = Utils.findRequiredView(source, R.id.order_invoice, "field 'orderInvoice' and method 'onViewClicked'");
        target.orderInvoice = Utils.castView(view, R.id.order_invoice, "field 'orderInvoice'", TextView.class);
        orderInvoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
        // Cast to RoundTextView rather than TextView; the activity field must have that type or
        // the cast check fails.
        target.orderPay = Utils.castView(view, R.id.order_pay, "field 'orderPay'", RoundTextView.class);
        orderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        // Bound as a plain View with no type check, like showline below.
        target.holderView = Utils.findRequiredView(source, R.id.holder_view, "field 'holderView'");
        view = Utils.findRequiredView(source, R.id.order_edit, "field 'orderEdit' and method 'onViewClicked'");
        target.orderEdit = Utils.castView(view, R.id.order_edit, "field 'orderEdit'", TextView.class);
        orderEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
        target.linearHolder = Utils.findRequiredViewAsType(source, R.id.linear_holder, "field 'linearHolder'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineOrderFormDetailActivity target = this.target;
        // The target doubles as the bound flag: null means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails at the check above even
        // if this call stops partway.
        this.target = null;

        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.addressName = null;
        target.addressPhone = null;
        target.addressContent = null;
        target.linearAddress = null;
        target.itemCourseImage = null;
        target.itemCourseTitle = null;
        target.itemCourseTeacher = null;
        target.itemCourseTime = null;
        target.itemCourseEffective = null;
        target.orderCoursePrice = null;
        target.orderPreferentialPrice = null;
        target.orderRealPrice = null;
        target.orderNumber = null;
        target.orderTime = null;
        target.orderService = null;
        target.orderCancel = null;
        target.orderSuccess = null;
        target.orderInvoice = null;
        target.orderPay = null;
        target.loadinglayout = null;
        target.holderView = null;
        target.orderEdit = null;
        target.showline = null;
        target.linearHolder = null;

        // Each stored view was set in the constructor, so none is null here; dropping the listener
        // and the reference stops the detached views from holding the activity through the
        // anonymous listener.
        orderServiceView.setOnClickListener(null);
        orderServiceView = null;
        orderCancelView.setOnClickListener(null);
        orderCancelView = null;
        orderInvoiceView.setOnClickListener(null);
        orderInvoiceView = null;
        orderPayView.setOnClickListener(null);
        orderPayView = null;
        orderEditView.setOnClickListener(null);
        orderEditView = null;
    }
}
