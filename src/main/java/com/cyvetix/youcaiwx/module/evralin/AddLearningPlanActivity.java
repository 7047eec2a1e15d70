/*
 * Lets the user pick one course for a new learning plan and passes it on to the next step.
 * initData reads the stored user id, creates the presenter and requests the course list. The
 * presenter answers through the AddLearnPlanView callbacks, which switch LoadingLayout between
 * loading, content, empty and error. The chosen row is kept in the adapter, and onViewClicked
 * range-checks it before starting the next screen with the course id and the plan kind.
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
import com.cyvetix.youcaiwx.View.ShiftAlt_TimeActivity;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.address.StateStatusBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckCourseBean;
import com.cyvetix.youcaiwx.entity.evralin.AddLearnPlanCheckTimeBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.evralin.adapter.CheckCourseAdapter;
import app.plan.learn.AddLearnPlanPresenter;
import app.plan.view.learn.AddLearnPlanView;
import recycler.decoration.OnItemClickListener;

/**
 * Add a plan, step 1: pick the course (/apps/Plan/courseList). "Next" goes on with the course
 * and the kind of plan ("types" from the plan tab): a custom plan (2) to the weekday wizard, any
 * other to the exam-time choice.
 */
public class AddLearningPlanActivity extends BaseActivity implements AddLearnPlanView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerview;
    public Button btnNext;
    public LoadingLayout loadinglayout;

    public AddLearnPlanPresenter presenter;
    public CheckCourseAdapter adapter;
    /**
     * getCheckCourseList clears and refills this same instance, which initView hands to the
     * adapter.
     */
    public List<AddLearnPlanCheckCourseBean.DataBean> courses = new ArrayList<>();
    /**
     * Read from preferences in initData. It is 0 when no id is stored.
     */
    public int userId;
    public int types;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_learning_plan;
    }

    @Override
    public void initExtras(Bundle bundle) {
        // Defaults to 1 when there is no bundle or no "types" key, which routes Next to the
        // exam-time step.
        types = bundle == null ? 1 : bundle.getInt("types", 1);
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
        adapter = new CheckCourseAdapter(courses, this);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection lives only in the adapter, and onViewClicked reads it back from
                // there.
                adapter.setSelectedPosition(position);
            }
        });
        recyclerview.setAdapter(adapter);
        loadinglayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same request with the presenter and userId set in initData.
                presenter.loadCourseList(userId);
            }
        });
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new AddLearnPlanPresenter(this);
        presenter.loadCourseList(userId);
    }

    public void onViewClicked() {
        int position = adapter.getSelectedPosition();
        // The position is -1 after every list load. So pressing Next before a row is chosen, or
        // after the list shrank, shows the toast instead of reading a missing course.
        if (position < 0 || position >= courses.size()) {
            showToast(getString(R.string.evralin_choose_course));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("course_id", courses.get(position).getCourse_id());
        bundle.putInt("types", types);
        // The same value is sent under both "types" and "type".
        bundle.putInt("type", types);
        // For example, types 2 opens ShiftAlt_TimeActivity, while 1, the default, opens
        // AddLearningTimeActivity.
        if (types == 2) {
            startActivity(ShiftAlt_TimeActivity.class, bundle);
        } else {
            startActivity(AddLearningTimeActivity.class, bundle);
        }
    }

    @Override
    public void getCheckCourseList(AddLearnPlanCheckCourseBean addLearnPlanCheckCourseBean) {
        courses.clear();
        // A null response leaves the list empty, so the empty state is shown.
        if (addLearnPlanCheckCourseBean != null) {
            courses.addAll(addLearnPlanCheckCourseBean.getData());
        }
        // Clears the selection, because an old position would point into the replaced list.
        adapter.setSelectedPosition(-1);
        if (courses.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    /**
     * Left empty, because this screen only asks the presenter for the course list.
     */
    @Override
    public void getCheckTimeList(AddLearnPlanCheckTimeBean addLearnPlanCheckTimeBean) {
    }

    @Override
    public void addLearnPlanResult(StateStatusBean stateStatusBean) {
    }

    @Override
    public void showLoading() {
        loadinglayout.showLoading();
    }

    /**
     * No action here: getCheckCourseList and showError set the final state of the loading layout.
     */
    @Override
    public void showLoadingFinish() {
    }

    @Override
    public void showError() {
        loadinglayout.showError();
    }
}
