/*
 * Lists the high-frequency wrong questions of one course as sections with their knobs, and starts
 * a practice run on the tapped knob. initView builds the toolbar and an adapter over the sections
 * list. initData asks the presenter for the course's data. getHighFrequencyWrongTopic refills that
 * list and picks the empty or the content state. The other ErrorCenterView callbacks do nothing,
 * since the high-frequency request is the only one made here.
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

import app.core.module.mvp.view.knowledge.ErrorCenterView;
import app.question.presenter.QuestionKnowledgePresenter;
import app.questionbank.adapter.ErrorKnobAdapter;

/**
 * 高频错题: the questions most users got wrong in one course (extra course_id), by section and
 * knob; a knob opens its questions for practice.
 */
public class HighFrequencyWrongTopicActivity extends BaseActivity implements ErrorCenterView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public ExpandableListView listView;
    public LoadingLayout loadinglayout;

    /**
     * 0 when the extras carry no course_id; this value is both requested and passed on to the
     * practice screen.
     */
    public int courseId;
    public QuestionKnowledgePresenter presenter;
    public ErrorKnobAdapter adapter;
    /**
     * The same list object is handed to the adapter and indexed by the child click, so it is
     * refilled in place rather than replaced.
     */
    public ArrayList<QuestionBankHightErrorBean.DataBean> sections = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_frequency_wrong_topic;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.qb_high_error);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter is given the same plate value, 4, that the child click sends as plate_id.
        adapter = new ErrorKnobAdapter(sections, this, 4);
        listView.setAdapter(adapter);
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("exercise_type", "practice");
                bundle.putInt("plate_id", 4);
                bundle.putInt("course_id", courseId);
                bundle.putInt("section_id", sections.get(groupPosition).getSection_id());
                bundle.putInt("knob_id", sections.get(groupPosition).getKnob().get(childPosition).getKnob_id());
                startActivity(TESTMODEActivity.class, bundle);
                // Returning true marks the click as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        presenter = new QuestionKnowledgePresenter(this);
        presenter.loadHighFrequencyWrongTopic(courseId);
    }

    @Override
    public void getHighFrequencyWrongTopic(QuestionBankHightErrorBean bean) {
        // Cleared first so a repeat load does not append to the old rows; a null bean or null data
        // leaves the list empty.
        sections.clear();
        if (bean != null && bean.getData() != null) {
            sections.addAll(bean.getData());
        }
        adapter.setDataList(sections);
        // An empty result shows the empty state instead of a blank list.
        if (sections.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
    }

    @Override
    public void getKnowledgeList(QuestionKnowledgeListBean bean) {
    }

    @Override
    public void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean) {
    }

    @Override
    public void getErrorCenterSectionList(QuestionErrorCenterBean bean) {
    }

    @Override
    public void showLoading() {
        // The base activity's progress display covers the request and is closed again in
        // showLoadingFinish.
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        // A failed load replaces the list with the error state.
        loadinglayout.showError();
    }
}
