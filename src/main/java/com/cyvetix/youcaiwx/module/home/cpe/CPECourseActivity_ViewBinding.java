/*
 * Connects a CPECourseActivity to its inflated layout. The constructor looks up each required view
 * under the given root by id, casts it to the expected widget type and stores it on the activity.
 * It also routes clicks on the classify, sort and screen buttons to the activity's single
 * onViewClicked method. Those three button views are kept in this object's own fields so that
 * unbind can later detach their listeners. unbind is meant to be called once after construction:
 * it clears every view field on the activity and the listeners, and a second call throws.
 */
package com.cyvetix.youcaiwx.module.home.cpe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CPECourseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  public CPECourseActivity target;

  /**
   * Kept only so unbind can remove the click listener, since the activity's own btnClassify field
   * is cleared separately.
   */
  public View viewBtnClassify;

  public View viewBtnSort;

  public View viewBtnScreen;

  /**
   * Must run on the UI thread; source is the root view to search, and a missing id or a view of
   * the wrong type makes the lookup throw rather than leave a field null.
   */
  @UiThread
  public CPECourseActivity_ViewBinding(final CPECourseActivity target, View source) {
    this.target = target;

    View view;
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.txtClassify = Utils.findRequiredViewAsType(source, R.id.txt_classify, "field 'txtClassify'", TextView.class);
    target.imageClassify = Utils.findRequiredViewAsType(source, R.id.image_classify, "field 'imageClassify'", ImageView.class);
    // The description names both the field and the click method, so an error about this id points
    // at both uses of it.
    view = Utils.findRequiredView(source, R.id.btn_classify, "field 'btnClassify' and method 'onViewClicked'");
    target.btnClassify = Utils.castView(view, R.id.btn_classify, "field 'btnClassify'", LinearLayout.class);
    viewBtnClassify = view;
    // A debouncing listener drops a further click that arrives before the previous one has been
    // handled, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three buttons share this handler and pass the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txt_sort, "field 'txtSort'", TextView.class);
    target.imageSort = Utils.findRequiredViewAsType(source, R.id.image_sort, "field 'imageSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_sort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = Utils.castView(view, R.id.btn_sort, "field 'btnSort'", LinearLayout.class);
    viewBtnSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtScreen = Utils.findRequiredViewAsType(source, R.id.txt_screen, "field 'txtScreen'", TextView.class);
    target.imageScreen = Utils.findRequiredViewAsType(source, R.id.image_screen, "field 'imageScreen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_screen, "field 'btnScreen' and method 'onViewClicked'");
    target.btnScreen = Utils.castView(view, R.id.btn_screen, "field 'btnScreen'", LinearLayout.class);
    viewBtnScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CPECourseActivity target = this.target;
    // Fails loudly on a second unbind, because this.target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.showline = null;
    target.recyclerview = null;
    target.loadinglayout = null;
    target.txtClassify = null;
    target.imageClassify = null;
    target.btnClassify = null;
    target.txtSort = null;
    target.imageSort = null;
    target.btnSort = null;
    target.txtScreen = null;
    target.imageScreen = null;
    target.btnScreen = null;
    target.refreshlayout = null;

    // Removing the listeners stops the views holding anonymous listeners that capture the
    // activity.
    viewBtnClassify.setOnClickListener(null);
    viewBtnClassify = null;
    viewBtnSort.setOnClickListener(null);
    viewBtnSort = null;
    viewBtnScreen.setOnClickListener(null);
    viewBtnScreen = null;
  }
}
