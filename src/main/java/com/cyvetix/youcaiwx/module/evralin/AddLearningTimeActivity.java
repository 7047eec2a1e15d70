/*
 * Second step of creating a plan, driven by AddLearnPlanPresenter through the AddLearnPlanView
 * callbacks. initExtras keeps course_id and types, and initData reads user_id from preferences and
 * asks for the exam times. getCheckTimeList refills the times list that the adapter also holds and
 * resets the selection. onViewClicked sends the chosen row's test time with addStudy, and
 * addLearnPlanResult either moves on to the completion screen or shows a failure toast. Retry on
 * the loading layout repeats the time query with the same ids.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckCourseBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckTimeBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.evralin.adapter.TestTimeAdapter;
import app.plan.learn.AddLearnPlanPresenter;
import app.plan.view.learn.AddLearnPlanView;
import recycler.decoration.OnItemClickListener;

/**
 * Add a plan, step 2: pick the exam time (/apps/Plan/testTime) and save the plan
 * (/apps/Plan/addStudy) for the course and kind of plan from step 1.
 */
public class AddLearningTimeActivity extends BaseActivity implements AddLearnPlanView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerview;
    public Button btnNext;
    public LoadingLayout loadinglayout;

    public AddLearnPlanPresenter presenter;
    public TestTimeAdapter adapter;
    /**
     * The same instance is handed to TestTimeAdapter in initView, so it is cleared and refilled in
     * place rather than replaced, and adapter positions index straight into it.
     */
    public List<AddLearnPlanCheckTimeBean.DataBean> times = new ArrayList<>();
    public int userId;
    public int courseId;
    public int types;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_learning_time;
    }

    /**
     * Without a bundle, courseId stays 0 and types stays 0 (the field default), not the 1 used
     * when the bundle is present but lacks the "types" key.
     */
    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
            types = bundle.getInt("types", 1);
        }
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
        titlebarMidtitle.setText(R.string.AddPlan);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TestTimeAdapter(times, this);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the adapter holds the choice; onViewClicked reads it back and uses it as an
                // index into times.
                adapter.setSelectedIndex(position);
            }
        });
        recyclerview.setAdapter(adapter);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.checkTestTime(userId, courseId, types);
            }
        });
    }

    @Override
    public void initData() {
        // Falls back to 0 when no user id is stored, and that 0 is sent unchanged in both
        // requests.
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new AddLearnPlanPresenter(this);
        presenter.checkTestTime(userId, courseId, types);
    }

    public void onViewClicked() {
        // Each reply resets this to -1, so pressing next before choosing a row, or right after a
        // reload, shows the toast. The size check rejects any index that falls outside the current
        // list.
        int index = adapter.getSelectedIndex();
        if (index < 0 || index >= times.size()) {
            showToast(getString(R.string.evralin_choose_time));
            return;
        }
        presenter.addStudy(userId, courseId, types, times.get(index).getTest_time());
    }

    /**
     * The course list belongs to the first step, and this screen never asks for it, so the
     * callback has nothing to do.
     */
    @Override
    public void getCheckCourseList(AddLearnPlanCheckCourseBean addLearnPlanCheckCourseBean) {
    }

    @Override
    public void getCheckTimeList(AddLearnPlanCheckTimeBean addLearnPlanCheckTimeBean) {
        times.clear();
        // testTime hands on its reply whatever the code, so only a 200 reply's times are shown.
        if (addLearnPlanCheckTimeBean != null && addLearnPlanCheckTimeBean.getCode() == 200
                && addLearnPlanCheckTimeBean.getData() != null) {
            times.addAll(addLearnPlanCheckTimeBean.getData());
        }
        // Reset on every reply because a reload can shorten the list, and a kept index could then
        // point at another time or past the end.
        adapter.setSelectedIndex(-1);
        if (times.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void addLearnPlanResult(StateStatusBean stateStatusBean) {
        // Success means data.state == 1. A null reply, null data or any other state counts as
        // failure and keeps the user here to press next again.
        if (stateStatusBean != null && stateStatusBean.getData() != null && stateStatusBean.getData().getState() == 1) {
            startActivity(AddLearningPlanCompleteActivity.class);
            // This step closes itself so that back from the completion screen does not reopen the
            // time picker.
            finish();
        } else {
            showToast(getString(R.string.evralin_add_fail));
        }
    }

    /**
     * No spinner is shown while a request runs; the loading layout only changes when a reply or an
     * error arrives.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showLoadingFinish() {
    }

    /**
     * Replaces the whole layout with its error view. Its retry reloads the times, and that reload
     * clears any choice.
     */
    @Override
    public void showError() {
        loadinglayout.showError();
    }
}
