/*
 * Shows a single course question with the first teacher reply to it, rather than a list of
 * replies. initData builds the loader, registers this screen, and loads once; pull-to-refresh and
 * the LoadingLayout retry repeat the same request. initCourseAnsweringDetail fills the question
 * views from the first reply row, then scans for the teacher row and keeps it in teacherReply.
 * onViewClicked later reads teacherReply to decide whether to open ComplainActivity. Both the
 * result callback and the error callback stop the refresh spinner.
 */
package com.cyvetix.youcaiwx.module.course;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.ComplainActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.flyco.roundview.RoundTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.answer.AnswerDetailLoader;
import app.common.core.util.prefs.PreferenceHelper;
import app.ui.mvp.feature.view.answer.AnswerDetailView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One course question (extra answer_id) with the teacher's reply (/apps/Course/answerDetails).
 * The top row files a complaint about the reply when the reply can be complained about.
 */
public class CourseAnswerDetailActivity extends BaseActivity implements AnswerDetailView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public SmartRefreshLayout refreshlayout;
    public LoadingLayout loadinglayout;
    public CircleImageView answerUsericon;
    public TextView answerUsernickname;
    public TextView answerUserquestion;
    public RecyclerView answerUserimagelist;
    public RoundTextView answerQuestionSectionname;
    public TextView answerQuestionCreatetime;
    public CircleImageView answerTeachericon;
    public TextView answerTeachernickname;
    public TextView answerQuestionReplytime;
    public TextView answerTeacherreply;
    public RecyclerView answerTeacherimagelist;
    public LinearLayout answerTeacherLinear;
    public TextView answerTeacherreplystatus;
    public TextView answerVideoname;
    public LinearLayout topLinear;
    public View showline;

    /**
     * 0 when the extra is missing, and every request then uses 0.
     */
    public int answerId;
    public int userId;
    public AnswerDetailLoader loader;
    /**
     * Shared between the result callback and onViewClicked. It stays null until a load finds a
     * teacher row.
     */
    public AnsweringCourseDetailsBean.DataBean.ReplyBean teacherReply;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_answer_detail;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            answerId = bundle.getInt("answer_id", 0);
        }
    }

    @Override
    public void initToolbar() {
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.answer_center);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // 0 when no user_id is stored.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        loader = new AnswerDetailLoader();
        loader.setView(this);
        // A pull repeats the same request; the spinner stops in initCourseAnsweringDetail or in
        // showError.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loader.loadCourseAnswerDetail(answerId, userId);
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.loadCourseAnswerDetail(answerId, userId);
            }
        });
        // Loads once here. Unlike the list screens, this one does not reload in onResume, so later
        // changes show only after a pull or a retry.
        loader.loadCourseAnswerDetail(answerId, userId);
    }

    @Override
    public void initCourseAnsweringDetail(AnsweringCourseDetailsBean bean) {
        // Stops the spinner before any early return, so an empty result also ends the refresh.
        refreshlayout.finishRefresh();
        // Here an empty reply list counts as empty too, unlike the list screens, because row 0 is
        // needed below.
        if (bean == null || bean.getData() == null || bean.getData().getReply() == null
                || bean.getData().getReply().isEmpty()) {
            loadinglayout.showEmpty();
            return;
        }
        // The first row is the question; the first teacher row is the reply.
        AnsweringCourseDetailsBean.DataBean.ReplyBean question = bean.getData().getReply().get(0);
        answerUsernickname.setText(question.getUsername());
        answerUserquestion.setText(question.getQuiz());
        answerQuestionSectionname.setText(question.getSection_name());
        answerQuestionCreatetime.setText(question.getCreates_time());
        // The video name view is also given the section name.
        answerVideoname.setText(question.getSection_name());
        showAvatar(question.getHead_image(), answerUsericon);
        // Cleared before the scan, so a reload with no teacher row does not keep the previous
        // reply clickable.
        teacherReply = null;
        for (AnsweringCourseDetailsBean.DataBean.ReplyBean reply : bean.getData().getReply()) {
            // The loop keeps the first match only. For the rows [question, student, teacher A,
            // teacher B] it keeps teacher A. If row 0 itself has is_teacher "1", it fills both the
            // question and the reply views.
            if (teacherReply == null && TextUtils.equals(reply.getIs_teacher(), "1")) {
                teacherReply = reply;
            }
        }
        if (teacherReply != null) {
            answerTeacherLinear.setVisibility(View.VISIBLE);
            answerTeachernickname.setText(teacherReply.getUsername());
            answerTeacherreply.setText(teacherReply.getQuiz());
            answerQuestionReplytime.setText(teacherReply.getCreates_time());
            showAvatar(teacherReply.getHead_image(), answerTeachericon);
            answerTeacherreplystatus.setText(R.string.string_answered);
        } else {
            // With no teacher row, the reply block is hidden and the status text is cleared.
            answerTeacherLinear.setVisibility(View.GONE);
            answerTeacherreplystatus.setText("");
        }
        loadinglayout.showContent();
    }

    public void showAvatar(String url, CircleImageView view) {
        // An empty or null url skips the load, so the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(view);
        }
    }

    /** A reply that can be complained about (is_complain "2") opens the complaint screen. */
    public void onViewClicked() {
        // Before the first load completes, or when no teacher row exists, a tap does nothing.
        if (teacherReply != null && TextUtils.equals(teacherReply.getIs_complain(), "2")) {
            Bundle bundle = new Bundle();
            bundle.putString("answer_id", String.valueOf(answerId));
            // Sends answer_type "1", the same value as the course reply list screen.
            bundle.putString("answer_type", "1");
            startActivity(ComplainActivity.class, bundle);
        }
    }

    @Override
    public void initQuestionAnsweringDetail(AnsweringQuestionDetailsBean bean) {
    }

    @Override
    public void intBookAnsweringDetail(AnswringBookDetailsBean bean) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Stops the spinner as well, so a failed pull does not leave the refresh running.
        refreshlayout.finishRefresh();
        loadinglayout.showError();
    }
}
