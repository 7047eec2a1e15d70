/*
 * Shows a paged list of questions with their answers for one course, fetched from one of two
 * endpoints chosen by the mine flag. newInstance packs the course id and flag into the arguments,
 * and initData reads them with the stored user id, then wires the adapter, pull-to-refresh,
 * load-more and retry. The first request waits for onFirstVisible. Every request goes through
 * loadAnswers using the shared page counter, and a success hands showAnswers either the parsed
 * bean or null. showAnswers replaces the rows on page 1 and appends them on later pages.
 */
package com.cyvetix.youcaiwx.module.questionbank.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.answer.QuestionAnswerListBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.QuestionAnswerDetailActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import app.answer.adapter.QuestionAnswerListAdapter;
import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.preview.core.transfer.ImagePreviewHelper;

/**
 * One tab of QuestionAnswerActivity: the questions asked on a question-bank course by every user
 * (/apps/Question/answerList) or by this user (/apps/Personal/questionAnswer), page by page.
 * A row's status tag opens the question with its reply.
 */
public class QuestionAnswerListFragment extends BaseFragment {
    /**
     * Queried when mine is false; MINE_URL is queried when it is true, with the same parameters.
     */
    public static final String ALL_URL = "https://api.learning-portal.example/apps/Question/answerList";
    public static final String MINE_URL = "https://api.learning-portal.example/apps/Personal/questionAnswer";

    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;
    public RecyclerView recyclerview;

    public QuestionAnswerListAdapter adapter;
    /**
     * The same list instance backs the adapter, and item clicks index into it by position, so it
     * must stay in step with what the adapter shows.
     */
    public ArrayList<QuestionAnswerListBean.DataBean> answers = new ArrayList<>();
    public int courseId;
    public boolean mine;
    public int userId;
    /**
     * One-based page sent with each request: refresh resets it to 1 and load-more increments it
     * before requesting.
     */
    public int page = 1;

    public static QuestionAnswerListFragment newInstance(int courseId, boolean mine) {
        Bundle args = new Bundle();
        // These keys must match the ones initData reads back.
        args.putInt("course_id", courseId);
        args.putBoolean("mine", mine);
        QuestionAnswerListFragment fragment = new QuestionAnswerListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_answer_list;
    }

    @Override
    public void initView(View view) {
        loadinglayout = view.findViewById(R.id.loadinglayout);
        refreshlayout = view.findViewById(R.id.refreshlayout);
        recyclerview = view.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {
        // Without arguments, courseId stays 0 and mine stays false, so the all-users endpoint is
        // queried.
        if (getArguments() != null) {
            courseId = getArguments().getInt("course_id", 0);
            mine = getArguments().getBoolean("mine", false);
        }
        // Defaults to 0 when no user id has been stored.
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        adapter = new QuestionAnswerListAdapter(answers, getContext(), ImagePreviewHelper.with(getContext()));
        adapter.setItemClickListener(new QuestionAnswerListAdapter.QuestionItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The row's id is passed under "answer_id" so the detail screen can load that
                // question.
                bundle.putInt("answer_id", answers.get(position).getId());
                openActivity(QuestionAnswerDetailActivity.class, bundle);
            }
        });
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting first makes showAnswers clear the old rows instead of appending to
                // them.
                page = 1;
                loadAnswers();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have been shown, page becomes 3 and the request
                // asks for the third block of limit 10.
                page += 1;
                loadAnswers();
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the current page value unchanged.
                loadAnswers();
            }
        });
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Loading waits until the tab is first shown, so tabs that are never opened send no
        // request.
        loadAnswers();
    }

    public void loadAnswers() {
        HttpClient.get(mine ? MINE_URL : ALL_URL)
                .addParam("user_id", userId)
                .addParam("course_id", courseId)
                .addParam("limit", 10)
                .addParam("page", page)
                .execute(new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        QuestionAnswerListBean bean = new Gson().fromJson(response.getBody(), QuestionAnswerListBean.class);
                        // A null parse result or a code other than 200 both reach showAnswers as
                        // null, which then adds no rows.
                        showAnswers(bean != null && bean.getCode() == 200 ? bean : null);
                    }

                    @Override
                    public void onError(HttpResponse<String> response) {
                        super.onError(response);
                        // Both indicators are finished because this one callback serves both
                        // refresh and load-more.
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                        loadinglayout.showError();
                    }
                });
    }

    /** Page 1 replaces the rows and later pages add to them. */
    public void showAnswers(QuestionAnswerListBean bean) {
        // As in onError, both are finished because this method cannot tell which gesture started
        // the request.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // On page 1 the rows are cleared even when bean is null, so a failed refresh ends in the
        // empty state.
        if (page == 1) {
            answers.clear();
        }
        if (bean != null && bean.getData() != null) {
            answers.addAll(bean.getData());
        }
        adapter.setDataList(answers);
        // After a later page returns nothing, the rows already loaded keep the content view shown.
        if (answers.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }
}
