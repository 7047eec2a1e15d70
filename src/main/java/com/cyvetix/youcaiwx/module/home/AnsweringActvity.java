/*
 * Shows a paged, pull-to-refresh list of answer notifications for the stored user, and opens a
 * matching detail screen when an item is tapped. initViews must fill the view fields before
 * initToolbar and initData use them, because neither checks for null. Refresh, load-more, retry
 * and every onResume ask the presenter for the current page. The presenter answers through the
 * MessageCenterView callbacks, which merge that page into the messages list, create or update the
 * adapter, and switch between the list and the empty view. The page field is the state that all of
 * these paths read and change.
 */
package com.cyvetix.youcaiwx.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeNewBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;
import com.cyvetix.youcaiwx.module.answer.AnseweringBookActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringCourseActivity;
import com.cyvetix.youcaiwx.module.answer.AnsweringQuestionActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.toast.CustomToast;
import app.common.core.util.prefs.PreferenceHelper;
import app.home.adapter.QuizAdapter;
import app.presenter.home.MessageCenterPresenter;
import app.view.home.MessageCenterView;

public class AnsweringActvity extends BaseActivity implements MessageCenterView {

    public Toolbar toolbar;
    public TextView rightTitleText;
    public TextView titleText;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;

    public QuizAdapter messageAdapter;
    public PreferenceHelper userPrefs;
    /**
     * Taken from preferences and sent with every request. It is 0 when no id was ever stored.
     */
    public int userId;
    public MessageCenterPresenter dataLoader;
    /**
     * Page 1 replaces the whole list. A later page replaces everything from index (page - 1) * 10
     * onward.
     */
    public int page = 1;
    /**
     * The same list object is passed to the adapter when the adapter is created and again on each
     * update.
     */
    public List<MessageCenterNoticeBean.DataBean> messages;

    @Override
    public int getLayoutId() {
        return R.layout.answering_activity_layout;
    }

    @Override
    public void initParams(Bundle parms) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleText = findViewById(R.id.titlebar_midtitle);
        rightTitleText = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        loadingLayout = findViewById(R.id.loadinglayout);
        refreshLayout = findViewById(R.id.refreshlayout);
        recyclerView = findViewById(R.id.recyclerview);
        emptyLayout = findViewById(R.id.layout_empty_view);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // The right title slot is not used here. The navigation arrow only closes the screen.
        rightTitleText.setVisibility(View.GONE);
        titleText.setText(getResources().getString(R.string.answer_center));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        userPrefs = PreferenceHelper.getInstance(this);
        userId = userPrefs.getInt("user_id", 0);
        messages = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so that the refresh layout handles the drag gestures.
        recyclerView.setNestedScrollingEnabled(false);

