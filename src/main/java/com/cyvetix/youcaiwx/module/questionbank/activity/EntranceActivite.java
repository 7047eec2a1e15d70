/*
 * Lists the entrance test papers and opens the chosen paper in TESTMODEActivity in exam mode.
 * bindViews looks up the views and the preference store, and initView and initData both use them,
 * so bindViews must run first. initData creates one presenter and asks it to load. The same
 * presenter reloads on retry and on pull-to-refresh. Each result arrives in getEntranceView, which
 * refills entranceList, builds or updates the adapter, switches the loading layout, and ends the
 * refresh.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.content.Intent;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.question.Question_AddentranceBean;
import com.cyvetix.youcaiwx.entity.question.Question_GetEntranceBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.questionbank.adapter.QuestionEntranceAdapter;
import app.question.entrance.EntrancePresenter;
import app.main.module.question.view.entrance.EntranceView;
import recycler.decoration.OnItemSelectedListener;
import app.common.core.util.prefs.PreferenceHelper;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class EntranceActivite extends BaseActivity implements EntranceView {
    public QuestionEntranceAdapter adapter;
    /** The preference store that supplies the subject id. */
    public PreferenceHelper prefs;
    public TextView titleMidText;
    public RecyclerView recyclerView;
    public LoadingLayout loadingLayout;
    public SmartRefreshLayout refreshLayout;
    /**
     * Passed to the adapter, refilled in place by getEntranceView, and indexed by position when an
     * item is clicked.
     */
    public ArrayList<Question_GetEntranceBean.DataBean> entranceList;
    public Bundle bundle;

    @Override
    public void initData() {
        super.initData();
        entranceList = new ArrayList<>();
        // A single presenter is captured by both listeners below, so the first load, retries and
        // refreshes all go through the same instance.
        final EntrancePresenter entrancePresenter = new EntrancePresenter(this);
        entrancePresenter.loadEntrance();
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrancePresenter.loadEntrance();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                entrancePresenter.loadEntrance();

            }

        });
    }

    @Override
    public void initView() {
        super.initView();
        // toolbar is assigned in bindViews, which must already have run.
        setSupportActionBar(toolbar);
        titleMidText.setText("入学测试");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowTitleEnabled(false);//隐藏toolbar自带的标题
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    /**
     * Set in bindViews and used by initView for the action bar and the back navigation.
     */
    public Toolbar toolbar ;
    @Override
    public void getAddEntranceView(Question_AddentranceBean bean) {

    }

    @Override
    public void getEntranceView(Question_GetEntranceBean bean) {
        if (bean != null) {
            List<Question_GetEntranceBean.DataBean> data = bean.getData();
            // When data is missing or empty, the old list is left as it was and the loading state
            // is shown instead of an empty list.
            if (bean.getData() != null && bean.getData().size() > 0) {
                if (entranceList == null) {
                    entranceList = new ArrayList<>();
                }
                entranceList.clear();
                entranceList.addAll(data);
                setupAdapter();
                if (loadingLayout != null) {
                    loadingLayout.showContent();
                }
            } else {
                if (loadingLayout != null) {
                    loadingLayout.showLoading();
                }
            }
        } else {
            if (loadingLayout != null) {
                loadingLayout.showLoading();
            }
        }
        // Runs on every path through this method, so a pull-to-refresh spinner stops whether or
        // not data arrived.
        refreshLayout.finishRefresh();
    }

    @Override
    public void initListeners(Bundle bundle) {

    }

    public void startToActivity(Bundle bundle,Class<?> clazz){//跳转
        Intent intent = new Intent(this, clazz);
        if (bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }
    //填充recyclerview
    public final void setupAdapter() {
        // The adapter is created once on the first result, and later results only hand it the
        // refilled list.
        if (adapter == null) {
            adapter = new QuestionEntranceAdapter(this, entranceList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setData(entranceList);
        }
        // Each call sets a fresh listener, replacing the one from the previous load.
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int pos) {

                // If no subject id has been stored, the course id sent is 0.
                int subjectId = prefs.getInt("subject_id", 0);
                // pos indexes entranceList directly, so this relies on the adapter showing that
                // list in the same order.
                int paperId  = entranceList.get(pos).getPaper_id();
                bundle = new Bundle();
                //发送TESTMODEActivity模式跳转模式标志，“exam”代表入学测试
                bundle.putString("exercise_type", "exam");
                //给新界面加入数据
                bundle.putInt("paper_id",paperId);
                bundle.putInt("course_id",subjectId);
                // This screen always sends plate_id 18, while ErrorCenterActivity sends 17.
                bundle.putInt("plate_id", 18);
                startToActivity(bundle,TESTMODEActivity.class);

            }
        });


    }


    @Override
    public void bindViews(Bundle bundle) {
        // Loaded here so the item click listener can read the subject id later.
        prefs = PreferenceHelper.getInstance(this);
        titleMidText = findViewById(R.id.titlebar_midtitle);
        TextView titleRightText = findViewById(R.id.titlebar_righttitle);
        toolbar = findViewById(R.id.titlebar_toolbar);
        recyclerView = findViewById(R.id.rv_questionEntrance);
        loadingLayout=findViewById(R.id.loadinglayout);
        refreshLayout = findViewById(R.id.refreshlayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);


    }

    @Override
    public int getLayoutId() {
        return R.layout.actitity_questionentrance;
    }
}
