/*
 * Shows the replies to one question-bank question as a list. initExtras reads the answer id,
 * initData builds the loader and registers this screen as its view, and each onResume asks the
 * loader for the question details. initQuestionAnsweringDetail refills replyList and passes it to
 * the adapter, while showError switches the LoadingLayout to its error state. Tapping a reply
 * whose is_complain is "2" opens ComplainActivity with answer_type "2".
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.answer.AnsweringCourseDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnsweringQuestionDetailsBean;
import com.cyvetix.youcaiwx.entity.answer.AnswringBookDetailsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.ComplainActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.answer.AnswerDetailLoader;
import app.answer.adapter.AnsweringQuestionAdapter;
import app.common.core.util.prefs.PreferenceHelper;
import app.preview.core.transfer.ImagePreviewHelper;
import app.ui.mvp.feature.view.answer.AnswerDetailView;

/**
 * 题目答疑详情: the replies to one question-bank question (extra answer_id), loaded through
 * AnswerDetailLoader (/apps/Question/questionDetails). A complaint tap on a reply opens
 * ComplainActivity for this answer.
 */
public class AnsweringQuestionActivity extends BaseActivity implements AnswerDetailView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public TextView txtTitle;
    public LinearLayout topTitle;
    public Button btnNext;
    public LoadingLayout loadinglayout;
    public RecyclerView recyclerview;

    public AnswerDetailLoader loader;
    public AnsweringQuestionAdapter adapter;
    /**
     * The adapter keeps this same list; loads clear and refill it rather than replacing the
     * reference.
     */
    public List<AnsweringQuestionDetailsBean.DataBean.ReplyBean> replyList = new ArrayList<>();
    /**
     * 0 when the extra is missing or was stored under another type.
     */
    public int answerId;
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answering_question;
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
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.answering_question_title));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // Read once; 0 when no user_id is stored.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        // Neither the top title nor the next button is used here, so both are hidden.
        topTitle.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // Built here, so onResume relies on initData having run before it.
        loader = new AnswerDetailLoader();
        loader.setView(this);
        // Retry repeats the question request with the same ids.
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loader.loadQuestionAnswerDetail(answerId, userId);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return, so a complaint made meanwhile shows on its reply.
        loader.loadQuestionAnswerDetail(answerId, userId);
    }

    @Override
    public void initQuestionAnsweringDetail(AnsweringQuestionDetailsBean bean) {
        // A null reply list shows the empty state, but an empty non-null list still shows content,
        // with no rows.
        if (bean != null && bean.getData() != null && bean.getData().getReply() != null) {
            replyList.clear();
            replyList.addAll(bean.getData().getReply());
            if (adapter == null) {
                // Built once, with an image preview helper tied to this activity so replies can
                // open their images.
                adapter = new AnsweringQuestionAdapter(replyList, this, ImagePreviewHelper.create(this));
                recyclerview.setAdapter(adapter);
            } else {
                // Later loads pass the refilled list through setReplies instead of building a new
                // adapter.
                adapter.setReplies(replyList);
            }
            // Set again on each load, replacing the previous listener.
            adapter.setOnItemClickListener(new AnsweringQuestionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Only rows whose is_complain is exactly "2" open the complaint screen; null
                    // and other values do nothing.
                    if (TextUtils.equals(replyList.get(position).getIs_complain(), "2")) {
                        Bundle bundle = new Bundle();
                        // The int id goes out as a string. answer_type "2" here separates question
                        // answers from the course screens, which send "1".
                        bundle.putString("answer_id", String.valueOf(answerId));
                        bundle.putString("answer_type", "2");
                        startActivity(ComplainActivity.class, bundle);
                    }
                }
            });
            loadinglayout.showContent();
        } else {
            loadinglayout.showEmpty();
        }
    }

    /**
     * This screen requests only question details, so the course and book callbacks stay empty.
     */
    @Override
    public void initCourseAnsweringDetail(AnsweringCourseDetailsBean bean) {
    }

    @Override
    public void intBookAnsweringDetail(AnswringBookDetailsBean bean) {
    }

    /**
     * The loading hooks do nothing; the LoadingLayout changes only on a result or an error.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Keeps any rows already shown in the list; only the layout state switches.
        loadinglayout.showError();
    }
}
