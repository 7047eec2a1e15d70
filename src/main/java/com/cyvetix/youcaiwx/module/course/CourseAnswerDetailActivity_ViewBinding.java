/*
 * Wires a CourseAnswerDetailActivity to its layout. The constructor looks up each view by resource
 * id inside source, stores it in the activity's fields, and attaches a click handler to the top
 * row that calls the activity's onViewClicked. unbind reverses this by nulling every field it set
 * and detaching that listener. The calls must run in that order, and unbind only once, because the
 * target reference also serves as the "still bound" flag.
 */
package com.cyvetix.youcaiwx.module.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseAnswerDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public CourseAnswerDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after target.topLinear
   * has already been cleared.
   */
  public View viewTopLinear;

  @UiThread
  public CourseAnswerDetailActivity_ViewBinding(final CourseAnswerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from source or the view is not
    // of the given class. The quoted string names the field in that error.
    target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebar_midtitle, "field 'titlebarMidtitle'", TextView.class);
    target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebar_righttitle, "field 'titlebarRighttitle'", TextView.class);
    target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebar_toolbar, "field 'titlebarToolbar'", Toolbar.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.answerUsericon = Utils.findRequiredViewAsType(source, R.id.answer_usericon, "field 'answerUsericon'", CircleImageView.class);
    target.answerUsernickname = Utils.findRequiredViewAsType(source, R.id.answer_usernickname, "field 'answerUsernickname'", TextView.class);
    target.answerUserquestion = Utils.findRequiredViewAsType(source, R.id.answer_userquestion, "field 'answerUserquestion'", TextView.class);
    target.answerUserimagelist = Utils.findRequiredViewAsType(source, R.id.answer_userimagelist, "field 'answerUserimagelist'", RecyclerView.class);
    target.answerQuestionSectionname = Utils.findRequiredViewAsType(source, R.id.answer_question_sectionname, "field 'answerQuestionSectionname'", RoundTextView.class);
    target.answerQuestionCreatetime = Utils.findRequiredViewAsType(source, R.id.answer_question_createtime, "field 'answerQuestionCreatetime'", TextView.class);
    target.answerTeachericon = Utils.findRequiredViewAsType(source, R.id.answer_teachericon, "field 'answerTeachericon'", CircleImageView.class);
    target.answerTeachernickname = Utils.findRequiredViewAsType(source, R.id.answer_teachernickname, "field 'answerTeachernickname'", TextView.class);
    target.answerQuestionReplytime = Utils.findRequiredViewAsType(source, R.id.answer_question_replytime, "field 'answerQuestionReplytime'", TextView.class);
    target.answerTeacherreply = Utils.findRequiredViewAsType(source, R.id.answer_teacherreply, "field 'answerTeacherreply'", TextView.class);
    target.answerTeacherimagelist = Utils.findRequiredViewAsType(source, R.id.answer_teacherimagelist, "field 'answerTeacherimagelist'", RecyclerView.class);
    target.answerTeacherLinear = Utils.findRequiredViewAsType(source, R.id.answer_teacher_linear, "field 'answerTeacherLinear'", LinearLayout.class);
    target.answerTeacherreplystatus = Utils.findRequiredViewAsType(source, R.id.answer_teacherreplystatus, "field 'answerTeacherreplystatus'", TextView.class);
    target.answerVideoname = Utils.findRequiredViewAsType(source, R.id.answer_videoname, "field 'answerVideoname'", TextView.class);
    // The top row is fetched untyped first so that one view reference serves both the typed field
    // and the listener. The description names the method too, because a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.top_linear, "field 'topLinear' and method 'onViewClicked'");
    target.topLinear = Utils.castView(view, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    viewTopLinear = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // showline is stored as a plain View with no cast, so any view type in the layout is accepted.
    target.showline = Utils.findRequiredView(source, R.id.showline, "field 'showline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerDetailActivity target = this.target;
    // Throwing here makes a second unbind an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binding stops holding the activity.
    this.target = null;

    target.titlebarMidtitle = null;
    target.titlebarRighttitle = null;
    target.titlebarToolbar = null;
    target.refreshlayout = null;
    target.loadinglayout = null;
    target.answerUsericon = null;
    target.answerUsernickname = null;
    target.answerUserquestion = null;
    target.answerUserimagelist = null;
    target.answerQuestionSectionname = null;
    target.answerQuestionCreatetime = null;
    target.answerTeachericon = null;
    target.answerTeachernickname = null;
    target.answerQuestionReplytime = null;
    target.answerTeacherreply = null;
    target.answerTeacherimagelist = null;
    target.answerTeacherLinear = null;
    target.answerTeacherreplystatus = null;
    target.answerVideoname = null;
    target.topLinear = null;
    target.showline = null;

    // Removing the listener drops the anonymous handler that captured target, so the view no
    // longer keeps the activity reachable.
    viewTopLinear.setOnClickListener(null);
    viewTopLinear = null;
  }
}
