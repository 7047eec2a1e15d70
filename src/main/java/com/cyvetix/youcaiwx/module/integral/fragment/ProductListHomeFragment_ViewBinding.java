/*
 * Copies six views out of an inflated layout into the matching fields of a
 * ProductListHomeFragment, and later clears them so the fragment no longer holds the views. The
 * constructor must run on the UI thread after the layout exists, and unbind may run only once per
 * binding.
 */
package com.cyvetix.youcaiwx.module.integral.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.shimmer.ShimmerRecyclerView;

public class ProductListHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind, and null afterwards, which marks this binding as
   * cleared.
   */
  public ProductListHomeFragment target;

  @UiThread
  public ProductListHomeFragment_ViewBinding(ProductListHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so a layout change surfaces here rather than later.
    target.btnCouponCheckall = Utils.findRequiredViewAsType(source, R.id.btn_coupon_checkall, "field 'btnCouponCheckall'", TextView.class);
    target.recyclerviewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon, "field 'recyclerviewCoupon'", ShimmerRecyclerView.class);
    target.btnGoodsCheckall = Utils.findRequiredViewAsType(source, R.id.btn_goods_checkall, "field 'btnGoodsCheckall'", TextView.class);
    target.recyclerviewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods, "field 'recyclerviewGoods'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above.
    this.target = null;

    target.btnCouponCheckall = null;
    target.recyclerviewCoupon = null;
    target.btnGoodsCheckall = null;
    target.recyclerviewGoods = null;
    target.loadinglayout = null;
    target.refreshlayout = null;
  }
}
