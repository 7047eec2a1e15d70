/*
 * Shows one kind of the user's own questions (course, exercise or book tutoring, picked by type)
 * as a paged list, with pull-to-refresh and load-more. Requests go through AnswerListRequester,
 * ten items per page, and come back through the AnswerListView callbacks; showAnswerList then
 * replaces or extends the shared answers list and rebinds the adapter. The page field is shared by
 * refresh, load-more, retry and resume, and showAnswerList reads it to decide between replacing
 * and appending. initData uses views that initView assigns, so initView has to run first. A tap on
 * an item opens a detail screen chosen by type and purchase state.
 */
package com.cyvetix.youcaiwx.module.user.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.answer.AnswerListDataBean;
import com.cyvetix.youcaiwx.module.answer.AnseweringBookActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringCourseActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringQuestionActivity;
import com.cyvetix.youcaiwx.module.user.activity.BookAnswerActivity;
import com.cyvetix.youcaiwx.module.user.activity.MineAnswerQuestionActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.preview.core.transfer.ImagePreviewHelper;
import recycler.decoration.SpacingDecoration;
import app.common.util.DensityUtil;
import app.toast.CustomToast;
import app.common.core.util.prefs.PreferenceHelper;
import app.answer.adapter.AnswerListAdapter;
import app.main.module.mvp.view.personal.AnswerListView;
import app.mvp.presenter.AnswerListRequester;

/**
 * 处理我的提问
 */
public class FragmentMineAnswer extends BaseFragment implements AnswerListView, View.OnClickListener {

    public RecyclerView recyclerView;

    public SmartRefreshLayout refreshLayout;

    public AnswerListAdapter adapter;

    /**
     * 1-based number of the last requested page: refresh and resume set it to 1, load-more adds 1,
     * retry reuses it, and showAnswerList clears the list only when it is 1.
     */
    public int page = 1;

    public Button traceButton;

    /**
     * Passed unchanged to the requester and the adapter, and picks the detail screen; call setType
     * before initData so the trace button's visibility matches.
     */
    public int type = 1;  //1 我的课程提问 2 我的题目辅导 3 课本辅导

    public LoadingLayout loadingLayout;

    public int userId;

    /**
     * Created in initData and handed to the adapter, then filled in place by showAnswerList.
     */
    public ArrayList<AnswerListDataBean.DataBean> answers;

    /**
     * Set only when the host is MineAnswerQuestionActivity; initData reads the stored user id
     * through it.
     */
    public MineAnswerQuestionActivity activity;

    public void setType(int type) {
        this.type = type;
    }

    public AnswerListRequester presenter;

