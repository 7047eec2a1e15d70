/*
 * Binds the views of an event detail layout into fields of an EventDetailedActivity, and sends
 * clicks on the back, share and next buttons to its onViewClicked method. The constructor looks up
 * each required view by resource id under the given root and casts it to the field's type. It also
 * keeps the three clickable views so unbind can later remove their listeners. unbind clears
 * everything and may run only once per instance.
 */
package com.cyvetix.youcaiwx.module.home.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NoScrollWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailedActivity_ViewBinding implements Unbinder {
  public EventDetailedActivity target;

  /**
   * The three clickable views are held here as well as in target's fields, because unbind nulls
   * target's fields before it removes these listeners.
   */
  public View btnBackView;

  public View btnShareView;

  public View btnNextView;

  @UiThread
  public EventDetailedActivity_ViewBinding(final EventDetailedActivity target, View source) {
    this.target = target;

    View view;
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
    // The view is looked up once as a plain View and then cast, so the listener sits on the same
    // object assigned to target.btnBack.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // All three buttons share target.onViewClicked, which tells them apart by the View passed in;
    // the ButterKnife debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtHavedJoin = Utils.findRequiredViewAsType(source, R.id.txt_haved_join, "field 'txtHavedJoin'", TextView.class);
    target.txtTimeLimit = Utils.findRequiredViewAsType(source, R.id.txt_time_limit, "field 'txtTimeLimit'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field webView is filled from the id properties_content_wb, so renaming either one needs
    // care.
    target.webView = Utils.findRequiredViewAsType(source, R.id.properties_content_wb, "field 'webView'", NoScrollWebView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailedActivity target = this.target;
    // Nulling target right after this check makes a second unbind call throw instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageview = null;
    target.btnBack = null;
    target.btnShare = null;
    target.txtTitle = null;
    target.txtPoint = null;
    target.txtTime = null;
    target.txtPosition = null;
    target.txtHavedJoin = null;
    target.txtTimeLimit = null;
    target.recyclerview = null;
    target.webView = null;
    target.loadinglayout = null;
    target.btnNext = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
