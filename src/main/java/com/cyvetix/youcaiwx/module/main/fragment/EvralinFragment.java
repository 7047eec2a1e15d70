/*
 * Shows the study plan home screen: the kinds of plan to add, the user's plans, an unfinished-plan
 * prompt and a sign-in button. initData makes the presenter and calls loadData, which reads the
 * stored user id and asks for the home data and the unfinished plans. loadData runs again from the
 * retry button and whenever the fragment is shown after being hidden. The replies arrive in
 * evralinHome and getUnFinishPlan; evralinHome refills the plans and learns lists that the two
 * adapters share, so a tap position indexes straight into them. Clicks lead to adding a plan, a
 * plan's details, the record, the unfinished list, or the sign-in request.
 */
package com.cyvetix.youcaiwx.module.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean;
import com.cyvetix.youcaiwx.entity.evralin.SignLrarnBean;
import com.cyvetix.youcaiwx.entity.evralin.UnFinishPlanBean;
import com.cyvetix.youcaiwx.module.evralin.AddLearningPlanActivity;
import com.cyvetix.youcaiwx.module.evralin.LearingRecordActivity;
import com.cyvetix.youcaiwx.module.evralin.LearningPlanDetailActivity;
import com.cyvetix.youcaiwx.module.evralin.UnFinishedPlanActivity;
import com.cyvetix.youcaiwx.module.integral.ChallengeActivity;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.evralin.adapter.LearnListAdapter;
import app.evralin.adapter.LearnPlanAdapter;
import app.plan.learn.EvraLinPresenter;
import app.plan.view.learn.EvraLinView;
import recycler.decoration.OnItemClickListener;
import recycler.decoration.OnItemSelectedListener;

/**
 * The study-plan tab (tab 1 of MainActivity): the kinds of plan to add (LearnPlanAdapter), the
 * user's plans with their progress (LearnListAdapter), a prompt for unfinished plans, the study
 * record and the daily sign-in, all through EvraLinPresenter.
 */
public class EvralinFragment extends BaseFragment implements EvraLinView, View.OnClickListener {
    public TextView signText;
    public TextView recordText;
    public TextView unfinishedText;
    public RecyclerView planList;
    public RecyclerView learnList;
    public LoadingLayout loadingLayout;

    public EvraLinPresenter presenter;
    public LearnPlanAdapter planAdapter;
    public LearnListAdapter learnAdapter;
    /**
     * Both lists are the same instances given to the adapters and are refilled in place, never
     * reassigned.
     */
    public List<EvralinHomeBean.DataBean.PlanBean> plans = new ArrayList<>();
    public List<EvralinHomeBean.DataBean.LearnListBean> learns = new ArrayList<>();
    /**
     * Read again on each loadData, and 0 when no user id is stored; the sign-in click sends this
     * value.
     */
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_evralin;
    }

    @Override
    public void initView(View view) {
        signText = view.findViewById(R.id.evralin_sign);
        recordText = view.findViewById(R.id.evralin_record);
        unfinishedText = view.findViewById(R.id.evralin_unfinished);
        planList = view.findViewById(R.id.evralin_plan_list);
        learnList = view.findViewById(R.id.evralin_learn_list);
        loadingLayout = view.findViewById(R.id.evralin_loading);
        signText.setOnClickListener(this);
        recordText.setOnClickListener(this);
        unfinishedText.setOnClickListener(this);

        planList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        planAdapter = new LearnPlanAdapter(plans, getContext());
        planAdapter.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view, int position) {
                // The kind of plan picked goes on to the course choice.
                Bundle bundle = new Bundle();
                bundle.putInt("types", plans.get(position).getType());
                openActivity(AddLearningPlanActivity.class, bundle);
            }
        });
        planList.setAdapter(planAdapter);

        learnList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so this list does not run its own nested scroll inside
        // the page.
        learnList.setNestedScrollingEnabled(false);
        learnAdapter = new LearnListAdapter(learns, getContext());
        learnAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The learn item at the tapped position supplies the course, plan id, type,
                // overdue flag and name that the detail screen receives as extras.
                EvralinHomeBean.DataBean.LearnListBean learn = learns.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", learn.getCourse_id());
                bundle.putInt("id", learn.getId());
                bundle.putInt("type", learn.getType());
                bundle.putString("over", learn.getIs_overdue());
                bundle.putString("defaultTitle", learn.getPlan_name());
                openActivity(LearningPlanDetailActivity.class, bundle);
            }
        });
        learnList.setAdapter(learnAdapter);
        loadingLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new EvraLinPresenter(this);
        loadData();
    }

    public void loadData() {
        // The user id is reread each time, so a changed stored id is picked up; with no stored id
        // the requests go out with 0.
        userId = PreferenceHelper.getInstance(getContext()).getInt("user_id", 0);
        presenter.loadLearnIndex(userId);
        presenter.loadHangAir(userId);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // presenter is null before initData, so a visibility change that arrives earlier loads
        // nothing.
        if (!hidden && presenter != null) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evralin_sign:
                presenter.learnSign(userId);
                break;
            case R.id.evralin_record:
                openActivity(LearingRecordActivity.class);
                break;
            case R.id.evralin_unfinished:
                openActivity(UnFinishedPlanActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void evralinHome(EvralinHomeBean evralinHomeBean) {
        // A missing reply or data part puts up the error view and leaves both lists as they were.
        if (evralinHomeBean == null || evralinHomeBean.getData() == null) {
            loadingLayout.showError();
            return;
        }
        EvralinHomeBean.DataBean data = evralinHomeBean.getData();
        // Each list is cleared before it is refilled, so a reload replaces rather than appends; a
        // null part leaves that list empty.
        plans.clear();
        if (data.getPlan() != null) {
            plans.addAll(data.getPlan());
        }
        planAdapter.setPlans(plans);
        learns.clear();
        if (data.getLearn_list() != null) {
            learns.addAll(data.getLearn_list());
        }
        learnAdapter.setFilter(data.getHead());
        learnAdapter.setItems(learns);
        // Emptiness is judged by the user's plans only, so the empty view shows even when plan
        // kinds came back.
        if (learns.isEmpty()) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showContent();
        }
    }

    @Override
    public void getUnFinishPlan(UnFinishPlanBean unFinishPlanBean) {
        // The prompt shows only while some plan is left unfinished.
        if (unFinishPlanBean != null && unFinishPlanBean.getData() != null && unFinishPlanBean.getData().size() > 0) {
            // The count fills the string's placeholder; for example, 3 unfinished plans put 3 into
            // the text.
            unfinishedText.setText(getString(R.string.evralin_unfinished_count, unFinishPlanBean.getData().size()));
            unfinishedText.setVisibility(View.VISIBLE);
        } else {
            unfinishedText.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSignLear(SignLrarnBean signLrarnBean) {
        // As on the mine tab: the sign-in result opens the challenge screen with its status.
        if (signLrarnBean != null && signLrarnBean.getData() != null) {
            Bundle bundle = new Bundle();
            // Only the status from the sign-in reply is passed on; a null reply or null data opens
            // nothing.
            bundle.putInt("status", signLrarnBean.getData().getStatus());
            openActivity(ChallengeActivity.class, bundle);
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
        // A failed request only hides the unfinished prompt here; the loading layout and the lists
        // are left unchanged.
        unfinishedText.setVisibility(View.GONE);
    }
}
