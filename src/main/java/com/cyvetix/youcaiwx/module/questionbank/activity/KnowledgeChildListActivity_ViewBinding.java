/*
 * Binds the views of a KnowledgeChildListActivity layout into the activity's fields and routes
 * clicks on its two buttons to the activity's onViewClicked(View). The constructor looks up each
 * view by id from the given root and fails if a required view is missing or has the wrong type.
 * unbind() clears those fields and the listeners, and it may run only once per binding.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 类描述：知识点子列表界面的视图绑定
 */

public class KnowledgeChildListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  public KnowledgeChildListActivity target;

  /**
   * Keeps the button as a plain View so unbind can remove its listener after the activity's button
   * field has been set to null.
   */
  public View lookAnalysisView;

  public View exerciseView;

  @UiThread
  public KnowledgeChildListActivity_ViewBinding(KnowledgeChildListActivity target, View source) {
    this.target = target;

    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    // The view is looked up once and the same reference is used for the typed field and the
    // listener; the description names both so a lookup error points at each use.
    View view = Utils.findRequiredView(source, R.id.btn_look_analysis, "field 'btnLookAnalysis' and method 'onViewClicked'");
    target.btnLookAnalysis = Utils.castView(view, R.id.btn_look_analysis, "field 'btnLookAnalysis'", Button.class);
    lookAnalysisView = view;
    // The debouncing listener ignores a further click that arrives before the previous one is
    // handled, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on, so this one activity method serves both buttons.
        target.onViewClicked(view);
      }
    });
    // The same local is reused for the second button, which is wired the same way as the first.
    view = Utils.findRequiredView(source, R.id.btn_exercise, "field 'btnExercise' and method 'onViewClicked'");
    target.btnExercise = Utils.castView(view, R.id.btn_exercise, "field 'btnExercise'", Button.class);
    exerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.holderLinearlayout = Utils.findRequiredViewAsType(source, R.id.holder_linearlayout, "field 'holderLinearlayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then cleared before any other work, so a second call
    // reaches the null check and throws instead of clearing twice.
    KnowledgeChildListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.listView = null;
    target.loadinglayout = null;
    target.btnLookAnalysis = null;
    target.btnExercise = null;
    target.holderLinearlayout = null;

    // Removing the listeners stops the buttons from keeping a reference to the activity through
    // this binding.
    lookAnalysisView.setOnClickListener(null);
    lookAnalysisView = null;
    exerciseView.setOnClickListener(null);
    exerciseView = null;
  }
}
