/*
 * Shows the list of events and opens EventDetailedActivity with the tapped event's id under
 * "preview_id". There is no paging: load-more is off, and each reply replaces the whole list,
 * whether it comes from the first load, a refresh or a retry. A failed load shows the error view
 * only when nothing is listed.
 */
package com.cyvetix.youcaiwx.module.home.event;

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
import com.cyvetix.youcaiwx.entity.home.event.EventDetailedBean;
import com.cyvetix.youcaiwx.entity.home.event.EventListBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.event.preview.EventPreviewPresenter;
import app.home.adapter.EventAdapter;
import app.main.ui.mvp.view.home.event.EventPreviewView;
import recycler.decoration.OnItemClickListener;

/**
 * The events open for sign-up; a tap opens the event.
 */
public class EventActivity extends BaseActivity implements EventPreviewView {

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;

    public EventPreviewPresenter presenter;
    public EventAdapter adapter;
    /**
     * Shared with adapter, which is built on this same list; initEventList refills it in place.
     */
    public List<EventListBean.DataBean> events = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_event;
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
        // The title comes from getTitleText and is set once, when the toolbar is built.
        titlebarMidtitle.setText(getTitleText());
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public String getTitleText() {
        return getResources().getString(R.string.home_events);
    }

    @Override
    public void initData() {
        presenter = new EventPreviewPresenter(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EventAdapter(this, events);
        recyclerview.setAdapter(adapter);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the list at tap time, so it follows the last reply that
                // initEventList stored.
                bundle.putString("preview_id", events.get(position).getId());
                startActivity(EventDetailedActivity.class, bundle);
            }
        });
        // loadEvents takes no page, so there is no next page to ask for; only pull-to-refresh is
        // wired.
        refreshlayout.setEnableLoadMore(false);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadEvents();
            }
        });
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadEvents();
            }
        });
        loadEvents();
    }

    /**
     * All three load paths come here; the request carries no page or filter.
     */
    public void loadEvents() {
        presenter.loadPreviewCourses();
    }

    @Override
    public void initEventList(EventListBean bean) {
        refreshlayout.finishRefresh();
        // Cleared before the reply is checked, so a null reply or one without data empties the
        // list and shows the empty view.
        events.clear();
        if (bean != null && bean.getData() != null) {
            events.addAll(bean.getData());
        }
        adapter.setItems(events);
        if (events.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void initEventDetailed(EventDetailedBean bean) {
    }

    @Override
    public void eventApplyResult(int status, String msg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        // Only the refresh spinner is stopped, since load-more is off.
        refreshlayout.finishRefresh();
        // A list already on screen stays; the error view with its retry appears only when the list
        // is empty.
        if (events.isEmpty()) {
            loadinglayout.showError();
        }
    }
}
