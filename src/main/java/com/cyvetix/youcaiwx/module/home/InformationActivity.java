/*
 * News list with pull-to-refresh and load-more over NewsListPresenter.loadNewsList. The page field
 * is the only paging state: refresh and retry set it to 1, and load-more raises it before asking.
 * infomationList and showError step it back when that page brings nothing. A reply for page 1
 * replaces news, later pages append, and after each reply the adapter gets the same list back.
 * Tapping a row opens WebActivity with the item's href and title.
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
import com.cyvetix.youcaiwx.entity.home.InformationListBean;
import com.cyvetix.youcaiwx.module.main.activity.WebActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.InformationAdapter;
import app.presenter.home.NewsListPresenter;
import app.view.home.NewsView;
import recycler.decoration.OnItemClickListener;

/**
 * The news list, ten a page; a tap opens the news page.
 */
public class InformationActivity extends BaseActivity implements NewsView {

    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;

    public NewsListPresenter presenter;
    public InformationAdapter adapter;
    public List<InformationListBean.DataBean> news = new ArrayList<>();
    /**
     * Holds the page of the latest request and is raised before its reply arrives; the callbacks
     * read it to choose between replacing and appending.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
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
        titlebarMidtitle.setText(getResources().getString(R.string.home_news));
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new NewsListPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InformationAdapter(news, this);
        recyclerview.setAdapter(adapter);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                InformationListBean.DataBean item = news.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("web_link", item.getHref());
                bundle.putString("web_title", item.getTitle());
                startActivity(WebActivity.class, bundle);
            }
        });
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Every path makes this same call with the same two trailing arguments; only page
                // differs.
                presenter.loadNewsList(page, "", "");
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so that infomationList knows which page replied; it is
                // stepped back there, or in showError, if the page brings nothing.
                page++;
                presenter.loadNewsList(page, "", "");
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                presenter.loadNewsList(page, "", "");
            }
        });
        presenter.loadNewsList(page, "", "");
    }

    @Override
    public void infomationList(InformationListBean bean) {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        List<InformationListBean.DataBean> list = bean == null ? null : bean.getData();
        // Page 1 clears the list first, so a refresh replaces the list even when its reply is
        // empty, and the empty view then shows.
        if (page == 1) {
            news.clear();
        }
        // Example: with three pages shown, load-more sets page to 4. An empty reply puts it back
        // to 3 and shows the toast, so the next load-more asks for 4 again.
        if (list != null && !list.isEmpty()) {
            news.addAll(list);
        } else if (page > 1) {
            // Past the last page: stay on the last one that had news.
            page--;
            showToast(getResources().getString(R.string.no_data));
        }
        // Runs for every reply, including the empty cases, so the rows shown always match news.
        adapter.setItems(news);
        if (news.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadMore();
        // Undoes the increment from load-more. With two pages shown, a failed page 3 leaves page
        // at 2, so the next pull asks for 3 again; a failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // The error view appears only when nothing is listed; otherwise the loaded news stays and
        // only the pull animation stops.
        if (news.isEmpty()) {
            loadinglayout.showError();
        }
    }
}
