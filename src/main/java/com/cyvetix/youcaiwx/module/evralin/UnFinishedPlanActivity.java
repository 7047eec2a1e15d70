/*
 * Lists unfinished plans from EvraLinPresenter.loadHangAir for the stored user. initView connects
 * the list, its adapter and the retry action, and initData reads user_id and starts the load.
 * getUnFinishPlan refills the plans list and picks the empty or content view, while showLoading
 * and showError switch the layout. Selecting a row packs that plan's fields into a bundle and
 * opens LearningPlanDetailActivity. The home and sign-in callbacks of EvraLinView are empty here.
 */
package com.cyvetix.youcaiwx.module.evralin;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.evralin.adapter.UnFinishPlanAdapter;
import app.plan.learn.EvraLinPresenter;
import app.plan.view.learn.EvraLinView;
import recycler.decoration.OnItemSelectedListener;

/**
 * The plans with videos left unwatched (/apps/Plan/hangAir), each with its first videos; "go and
 * study" opens the plan's detail.
 */
public class UnFinishedPlanActivity extends BaseActivity implements EvraLinView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView listView;
    public LoadingLayout loadinglayout;
    public View showline;

    public EvraLinPresenter presenter;
    public UnFinishPlanAdapter adapter;
    /**
     * Shared with UnFinishPlanAdapter, whose positions index straight into it, so it is only ever
     * changed in place.
     */
    public List<UnFinishPlanBean.DataBean> plans = new ArrayList<>();
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unfinished_plan;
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
        titlebarMidtitle.setText(R.string.evralin_plan_title);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UnFinishPlanAdapter(plans, this);
        adapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // The position comes from the adapter over this same list, so it matches plans as
                // of the last notifyDataSetChanged.
                UnFinishPlanBean.DataBean plan = plans.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", plan.getCourse_id());
                bundle.putInt("id", plan.getPlan_id());
                bundle.putInt("type", plan.getType());
                // is_overdue is turned into a string with String.valueOf and sent under "over",
                // while the ids and type go as ints.
                bundle.putString("over", String.valueOf(plan.getIs_overdue()));
                // The plan name goes under defaultTitle, the same title key that LoadPdfActivity
                // reads.
                bundle.putString("defaultTitle", plan.getPlan_name());
                startActivity(LearningPlanDetailActivity.class, bundle);
            }
        });
        listView.setAdapter(adapter);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the query for the same user id that initData read.
                presenter.loadHangAir(userId);
            }
        });
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new EvraLinPresenter(this);
        presenter.loadHangAir(userId);
    }

    @Override
    public void getUnFinishPlan(UnFinishPlanBean unFinishPlanBean) {
        // A null reply or null data leaves the list empty, and the screen then shows the empty
        // view rather than the error view.
        plans.clear();
        if (unFinishPlanBean != null && unFinishPlanBean.getData() != null) {
            plans.addAll(unFinishPlanBean.getData());
        }
        // Full refresh, since the whole list may have been replaced.
        adapter.notifyDataSetChanged();
        if (plans.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    /**
     * This screen only asks for the unfinished plans, so the home and sign-in callbacks are left
     * empty.
     */
    @Override
    public void evralinHome(EvralinHomeBean evralinHomeBean) {
    }

    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
    }

    /**
     * This is the only place the spinner appears. showLoadingFinish stays empty because
     * getUnFinishPlan or showError always switches the layout away from it.
     */
    @Override
    public void showLoading() {
        loadinglayout.showLoading();
    }

    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        loadinglayout.showError();
    }
}
