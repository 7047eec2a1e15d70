/*
 * Looks up the views of a CommodityExchangeActivity inside a given root view, stores them in the
 * activity's fields, and sends clicks on btn_next to the activity's onViewClicked. The constructor
 * does all of this binding. Calling unbind later clears those fields and the click listener, and
 * it can be called only once.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommodityExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  public CommodityExchangeActivity target;

  /**
   * Kept separately so unbind can still detach the click listener after the activity's btnNext
   * field has been nulled.
   */
  public View viewBtnNext;

  @UiThread
  public CommodityExchangeActivity_ViewBinding(final CommodityExchangeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is not of the given class.
    // The quoted text names the field in that error.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.imageProduct = Utils.findRequiredViewAsType(source, R.id.image_product, "field 'imageProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvIntegralprice = Utils.findRequiredViewAsType(source, R.id.tv_integralprice, "field 'tvIntegralprice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    // Found as a plain View first so one reference can be cast into the field, stored for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundTextView.class);
    viewBtnNext = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.linearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linearCoupon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityExchangeActivity target = this.target;
    // A second unbind fails here rather than repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.imageProduct = null;
    target.tvProductName = null;
    target.tvIntegralprice = null;
    target.tvIntroduce = null;
    target.btnNext = null;
    target.loadinglayout = null;
    target.linearCoupon = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
