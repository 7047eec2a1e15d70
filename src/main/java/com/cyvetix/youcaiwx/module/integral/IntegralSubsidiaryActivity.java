/*
 * Shows the signed-in user's points detail list, loaded through IntegralPresenter2 and reloaded on
 * retry or pull-to-refresh. initViews finds the views and sets a vertical layout manager, initData
 * reads the stored user id and sends the first request, and the presenter answers through the
 * ApiRequest callbacks integralDetail and showError. A non-empty answer replaces dataList's
 * contents in place and passes them to the adapter, and the loading layout and refresh header are
 * switched to match.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import app.integral.adapter.IntegralDetailAdapter;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.ApiRequest;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IntegralDetailBean;
import app.common.core.util.prefs.PreferenceHelper;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 积分明细
 */
public class IntegralSubsidiaryActivity extends BaseActivity implements ApiRequest {
    public RecyclerView recyclerView;
    public IntegralDetailAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    /**
     * Read once in initData from preferences. It is 0 when no id is stored, and that 0 is still
     * sent with every request.
     */
    public int userId ;
    public IntegralPresenter2 presenter;
    /**
     * Created once in initData and afterwards only cleared and refilled, never reassigned. The
     * reference handed to the adapter on the first load therefore stays the one being refilled.
     */
    public List<IntegralDetailBean.DataBean> dataList ;
    public LoadingLayout loadingLayout ;
    public TextView   tipText ;
    public Toolbar toolbar;


    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    /**
     * Uses loadingLayout and refreshLayout, so initViews must already have assigned them.
     */
    @Override
    public void initData() {
        presenter = new IntegralPresenter2(this);
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter.loadCouponDetail(userId);
        dataList = new ArrayList<>();
        // Retry and refresh repeat the same request with the same id, so each reload replaces the
        // whole list instead of appending a page.
        loadingLayout.setRetryListener(v -> {
            presenter.loadCouponDetail(userId);
        });

        // 重新加载积分明细
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadCouponDetail(userId);
            }

        });

    }




    @Override
    public void setupToolbar() {
        super.setupToolbar();
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        tipText.setText(getResources().getString(R.string.tv_integral_integral_transaction));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_subsidiary;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        recyclerView = findViewById(R.id.recyclerview);
        loadingLayout = findViewById(R.id.ll_loading);
        refreshLayout = findViewById(R.id.refresh);
        tipText = findViewById(R.id.titlebar_midtitle);
        TextView rightTitleText = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);

        initRecyclerView();

    }

    /**
     * Only the layout manager is set here. The adapter is attached later by initAdapter, on the
     * first non-empty answer.
     */
    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

    }

    /**
     * The first call creates and attaches the adapter. Later calls hand the refilled list to
     * updateData, so the RecyclerView keeps one adapter instance across refreshes.
     */
    public final void initAdapter() {
        if (adapter == null) {
            adapter = new IntegralDetailAdapter( dataList, this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(dataList);
        }
    }

    @Override
    public void integralDetail(IntegralDetailBean data) {
        // A null response and an empty list are treated alike: the loading view is shown and
        // dataList keeps its previous rows.
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                List<IntegralDetailBean.DataBean> list = data.getData();
                dataList.clear();
                dataList.addAll(list);
                initAdapter();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }

            } else if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        } else if (loadingLayout != null) {
            loadingLayout.showLoading();
        }
        // Runs for every answer, empty or not, so a pull-to-refresh gesture ends whenever
        // integralDetail is called.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {
        // The retry listener set in initData reissues the request from this error view.
        if (loadingLayout != null) {
            loadingLayout.showError();
        }
    }

    @Override
    public void showLoadingFinish() {

    }
}
