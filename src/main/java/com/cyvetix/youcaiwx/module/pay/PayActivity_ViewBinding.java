/*
 * Binds the pay screen's views from a source view into PayActivity fields and sends clicks on the
 * three payment buttons to the activity's onViewClicked. The constructor does all lookups at once.
 * unbind undoes it: it nulls the activity's fields and detaches the listeners. After that, the
 * binding cannot be reused.
 */
package com.cyvetix.youcaiwx.module.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

public class PayActivity_ViewBinding implements Unbinder {
  public PayActivity target;

  /**
   * These keep the clickable views so unbind can still reach them to remove listeners after the
   * activity's fields have been nulled.
   */
  public View wechatPayView;
  public View alipayView;
  public View jingDongView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;
    // A missing id or a view of the wrong class makes the lookup fail, and the quoted text names
    // the field in the error.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.textOrdernum = Utils.findRequiredViewAsType(source, R.id.text_ordernum, "field 'textOrdernum'", TextView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textPrice'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.btn_wechat_pay, "field 'btnWechatPay' and method 'onViewClicked'");
    target.btnWechatPay = Utils.castView(view, R.id.btn_wechat_pay, "field 'btnWechatPay'", LinearLayout.class);
    wechatPayView = view;
    // The debouncing listener drops repeat taps that arrive before the previous click has been
    // handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler; the clicked view is passed so the activity can
        // tell them apart.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_alipay, "field 'btnAlipay' and method 'onViewClicked'");
    target.btnAlipay = Utils.castView(view, R.id.btn_alipay, "field 'btnAlipay'", LinearLayout.class);
    alipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jing_dong, "field 'btnJingDong' and method 'onViewClicked'");
    target.btnJingDong = Utils.castView(view, R.id.btn_jing_dong, "field 'btnJingDong'", LinearLayout.class);
    jingDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
    target.textOrdernum = null;
    target.textPrice = null;
    target.btnWechatPay = null;
    target.btnAlipay = null;
    target.btnJingDong = null;
    target.loadinglayout = null;

    // Each listener captures the activity, so clearing the listeners drops the views' references
    // to it.
    wechatPayView.setOnClickListener(null);
    wechatPayView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    jingDongView.setOnClickListener(null);
    jingDongView = null;
  }
}
