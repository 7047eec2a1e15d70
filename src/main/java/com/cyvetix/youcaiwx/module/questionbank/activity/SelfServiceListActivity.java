/*
 * Step two of self-practice: shows the course's sections as groups and their knobs as children.
 * initData asks QuestionKnowledgePresenter for the list using course_id and the stored user_id.
 * The getKnowledgeList callback refills sections and hands that list to the adapter. Tapping a
 * knob maps the group and child positions back to a section_id and knob_id, then opens
 * SelfServiceChildListActivity with the course and the question count carried along.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionBankHightErrorBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionErrorCenterBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowledgeListBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.module.mvp.view.knowledge.ErrorCenterView;
import app.question.presenter.QuestionKnowledgePresenter;
import app.questionbank.adapter.KnowledgeExpandableAdapter;

/**
 * 自主练习, step 2: the course's sections and knobs with the user's rates (extras course_id,
 * num); a knob opens its knowledge points.
 */
public class SelfServiceListActivity extends BaseActivity implements ErrorCenterView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public ExpandableListView listView;
    public LoadingLayout loadinglayout;

    public int courseId;
    /**
     * The count from step one; this screen only passes it on.
     */
    public int num;
    public QuestionKnowledgePresenter presenter;
    public KnowledgeExpandableAdapter adapter;
    /**
     * Shared with the adapter and refilled in place; the click handler indexes it by group
     * position.
     */
    public ArrayList<QuestionKnowledgeListBean.DataBean> sections = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_service_list;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
            num = bundle.getInt("num", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.qb_self_service);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new KnowledgeExpandableAdapter(sections, this, 1);
        listView.setAdapter(adapter);
        // groupPosition indexes sections and childPosition indexes that section's getKnob() list,
        // so both must follow the adapter's own layout. For example, group 1 child 0 resolves to
        // sections.get(1) and its first knob.
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("course_id", courseId);
                bundle.putInt("num", num);
                bundle.putInt("section_id", sections.get(groupPosition).getSection_id());
                bundle.putInt("knob_id", sections.get(groupPosition).getKnob().get(childPosition).getKnob_id());
                startActivity(SelfServiceChildListActivity.class, bundle);
                // Returning true tells ExpandableListView the click has been handled.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new QuestionKnowledgePresenter(this);
        // A missing user_id preference is sent as 0.
        presenter.loadKnowledgeList(courseId, PreferenceHelper.getInstance(this).getInt("user_id", 0));
    }

    @Override
    public void getKnowledgeList(QuestionKnowledgeListBean bean) {
        // Cleared before the null checks, so a failed reply leaves no old sections.
        sections.clear();
        if (bean != null && bean.getData() != null) {
            sections.addAll(bean.getData());
        }
        // setData receives the same instance, keeping the adapter and the click handler in step.
        adapter.setData(sections);
        if (sections.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean) {
    }

    @Override
    public void getErrorCenterSectionList(QuestionErrorCenterBean bean) {
    }

    @Override
    public void getHighFrequencyWrongTopic(QuestionBankHightErrorBean bean) {
    }

    @Override
    public void showLoading() {
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        loadinglayout.showError();
    }
}
