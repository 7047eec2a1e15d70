/*
 * Shows a paged list of live-stream courses with pull-to-refresh and load-more. Pages of 10 are
 * requested through LivePresenter, and results come back through the LiveView callbacks
 * getLiveSering and getLivePriceLing. bindViews assigns the views that initData and initToolbar
 * then use. initData reads user_id from preferences, with 0 when none is stored, and sends the
 * first request. currentPage is the shared state: refresh, retry and a free purchase reset it to
 * 1, load-more advances it before asking, and getLiveSering uses it to place the arriving page in
 * lives. Tapping an item either opens VideoPlayPageActivity or, for an unpurchased free course and
 * a logged-in user, calls payZero.
 */
package com.cyvetix.youcaiwx.module.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.home.LiveSertingBean;
import com.cyvetix.youcaiwx.entity.pay.LivePriceLingBean;
import com.cyvetix.youcaiwx.module.course.player.VideoPlayPageActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.LiveCourseAdapter;
import app.presenter.home.LivePresenter;
import app.view.home.LiveView;
import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemClickListener;
import app.common.core.util.prefs.PreferenceHelper;
import app.toast.CustomToast;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class LiveStreamingActivity extends BaseActivity implements LiveView {

    public PreferenceHelper userPrefs;

    public TextView titleMid;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public SmartRefreshLayout refreshLayout;
    /**
     * 0 means no stored user id; requests then send 0 as the user.
     */
    public int userId;
    public LivePresenter presenter;
    /**
     * 1-based number of the most recently requested page; getLiveSering reads it when the reply
     * arrives.
     */
    public int currentPage = 1;
    /**
     * Items of all loaded pages in order. The same list object is handed to the adapter, so it is
     * changed in place and never replaced.
     */
    public List<LiveSertingBean.DataBean> lives = new ArrayList<>();
    public LoadingLayout loadingLayout;

    @Override
    public void initData() {
        super.initData();
        userPrefs = PreferenceHelper.getInstance(this);
        // getInt returns the default 0 when no user_id was saved.
        userId = userPrefs.getInt("user_id",0);
        presenter = new LivePresenter(this);
        // Both branches send the same arguments, since userId is 0 whenever the else branch runs.
        if (userId != 0) {
            if (presenter != null) {
                presenter.loadBroadcastList(1,10,userId);
            }
        }else {
            if (presenter != null) {
                presenter.loadBroadcastList(1,10,0);
            }
        }
        // Retry always starts again from page 1.
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to 1 makes getLiveSering clear the whole list before adding the reply.
                currentPage = 1;
                if (userId != 0) {
                    if (presenter != null) {
                        presenter.loadBroadcastList(1,10,userId);
                    }
                }else {
                    if (presenter != null) {
                        presenter.loadBroadcastList(1,10,0);
                    }
                }

            }
        });

        // Load-more asks for the page after currentPage.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (userId != 0) {
                    if (presenter!= null) {
                        // Pre-increment: with currentPage 2 this asks for page 3 and sets
                        // currentPage to 3 before the reply arrives.
                        presenter.loadBroadcastList(++currentPage,10,userId);
                    }
                }else {
                    if (presenter!= null) {
                        presenter.loadBroadcastList(++currentPage,10,0);
                    }
                }
            }
        });
        // Refresh starts again from page 1 for both logged-in and logged-out users.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With currentPage at 1, the reply replaces every item in lives.
                currentPage = 1;
                if (userId != 0) {
                    if (presenter!= null) {
                        presenter.loadBroadcastList(currentPage,10,userId);
                    }
                }else {
                    if (presenter!= null) {
                        presenter.loadBroadcastList(currentPage,10,0);
                    }
                }
            }
        });

            }

    /**
     * Left empty; the presenter is created in initData instead.
     */
    @Override
    public void initPresenter(Bundle savedInstanceState) {

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the up arrow and hides the default title, because the text goes into titleMid
            // below.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        titleMid.setText(getResources().getString(R.string.live));
        // The navigation arrow closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_streaming;
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {

        titleMid = findViewById(R.id.titlebar_midtitle);
        TextView titleRight = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refreshlayout);
        loadingLayout = findViewById(R.id.loadinglayout);
        // Vertical list; nested scrolling is turned off so the refresh layout handles the scroll
        // gestures.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }



    /**
     * Left empty; the loading state is driven through loadingLayout in getLiveSering and the item
     * click handler.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void getLiveSering(LiveSertingBean broadcastBean) {
        // A null reply or null data shows the loading view instead of content; the refresh and
        // load-more indicators are still stopped below.
        if (broadcastBean != null && broadcastBean.getData() != null) {
            // A page takes its own place in the list, so a reloaded page replaces itself.
            lives.subList(Math.min(lives.size(), (currentPage - 1) * 10), lives.size()).clear();
            lives.addAll(broadcastBean.getData());
            // The alias is the same list as lives, so the click handler sees later pages too.
            final List<LiveSertingBean.DataBean> dataList = lives;
            @SuppressWarnings("unchecked")
            ItemClickAdapter<LiveSertingBean.DataBean, LiveCourseAdapter.LiveCourseHolder> adapter = (ItemClickAdapter<LiveSertingBean.DataBean, LiveCourseAdapter.LiveCourseHolder>) recyclerView.getAdapter();
            // The adapter is built once; later pages only notify it, since it already holds the
            // list being changed.
            if (adapter == null) {
                adapter = new LiveCourseAdapter(this,dataList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every reply; each time it reads from the same list.
            adapter.setClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position indexes the shared list, matching the adapter's rows.
                    LiveSertingBean.DataBean dataBean = dataList.get(position);
                    final int liveId =dataBean.getLive_id();
                    final String imaUrl =dataBean.getApp_image();
                    final int lookBack = dataBean.getIs_purchase();
                    final float price =dataBean.getPrice();
                    // is_purchase 1: both price branches build the same bundle and open the
                    // player, with live_steraming 100 and is_playback set to 1.
                    if (lookBack ==1) {
                        // price is a float compared exactly with 0.00, so only an exact zero takes
                        // the free path.
                        if (price ==0.00) {
                            Bundle liveBackBundle = new Bundle();
                            liveBackBundle.putInt("course_PackageId",liveId);
                            liveBackBundle.putInt("live_steraming",100);
                            liveBackBundle.putString("course_coverimage",imaUrl);
                            liveBackBundle.putInt("is_playback",lookBack);
                            liveBackBundle.putFloat("price",price);
                            startActivity(VideoPlayPageActivity.class,liveBackBundle);
                        }else {
                            Bundle liveBackBundle = new Bundle();
                            liveBackBundle.putInt("course_PackageId",liveId);
                            liveBackBundle.putInt("live_steraming",100);
                            liveBackBundle.putString("course_coverimage",imaUrl);
                            liveBackBundle.putInt("is_playback",lookBack);
                            liveBackBundle.putFloat("price",price);
                            startActivity(VideoPlayPageActivity.class,liveBackBundle);
                        }
                    }else if (lookBack  == 2) {
                        if (price == 0.00) {
                            if (userId != 0) {
                                // Free live course for a logged-in user: purchase at zero price, then reload the list from page 1
                                currentPage = 1;
                                // The purchase reply arrives in getLivePriceLing, which then
                                // reloads currentPage.
                                presenter.payZero(userId,liveId,1);
                                // The progress view and the list reload run only when
                                // loadingLayout is not null; the toast waits for the reply.
                                if (loadingLayout != null) {
                                    loadingLayout.showLoading();
                                    if (userId != 0) {
                                        if (presenter!= null) {
                                            presenter.loadBroadcastList(currentPage,10,userId);
                                        }
                                    }else {
                                        if (presenter!= null) {
                                            presenter.loadBroadcastList(currentPage,10,0);
                                        }
                                    }
                                }
                            }else {
                                // A free course tapped without a stored user id goes straight to
                                // the player, with no purchase call.
                                Bundle liveBackBundle = new Bundle();
                                liveBackBundle.putInt("course_PackageId",liveId);
                                liveBackBundle.putInt("live_steraming",100);
                                liveBackBundle.putString("course_coverimage",imaUrl);
                                liveBackBundle.putInt("is_playback",lookBack);
                                liveBackBundle.putFloat("price",price);
                                startActivity(VideoPlayPageActivity.class,liveBackBundle);
                            }

                        }else {
                            Bundle liveBackBundle = new Bundle();
                            liveBackBundle.putInt("course_PackageId",liveId);
                            liveBackBundle.putInt("live_steraming",100);
                            liveBackBundle.putString("course_coverimage",imaUrl);
                            liveBackBundle.putInt("is_playback",lookBack);
                            liveBackBundle.putFloat("price",price);
                            startActivity(VideoPlayPageActivity.class,liveBackBundle);
                        }
                    }
                }
            });
            // Content is shown only after a usable reply; the else branch keeps the loading view
            // up.
            if (loadingLayout != null) {
                loadingLayout.showContent();
            }
        }else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }

        // Both indicators are stopped on every reply, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getLivePriceLing(LivePriceLingBean livePriceLingBean) {
        // A non-null reply shows a purchase-success toast and reloads currentPage. After a tap
        // this is page 1, which replaces itself in lives.
        if (livePriceLingBean != null) {
            CustomToast.showBottomLong(LiveStreamingActivity.this, "购买成功");
            presenter.loadBroadcastList(currentPage, 10, userId);
        } else if (loadingLayout != null) {
            loadingLayout.showContent();
        }
    }

    /**
     * Left empty; failed requests change no view here.
     */
    @Override
    public void showError() {

    }

}
