/*
 * Binds the views of the question-answer detail screen to the activity's fields and clears them
 * again. The constructor looks up each view in source by its id, casts it, and stores it in the
 * matching activity field. The top linear layout also gets a click listener that forwards to
 * target.onViewClicked(). unbind nulls those fields and detaches the listener, and it throws if
 * called a second time.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuestionAnswerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public QuestionAnswerDetailActivity target;
    /**
     * Kept apart from target.topLinear so unbind can still remove the click listener after the
     * activity's field has been nulled.
     */
    public View topLinearView;

    @UiThread
    public QuestionAnswerDetailActivity_ViewBinding(QuestionAnswerDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view has another type, so a layout mismatch shows up at bind time rather than as
        // a later null.
        target.titlebarMidtitle = Utils.findRequiredViewAsType(source, R.id.titlebarMidtitle, "field 'titlebarMidtitle'", TextView.class);
        target.titlebarRighttitle = Utils.findRequiredViewAsType(source, R.id.titlebarRighttitle, "field 'titlebarRighttitle'", TextView.class);
        target.titlebarToolbar = Utils.findRequiredViewAsType(source, R.id.titlebarToolbar, "field 'titlebarToolbar'", Toolbar.class);
        target.answerVideoname = Utils.findRequiredViewAsType(source, R.id.answerVideoname, "field 'answerVideoname'", TextView.class);
        target.answerUsericon = Utils.findRequiredViewAsType(source, R.id.answerUsericon, "field 'answerUsericon'", CircleImageView.class);
        target.answerUsernickname = Utils.findRequiredViewAsType(source, R.id.answerUsernickname, "field 'answerUsernickname'", TextView.class);
        target.answerQuestionCreatetime = Utils.findRequiredViewAsType(source, R.id.answerQuestionCreatetime, "field 'answerQuestionCreatetime'", TextView.class);
        target.answerTeacherreplystatus = Utils.findRequiredViewAsType(source, R.id.answerTeacherreplystatus, "field 'answerTeacherreplystatus'", TextView.class);
        target.answerUserquestion = Utils.findRequiredViewAsType(source, R.id.answerUserquestion, "field 'answerUserquestion'", TextView.class);
        target.answerUserimagelist = Utils.findRequiredViewAsType(source, R.id.answerUserimagelist, "field 'answerUserimagelist'", RecyclerView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.answerTeachericon = Utils.findRequiredViewAsType(source, R.id.answerTeachericon, "field 'answerTeachericon'", CircleImageView.class);
        target.answerTeachernickname = Utils.findRequiredViewAsType(source, R.id.answerTeachernickname, "field 'answerTeachernickname'", TextView.class);
        target.answerQuestionReplytime = Utils.findRequiredViewAsType(source, R.id.answerQuestionReplytime, "field 'answerQuestionReplytime'", TextView.class);
        target.answerTeacherreply = Utils.findRequiredViewAsType(source, R.id.answerTeacherreply, "field 'answerTeacherreply'", TextView.class);
        target.answerTeacherimagelist = Utils.findRequiredViewAsType(source, R.id.answerTeacherimagelist, "field 'answerTeacherimagelist'", RecyclerView.class);
        target.answerTeacherLinear = Utils.findRequiredViewAsType(source, R.id.answerTeacherLinear, "field 'answerTeacherLinear'", LinearLayout.class);
        target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
        target.answerUserLinear = Utils.findRequiredViewAsType(source, R.id.answerUserLinear, "field 'answerUserLinear'", LinearLayout.class);
        View view;
        // Fetched as a plain View first because the same reference feeds both the cast field and
        // the listener; the description names the method too, so a failure mentions both uses.
        view = Utils.findRequiredView(source, R.id.topLinear, "field 'topLinear' and method 'onViewClicked'");
        target.topLinear = Utils.castView(view, R.id.topLinear, "field 'topLinear'", LinearLayout.class);
        topLinearView = view;
        // The debouncing listener drops repeat clicks that arrive before it re-enables, so a quick
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the constructor's target parameter, not this.target, so it still reaches
                // the activity after unbind clears the field.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the activity's view fields are
        // nulled.
        QuestionAnswerDetailActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even if the activity
        // object lives on.
        target.titlebarMidtitle = null;
        target.titlebarRighttitle = null;
        target.titlebarToolbar = null;
        target.answerVideoname = null;
        target.answerUsericon = null;
        target.answerUsernickname = null;
        target.answerQuestionCreatetime = null;
        target.answerTeacherreplystatus = null;
        target.answerUserquestion = null;
        target.answerUserimagelist = null;
        target.flowlayout = null;
        target.answerTeachericon = null;
        target.answerTeachernickname = null;
        target.answerQuestionReplytime = null;
        target.answerTeacherreply = null;
        target.answerTeacherimagelist = null;
        target.answerTeacherLinear = null;
        target.loadinglayout = null;
        target.answerUserLinear = null;
        target.topLinear = null;

        // Uses the saved view because target.topLinear is already null; removing the listener also
        // releases the listener's hold on the activity.
        topLinearView.setOnClickListener(null);
        topLinearView = null;
    }
}
