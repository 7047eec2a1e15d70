/*
 * Shows the user's unfinished chapter records, requested once through IntegralPresenter3 when the
 * screen starts. initViews only finds the views. initData then configures the list, creates
 * dataList and sends the request with the stored user id. Of the IntegralView2 callbacks, only
 * getNocomplelete acts: a non-empty answer refills dataList in place and shows it through the
 * adapter, and every answer stops the refresh and load-more indicators.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cyvetix.youcaiwx.R;
import app.integral.adapter.SectionProgressAdapter;
import app.integral.presenter.IntegralPresenter3;
import app.core.module.mvp.view.integral.IntegralView2;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewCourseBean;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;
import com.cyvetix.youcaiwx.entity.integral.ReceiveBean;
import app.common.core.util.prefs.PreferenceHelper;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节记录
 */

public class NocompleteActivity extends BaseActivity implements IntegralView2 {


    public SectionProgressAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Created in initData before the request is sent, then only cleared and refilled, never
     * reassigned.
     */
    public List<NocompleteBean.DataBean> dataList;
    public IntegralPresenter3 presenter;
    public SmartRefreshLayout refreshLayout;
    public LoadingLayout loadingLayout;

    /**
     * Is 0 when no user id is stored, and that 0 is still sent with the request.
     */
    public int  userId;
    public TextView titleText;
    public TextView rightTitleText;
    public Toolbar toolbar;

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

        super.initData();

        // Touches recyclerView, so initViews must already have assigned it.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // With nested scrolling off, the list does not pass its scroll events to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        dataList = new ArrayList<>();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);

         presenter =  new IntegralPresenter3(this);
        if (presenter!=null){
            presenter.loadNoCompleteSections(userId);
        }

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

        // The right slot of the shared title bar is hidden, and only the mid title is used on this
        // screen.
        rightTitleText.setVisibility(View.GONE);
        titleText.setText("章节记录");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_nocomplete;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleText = findViewById(R.id.titlebar_midtitle);
        rightTitleText = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        loadingLayout = findViewById(R.id.ll_loading);
        recyclerView = findViewById(R.id.recyclerview);
        refreshLayout = findViewById(R.id.refresh);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoadingFinish() {

    }

    @Override
    public void getCourseIntegl(IntegrlnewCourseBean data) {

    }

    @Override
    public void getSectionIntegl(IntegrlnewSectionBean data) {

    }

    @Override
    public void getIncomple(IncompleBean data) {

    }

    @Override
    public void getReceiveTaskIntegl(ReceiveBean data) {

    }

    @Override
    public void getNocomplelete(NocompleteBean data) {
        // Null and empty answers both show the loading view and leave dataList unchanged.
        if (data != null) {
            if (data.getData() != null && data.getData().size() > 0) {
                List<NocompleteBean.DataBean> list = data.getData();
                dataList.clear();
                dataList.addAll(list);
                initadapter();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }

            } else if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        } else if (loadingLayout != null) {
            loadingLayout.showLoading();
        }

        // Called for every answer with no null check, so refreshLayout must be assigned in
        // initViews before any answer arrives.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * The first non-empty answer attaches a new adapter over dataList. Later answers only call
     * notifyDataSetChanged, which depends on dataList being refilled in place rather than
     * replaced.
     */
    public void initadapter() {
        if (adapter == null) {
            adapter = new SectionProgressAdapter(dataList, this);
            recyclerView.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();
        }

    }
}
