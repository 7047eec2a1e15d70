/*
 * Shows the replies to one book answer and lets the user follow up on it or open a complaint about
 * a reply. initData reads the answer id from the launching intent and the user id from
 * preferences, then creates an AnswerDetailLoader with this activity as its view. onResume calls
 * loadDetail, so the replies are fetched again each time the screen comes back to the front. The
 * loader reports back through intBookAnsweringDetail or showError. updateReplies binds the list
 * and reads the first reply to set the course id, the section name and the follow-up button.
 */
package com.cyvetix.youcaiwx.module.answer;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.ComplainActivity;
import com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.answer.AnswerDetailLoader;
import app.ui.mvp.feature.view.answer.AnswerDetailView;
import app.answer.adapter.AnsweringQuestionAdapter;
import app.answer.adapter.ReplyAdapter;
import app.common.core.util.prefs.PreferenceHelper;

public class AnseweringBookActivity extends
        BaseActivity implements AnswerDetailView, View.OnClickListener {
    public Button traceButton;
    public LoadingLayout loadingLayout;
    public TextView    tipView;
    public TextView  titleView;
    public RecyclerView recyclerView;
    public Toolbar     toolbar;
    public AnswerDetailLoader               bookPresenter;
    public Bundle                           arguments;
    public int                              answerId;
    /**
     * The adapter receives this same list instance, and it is refilled in place.
     */
    public List<AnswringBookDetailsBean.DataBean.ReplyBean> replyList;
    public ReplyAdapter                     adapter;
    public PreferenceHelper                 prefs;
    public int                              userId;

    /**
     * Both are null until updateReplies has read a first reply.
     */
    public String sectionName;
    public String courseId;

    @Override
    public void onClick(View v) {
        // The follow-up button opens BookAnswerActivity with the answer id, course id and section
        // name taken from the first reply.
        if (v.getId() == R.id.foot_bookanswer) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "type_trace");
            bundle.putString("answer_id", answerId + "");
            bundle.putString("answer_type", "2");
            // courseId must hold a decimal integer here. It is set in updateReplies, which is also
            // the only place that makes this button visible.
            bundle.putInt("course_id", Integer.valueOf(courseId));
            bundle.putString("section_name", sectionName);
            startActivity(BookAnswerActivity.class, bundle);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_bookanswering;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleView = findViewById(R.id.common_title);
        tipView = findViewById(R.id.answering_tip);
        toolbar = findViewById(R.id.tool_bar);
        findViewById(R.id.answering_body);

        traceButton = findViewById(R.id.foot_bookanswer);
        traceButton.setOnClickListener(this);
        loadingLayout = findViewById(R.id.loading_bookanswer);
        recyclerView = findViewById(R.id.recycler);
        // Replies are laid out in a single vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowTitleEnabled(false);
        }
        // This uses tipView and titleView, so initViews must already have bound them.
        tipView.setVisibility(View.GONE);
        titleView.setText(getResources().getString(R.string.answering_booktitle));
        // The toolbar's back arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        prefs = PreferenceHelper.getInstance(this);
        // user_id is stored as an int; a missing key gives userId 0.
        userId = prefs.getInt("user_id", 0);
        // Loader callbacks come back to this activity through setView.
        bookPresenter = new AnswerDetailLoader();
        bookPresenter.setView(this);
        replyList = new ArrayList<>();
        arguments = getIntent().getExtras();
        if (arguments != null) {
            arguments.getString("type", "mine_answer");
            // If answer_id is absent, answerId is 0 and the load asks for answer 0.
            answerId = arguments.getInt("answer_id", 0);
            arguments.getInt("status", 0);
            arguments.getString("section_name", "");
        } else {
            // Without extras, answerId stays 0 and the loading state is shown.
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
        // After an error, tapping retry runs the same request again.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });


    }

    @Override
    public void onViewsReady(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on first start too, after initData, and after returning from the follow-up or
        // complaint screens.
        loadDetail();
    }

    public final void loadDetail() {
        // The result arrives later through intBookAnsweringDetail or showError.
        if (bookPresenter != null) {
            bookPresenter.loadBookAnswerDetail(answerId, userId);
        }
    }

    @Override
    public void initCourseAnsweringDetail(AnsweringCourseDetailsBean answerDetail) {

    }

    @Override
    public void initQuestionAnsweringDetail(AnsweringQuestionDetailsBean questionDetail) {

    }

    @Override
    public void showError() {
        // Switches to the error view. Its retry listener, set in initData, calls loadDetail.
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void intBookAnsweringDetail(AnswringBookDetailsBean bookDetail) {
        // A null response or null data keeps the loading view and leaves the list as it was.
        if (bookDetail != null) {
            if (bookDetail.getData() != null) {
                List<AnswringBookDetailsBean.DataBean.ReplyBean> replies = bookDetail.getData()
                        .getReply();
                // Clearing first means the list holds only the latest response's replies, never a
                // previous load's.
                replyList.clear();
                replyList.addAll(replies);
                updateReplies();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else {
                if (loadingLayout != null) {
                    loadingLayout.showLoading();
                }
            }

        } else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }

    }

    public final void updateReplies() {
        // The first call creates the adapter over replyList and attaches it. Later calls hand the
        // same list to setReplies, so the RecyclerView keeps its adapter.
        if (adapter == null) {
            adapter = new ReplyAdapter(replyList, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setReplies(replyList);
        }
        // A new click listener replaces the previous one on each refresh.
        adapter.setListener(new AnsweringQuestionAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(View view, int position) {
                // A reply with is_complain "2" opens the complaint screen
                if (TextUtils.equals(replyList.get(position).getIs_complain(), "2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("answer_id", String.valueOf(answerId));
                    bundle.putString("answer_type", "3");
                    startActivity(ComplainActivity.class, bundle);
                }

            }
        });
        // Only the first reply decides the section name, the course id and the button. With an
        // empty list, these fields and the button's visibility stay as they were.
        if (!replyList.isEmpty()) {
            sectionName = replyList.get(0).getVideo_name();
            AnswringBookDetailsBean.DataBean.ReplyBean replyBean = replyList.get(0);
            String isClose = replyBean.getIs_close();
            courseId = replyBean.getCourse_id();
            String courseIdText = "" + courseId;
            // For example, a first reply with is_close "1" shows the follow-up button; "0" or null
            // hides it.
            if (TextUtils.equals(isClose, "1")) {
                if (TextUtils.equals(replyBean.getIs_close(), "1")) {
                    traceButton.setVisibility(View.VISIBLE);
                } else {
                    traceButton.setVisibility(View.GONE);
                }

            } else {
                traceButton.setVisibility(View.GONE);
            }
        }

    }
}