    public ImagePreviewHelper imagePreviewer;

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // First load when the fragment first becomes visible, using the current page, which is 1
        // unless it was changed before.
        presenter.loadAnswerList(type, userId, 10, page);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button:
                Bundle bundle = new Bundle();
                // The trace button opens BookAnswerActivity with type "type_trace".
                bundle.putString("type","type_trace");
                openActivity(BookAnswerActivity.class,bundle);
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(type==3){
            // Book tutoring (type 3) reloads page 1 on every resume so that changes made in an
            // opened screen show up, and page is reset so a later load-more continues from there.
            page = 1;
            presenter.loadAnswerList(type, userId, 10, page);
        }

    }

    /**
     * Example: with 20 items loaded, a load-more on page 3 that returns 10 items appends them to
     * make 30, while a refresh on page 1 replaces everything with the new items.
     */
    @Override
    public void showAnswerList(AnswerListDataBean dataBean) {
        if (dataBean != null) {
            if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                List<AnswerListDataBean.DataBean> data = dataBean.getData();
                if (page == 1) {
                    //1代表刷新的是首页，此处需要清空一下列表里的数据
                    answers.clear();
                    // Clearing first keeps a refresh from stacking a fresh first page on top of
                    // the old rows.
                    answers.addAll(data);
                } else {
                    //大于1代表上拉加载，没有数据不需要添加空数据进去
                    if (data.size() > 0) {
                        answers.addAll(data);
                    }
                }
                // The first call creates and attaches the adapter, and later calls hand it the
                // updated list.
                initAdapter();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else if (page == 1) {
                //1代表刷新的是首页
                if (answers != null && answers.size() > 0) {
                    if (adapter != null) {
                        // A refresh that returns nothing keeps the rows already shown and only
                        // redraws them.
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    if (loadingLayout != null) {
                        loadingLayout.showContent();
                    }
                }
            } else {
                //走当前分支就是到底了
                if (answers != null && answers.size() > 0) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // A load-more page that returns nothing while rows exist is treated as the end
                    // of the list and shows this toast.
                    CustomToast.showBottomShort(appContext, getResources().getString(R.string.get_data_fails));
                } else {
                    if (loadingLayout != null) {
                        loadingLayout.showContent();
                    }
                }
            }
        } else {
            if (loadingLayout != null) {
                // A null response switches the layout to its loading state rather than to an
                // error.
                loadingLayout.showLoading();
            }
        }

        if (refreshLayout != null) {
            // Both calls run on every response, so the spinner stops whether a refresh or a
            // load-more started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog(null, true);
    }

    @Override
    public void showLoadingFinish() {
        // Dismissal of the loading dialog is scheduled with a 300 delay instead of being
        // immediate.
        scheduleDismissDialog(300);
    }

    @Override
    public void initData() {
        if (type == 3) {
            // Only book tutoring (type 3) shows the trace button.
            traceButton.setVisibility(View.VISIBLE);
        }
        // The user id is 0 when no value is stored under "user_id".
        userId = PreferenceHelper.getInstance(activity).getInt("user_id", 0);
        answers = new ArrayList<>();
        presenter = new AnswerListRequester(this);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the last request with the current page instead of resetting it.
                presenter.loadAnswerList(type, userId, 10, page);
            }
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setDisableContentWhenLoading(false);
        // Load-more can fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes showAnswerList replace the list instead of appending.
                page = 1;
                presenter.loadAnswerList(type, userId, 10, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so from page 1 this asks for the second page of
                // ten.
                page += 1;
                presenter.loadAnswerList(type, userId, 10, page);
            }
        });
    }

    @Override
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_answer_list);
        loadingLayout = (LoadingLayout) view.findViewById(R.id.rlyt_loading);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        traceButton = (Button) view.findViewById(R.id.button);
        traceButton.setOnClickListener(this);
        if (getContext() != null) {
            // Falls back to the activity as context when getContext returns null.
            imagePreviewer = ImagePreviewHelper.with(getContext());
        } else {
            imagePreviewer = ImagePreviewHelper.with(getActivity());
        }

        if (getActivity() instanceof MineAnswerQuestionActivity) {
            activity = (MineAnswerQuestionActivity) getActivity();
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        //设置item之间的间隔
        int space = DensityUtil.dp2px(6);
        // The 6 dp gap is converted to pixels for the device before it goes into the spacing
        // decoration.
        recyclerView.addItemDecoration(new SpacingDecoration(0, space, 0));
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answer_list;
    }

    /**
     * Also called from showAnswerList on each non-empty response, and the click listener is set
     * again on every call.
     */
    public final void initAdapter() {
        if (adapter == null) {
            if (imagePreviewer == null) {
                imagePreviewer = ImagePreviewHelper.with(getContext());
            }
            adapter = new AnswerListAdapter(answers, getContext(), type, imagePreviewer);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setDataList(answers);
        }
        adapter.setItemClickListener(new AnswerListAdapter.AnswerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int course_id = answers.get(position).getCourse_id();

                // Taps that come within 1000 of the previous one are ignored.
                if (isRapidClick(1000)) {
                    return;
                }
                if (answers == null || answers.size() <= 0) {
                    return;
                }
                // Items whose is_purchase is not "1" only show a tip for types 1 and 2, but type 3
                // still opens the book screen with the same extras as a purchased item.
                if (!TextUtils.equals(answers.get(position).getIs_purchase(), "1")) {
                    if (type == 1) {
                        showToast(getResources().getString(R.string.course_answer_tip));
                    } else if (type == 2) {
                        showToast(getResources().getString(R.string.question_answer_tip));
                    } else if (type == 3) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("answer_id", answers.get(position).getId());
                        bundle.putInt("status", answers.get(position).getReply_status());
                        bundle.putString("type", "mine_answer");
                        bundle.putString("section_name",answers.get(position).getSection_name());
                        openActivity(AnseweringBookActivity.class, bundle);
                    }
                    return;
                }
                // Purchased items open the course, exercise or book screen matching type; each
                // gets answer_id, status and type "mine_answer".
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", answers.get(position).getId());
                    bundle.putInt("status", answers.get(position).getReply_status());
                    bundle.putString("type", "mine_answer");
                    openActivity(AnsweringCourseActivity.class, bundle);
                } else if (type == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", answers.get(position).getId());
                    bundle.putInt("status", answers.get(position).getReply_status());
                    bundle.putString("type", "mine_answer");
                    openActivity(AnsweringQuestionActivity.class, bundle);
                } else if (type == 3) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", answers.get(position).getId());
                    bundle.putInt("status", answers.get(position).getReply_status());
                    bundle.putString("type", "mine_answer");
                    // Only book tutoring also passes section_name.
                    bundle.putString("section_name",answers.get(position).getSection_name());
                    openActivity(AnseweringBookActivity.class, bundle);
                }
            }
        });
    }
}