        dataLoader = new MessageCenterPresenter(this);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the list instead of merging into it.
                page = 1;
                dataLoader.loadSystemMessages(userId, page, 3);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back only when it fails, so an
                // empty load leaves it one ahead.
                page++;
                dataLoader.loadSystemMessages(userId, page, 3);
            }
        });
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry asks again for the current page. After a failed load-more, showError has
                // already stepped that page back.
                dataLoader.loadSystemMessages(userId, page, 3);
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showError() {
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
        if (refreshLayout != null) {
            // The page is rolled back only while a load-more is running. Example: page 3 fails,
            // page becomes 2, and retry or onResume fetches page 2 again. A failed first load or
            // refresh stays at page 1.
            if (page > 1 && refreshLayout.isLoading()) {
                page--;
            }
            // Both indicators are finished because it is not known which gesture started the
            // request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadingFinish() {
        // Only the loading overlay is changed. The list and empty-view visibility are set in the
        // notice callback.
        if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    public void getMessageCenterHome(MessageCenterHomeBean data) {
    }

    /**
     * The home-summary responses that the presenter may deliver are ignored on this screen.
     */
    @Override
    public void getMessageCenterHome_New(MessageCenterHomeNewBean data) {
    }

    @Override
    public void getMessageCenterNoticeList(MessageCenterNoticeBean data) {
        if (data != null) {
            if (data.getData() == null || data.getData().size() <= 0) {
                // An empty page 1 keeps any items already shown and just redraws them, so a
                // refresh that returns nothing does not blank the list.
                if (page == 1) {
                    if (messages != null && messages.size() > 0) {
                        if (messageAdapter != null) {
                            messageAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showEmptyView();
                    }
                } else {
                    if (messages != null && messages.size() > 0) {
                        if (messageAdapter != null) {
                            messageAdapter.notifyDataSetChanged();
                        }
                        // An empty later page keeps the list and shows a short no-data toast at
                        // the bottom.
                        CustomToast.showBottomShort(this, getResources().getString(R.string.no_data));
                    } else {
                        showEmptyView();
                    }
                }
            } else {
                List<MessageCenterNoticeBean.DataBean> itemList = data.getData();
                if (page == 1) {
                    messages.clear();
                    messages.addAll(itemList);
                } else {
                    if (itemList.size() > 0) {
                        // A page that arrives again (cache, then server, or a reload on resume)
                        // replaces its own place instead of being added twice.
                        messages.subList(Math.min(messages.size(), (page - 1) * 10), messages.size()).clear();
                        messages.addAll(itemList);
                    }
                }
                // The adapter is built or updated only after the list has been merged, so it never
                // sees a partly changed list.
                setupAdapter();
                showContent();
            }
        } else {
            // A null response is shown as the empty view, the same as having no items.
            showEmptyView();
        }
        // Both indicators are finished on every outcome, including a null response.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the screen using the current page, so read state changed in
        // the detail screens shows up. After paging, this reloads the last page in its place.
        dataLoader.loadSystemMessages(userId, page, 3);
    }

    /**
     * The first call creates the adapter and attaches it to the RecyclerView. Later calls hand
     * over the list again. The click listener is replaced on every call.
     */
    public final void setupAdapter() {
        if (messageAdapter == null) {
            messageAdapter = new QuizAdapter(this, messages);
            recyclerView.setAdapter(messageAdapter);
        } else {
            messageAdapter.setItems(messages);
        }
        messageAdapter.setListener(new QuizAdapter.QuizClickListener() {
            @Override
            public void onItemClick(View vi, int position) {
                // Item type 1 opens the course screen, type 2 the question screen and type 4 the
                // book screen, each with the item's content id. These send read codes 1, 2 and 3.
                // Any other type does nothing.
                if (messages.get(position).getType() == 1) {
                    //课程答疑
                    dataLoader.markMessageRead(userId, 1, messages.get(position).getMessage_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", messages.get(position).getContent_id());
                    bundle.putString("type", "mine_answer");
                    startActivity(AnsweringCourseActivity.class, bundle);
                }
                if (messages.get(position).getType() == 2) {
                    //答疑消息
                    dataLoader.markMessageRead(userId, 2, messages.get(position).getMessage_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", messages.get(position).getContent_id());
                    bundle.putString("type", "mine_answer");
                    startActivity(AnsweringQuestionActivity.class, bundle);
                }
                if (messages.get(position).getType() == 4) {
                    //书本答疑
                    dataLoader.markMessageRead(userId, 3, messages.get(position).getMessage_id());
                    Bundle bundle = new Bundle();
                    bundle.putInt("answer_id", messages.get(position).getContent_id());
                    bundle.putString("type", "mine_answer");
                    startActivity(AnseweringBookActivity.class, bundle);
                }
            }
        });
    }

    /**
     * This is the counterpart of showEmptyView. Only one of the list and the empty layout is
     * visible at a time.
     */
    public final void showContent() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each view is checked for null because the error and result callbacks may arrive when the
     * views are not available.
     */
    public final void showEmptyView() {
        if (emptyLayout != null) {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
