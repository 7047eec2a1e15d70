/*
 * Shows the points tasks as two lists, daily and novice, both filled from one server reply.
 * initView builds one EarnIntegralAdapter per list, each given a mode number (1 or 2) and both
 * lists, and initData then asks IntegralPresenter2 for the data, which arrives in earnItegral. The
 * list fields are shared with the adapters, so they are refilled in place rather than replaced.
 * Only novice rows react to taps, and they route through openTask by task id. The load runs again
 * on onRestart and on the loading layout's retry.
 */
package com.cyvetix.youcaiwx.module.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.integral.EarnIntegralBean;
import com.cyvetix.youcaiwx.module.main.activity.MainActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.dialog.ui.MessageDialog;
import app.integral.adapter.EarnIntegralAdapter;
import app.integral.presenter.IntegralPresenter2;
import app.integral.view.EarnView;

/**
 * 赚积分：每日任务和新手任务（5 邀请，6 去学习，7 去签到）
 */
public class EarnIntegralActivity extends BaseActivity implements EarnView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public View showline;
    public RecyclerView recyclerviewDay;
    public RecyclerView recyclerviewNew;
    public LoadingLayout loadinglayout;

    /**
     * Read from preferences in initData; it is 0 when no user id is stored, and that 0 is still
     * sent to the presenter.
     */
    public int userId;
    public IntegralPresenter2 presenter;
    /**
     * The adapters hold this same list, so clearing and refilling it in place is what lets
     * notifyDataSetChanged show new rows.
     */
    public List<EarnIntegralBean.DataBean.DailyBean> dailyList = new ArrayList<>();
    public List<EarnIntegralBean.DataBean.NoviceBean> noviceList = new ArrayList<>();
    public EarnIntegralAdapter dailyAdapter;
    public EarnIntegralAdapter noviceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_earn_integral;
    }

    @Override
    public void initView() {
        super.initView();
        setSupportActionBar(titlebarToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarMidtitle.setText(getResources().getString(R.string.integral_earn_title));
        titlebarToolbar.setNavigationOnClickListener(v -> finish());
        recyclerviewDay.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewNew.setLayoutManager(new LinearLayoutManager(this));
        // The first argument picks which of the two lists an adapter draws; both adapters receive
        // both lists.
        dailyAdapter = new EarnIntegralAdapter(1, this, dailyList, noviceList);
        noviceAdapter = new EarnIntegralAdapter(2, this, dailyList, noviceList);
        // The position indexes noviceList, the list this mode-2 adapter shows; the daily adapter
        // gets no click listener.
        noviceAdapter.setListener((view, position) -> openTask(noviceList.get(position).getId()));
        recyclerviewDay.setAdapter(dailyAdapter);
        recyclerviewNew.setAdapter(noviceAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new IntegralPresenter2(this);
        // Retry reuses the userId read just above, so it asks for the same user's tasks.
        loadinglayout.setRetryListener(v -> presenter.loadEarnPoints(userId));
        presenter.loadEarnPoints(userId);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the tasks each time the screen comes back to the front, for example from a
        // screen opened by openTask.
        presenter.loadEarnPoints(userId);
    }

    /**
     * Task id 6 opens the main screen at index 2 and id 7 opens the challenge with status 1. Every
     * other id, such as 5, only shows the invite-closed message.
     */
    public final void openTask(int id) {
        if (id == 6) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP closes any screens above an existing MainActivity in the task, this one
            // included, instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index", 2);
            startActivity(intent);
        } else if (id == 7) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", 1);
            startActivity(ChallengeActivity.class, bundle);
        } else {
            MessageDialog dialog = new MessageDialog(this);
            dialog.build();
            dialog.setMessage(getResources().getString(R.string.integral_invite_closed));
            dialog.setPositiveButton(null, v -> {
            });
            dialog.show();
        }
    }

    @Override
    public void earnItegral(EarnIntegralBean earnIntegralBean) {
        // A missing body or data shows the empty state and leaves the old lists and adapters as
        // they were.
        if (earnIntegralBean == null || earnIntegralBean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        // Both lists are cleared before either is refilled, so a null daily or novice part becomes
        // an empty list rather than keeping stale rows.
        dailyList.clear();
        noviceList.clear();
        if (earnIntegralBean.getData().getDaily() != null) {
            dailyList.addAll(earnIntegralBean.getData().getDaily());
        }
        if (earnIntegralBean.getData().getNovice() != null) {
            noviceList.addAll(earnIntegralBean.getData().getNovice());
        }
        dailyAdapter.notifyDataSetChanged();
        noviceAdapter.notifyDataSetChanged();
        loadinglayout.showContent();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    /**
     * Only the error callback changes the loading layout; showLoading and showLoadingFinish do
     * nothing here.
     */
    @Override
    public void showError() {
        loadinglayout.showError();
    }
}
