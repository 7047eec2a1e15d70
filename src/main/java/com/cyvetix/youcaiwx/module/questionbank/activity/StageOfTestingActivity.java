/*
 * Lists the test stages of one plate and opens a chosen stage as an exam. initData requests the
 * stages and the plate's notice one after the other without waiting for either. getStageOfTestData
 * refills the shared stages list and ends any refresh. getDialogTips shows the notice in a dialog
 * only when it has text. Pull-to-refresh reloads only the stages. Selecting a stage builds its
 * extras with stageBundle and opens TESTMODEActivity.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionStageOfTestBean;
import com.cyvetix.youcaiwx.entity.questionbank.TipsBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;

import app.main.module.question.view.stage.StageOfTestView;
import app.question.presenter.StageOfTestPresenter;
import app.questionbank.adapter.QuestionStageAdapter;
import recycler.decoration.OnItemSelectedListener;

/**
 * 阶段测试: the stages of one plate (extras course_id, plate_id, name) with the plate's notice; a
 * stage opens its paper in exam mode.
 */
public class StageOfTestingActivity extends BaseActivity implements StageOfTestView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;

    public int courseId;
    public int plateId;
    /**
     * Used as the toolbar title; it is an empty string when the extra is missing.
     */
    public String name;
    public StageOfTestPresenter presenter;
    public QuestionStageAdapter adapter;
    public ArrayList<QuestionStageOfTestBean.DataBean> stages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_stage_of_testing;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
            plateId = bundle.getInt("plate_id", 0);
            name = bundle.getString("name", "");
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(name);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new QuestionStageAdapter(this, stages, plateId);
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // The position indexes stages, the same list the adapter shows.
                startActivity(TESTMODEActivity.class, stageBundle(stages.get(position), courseId, plateId));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the stages are reloaded, so the notice dialog appears once per screen.
                presenter.loadStage(courseId, plateId);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new StageOfTestPresenter(this);
        presenter.loadStage(courseId, plateId);
        presenter.loadTips(plateId);
    }

    /** The extras that open one stage in TESTMODEActivity. */
    public static Bundle stageBundle(QuestionStageOfTestBean.DataBean stage, int courseId, int plateId) {
        Bundle bundle = new Bundle();
        bundle.putString("exercise_type", "exam");
        bundle.putInt("paper_id", stage.getPaper_id());
        bundle.putInt("section_id", stage.getSection_id());
        bundle.putInt("course_id", courseId);
        bundle.putInt("plate_id", plateId);
        return bundle;
    }

    @Override
    public void getStageOfTestData(QuestionStageOfTestBean bean) {
        // Cleared first, so a null reply shows the empty page instead of old stages.
        stages.clear();
        if (bean != null && bean.getData() != null) {
            stages.addAll(bean.getData());
        }
        adapter.setData(stages);
        if (stages.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
        // The indicator is ended on every result, including the first load from initData.
        refreshlayout.finishRefresh();
    }

    @Override
    public void getDialogTips(TipsBean bean) {
        // The dialog is skipped when there is no content or when the activity is finishing,
        // because its window may already be going away.
        if (bean != null && bean.getData() != null && !TextUtils.isEmpty(bean.getData().getContent()) && !isFinishing()) {
            new AlertDialog.Builder(this).setMessage(bean.getData().getContent())
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }

    /**
     * No progress dialog here; the LoadingLayout and the refresh header give the feedback.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        loadinglayout.showError();
        // Also ends the refresh, so a failed pull does not leave the header spinning.
        refreshlayout.finishRefresh();
    }
}
