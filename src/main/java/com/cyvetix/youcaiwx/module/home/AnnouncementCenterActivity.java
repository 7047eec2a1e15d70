/*
 * Paged announcements from MessageCenterPresenter, with pull-to-refresh and load-more. Every
 * request goes through load, which records requestedPage. getMessageCenterNoticeList passes a
 * non-empty reply to showPage, which splices it into messages at that page's offset and then sets
 * page. Tapping a row or its link sends markMessageRead when the message's status is 1, and a link
 * tap also opens WebActivity with the href and title. Every reply or error stops the refresh
 * animations, and the empty or error view appears only while nothing is listed.
 */
package com.cyvetix.youcaiwx.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.MessageCenterHomeNewBean;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.home.adapter.LinkNoticeAdapter;
import app.presenter.home.MessageCenterPresenter;
import app.view.home.MessageCenterView;
import recycler.decoration.OnItemClickListener;

/**
 * The announcements of the message centre (systeMessage_new types 2), ten a page; a tap marks one
 * read, a tap on its link opens the page.
 */
public class AnnouncementCenterActivity extends BaseActivity implements MessageCenterView {

    /** The "types" of systeMessage_new that this list shows. */
    public static final int TYPES = 2;

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;

    public MessageCenterPresenter presenter;
    public LinkNoticeAdapter adapter;
    public List<MessageCenterNoticeBean.DataBean> messages = new ArrayList<>();
    public int userId;
    /**
     * The offset unit in showPage: page n starts at index (n - 1) * 10.
     */
    public static final int PAGE_SIZE = 10;
    /** The last page shown, and the page last asked for. */
    public int page = 1;
    public int requestedPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_announcement_center;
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
        titlebarMidtitle.setText(getResources().getString(R.string.home_announcement));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new MessageCenterPresenter(this);
        // The adapter and all listeners are set up before the closing load(1), so the first reply
        // always finds them in place.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LinkNoticeAdapter(messages, this);
        recyclerview.setAdapter(adapter);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MessageCenterNoticeBean.DataBean message = messages.get(position);
                // Only a message whose status is 1 is reported. Its local status is not changed
                // here, so each further tap sends the request again until the list is reloaded.
                if (message.getStatus() == 1) {
                    presenter.markMessageRead(userId, TYPES, message.getMessage_id());
                }
            }
        });
        adapter.setListener(new LinkNoticeAdapter.LinkClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The link path reports the message the same way, then opens the page whatever its
                // status.
                MessageCenterNoticeBean.DataBean message = messages.get(position);
                if (message.getStatus() == 1) {
                    presenter.markMessageRead(userId, TYPES, message.getMessage_id());
                }
                Bundle bundle = new Bundle();
                bundle.putString("web_link", message.getHref());
                bundle.putString("web_title", message.getTitle());
                startActivity(WebActivity.class, bundle);
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1; showPage then removes everything from index 0 and
                // lists only the new first page.
                load(1);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Counts from the last page shown, not the last one requested, so after a failed
                // or empty load-more the same page number is asked for again.
                load(page + 1);
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1);
            }
        });
        load(1);
    }

    @Override
    public void getMessageCenterNoticeList(MessageCenterNoticeBean data) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // A null or empty reply keeps the current rows and leaves page unchanged; only when
        // nothing is listed does it show the empty view.
        List<MessageCenterNoticeBean.DataBean> list = data == null ? null : data.getData();
        if (list != null && !list.isEmpty()) {
            showPage(list);
        } else if (messages.isEmpty()) {
            loadinglayout.showEmpty();
        }
    }

    /**
     * Puts the reply in the place of the page last asked for. The cache answers before the server,
     * so the same page can arrive twice; it then replaces itself instead of being added again.
     */
    public final void showPage(List<MessageCenterNoticeBean.DataBean> list) {
        // With 25 messages and page 3 requested, start = min(25, 20) = 20, so an earlier copy of
        // page 3 is removed before the new one is added. For page 4, start = min(25, 30) = 25 and
        // nothing is removed. For page 1, start is 0 and the whole list is replaced.
        int start = Math.min(messages.size(), (requestedPage - 1) * PAGE_SIZE);
        messages.subList(start, messages.size()).clear();
        messages.addAll(list);
        // page moves only when a page has actually arrived; load-more builds on this value.
        page = requestedPage;
        adapter.setItems(messages);
        loadinglayout.showContent();
    }

    public final void load(int pageToLoad) {
        // Replies are placed by this value, not by the page they answer, so it must be set before
        // the request goes out.
        requestedPage = pageToLoad;
        presenter.loadSystemMessages(userId, pageToLoad, TYPES);
    }

    @Override
    public void getMessageCenterHome_New(MessageCenterHomeNewBean data) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Stops whichever animation started the request. A failed page leaves page unchanged, so
        // the next load-more asks for it again, and rows already loaded stay visible unless the
        // list is empty.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        if (messages.isEmpty()) {
            loadinglayout.showError();
        }
    }
}
