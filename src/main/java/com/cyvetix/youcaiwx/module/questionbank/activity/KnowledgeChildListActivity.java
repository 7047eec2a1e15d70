/*
 * Shows the knowledge points of one knob and starts a session on that knob's wrong questions,
 * either as practice or as reading the analysis. The plate, course, section and knob ids come from
 * the extras. The presenter loads the points into a list shared with the adapter, and a row tap
 * stores the selection in the adapter. Either bottom button then reads that selection, adds the
 * chosen point's know_id, and opens the test screen with only_error set.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import app.questionbank.adapter.KnowledgePointAdapter;

/**
 * 错题中心知识点: the knowledge points of one knob (extras plate_id, course_id, section_id,
 * knob_id); one is picked, then its wrong questions are practised again or read with their
 * analysis.
 */
public class KnowledgeChildListActivity extends BaseActivity implements ErrorCenterView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public ListView listView;
    public LoadingLayout loadinglayout;
    public Button btnLookAnalysis;
    public Button btnExercise;
    public LinearLayout holderLinearlayout;

    /**
     * All four ids default to 0 when absent and are forwarded unchanged to the test screen.
     */
    public int plateId;
    public int courseId;
    public int sectionId;
    public int knobId;
    public QuestionKnowledgePresenter presenter;
    public KnowledgePointAdapter adapter;
    /**
     * Shared with the adapter and refilled in place, so the adapter and the index check in
     * onViewClicked see the same rows.
     */
    public ArrayList<QuestionKnowLedgeChildListBean.DataBean> points = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_child_list;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            plateId = bundle.getInt("plate_id", 0);
            courseId = bundle.getInt("course_id", 0);
            sectionId = bundle.getInt("section_id", 0);
            knobId = bundle.getInt("knob_id", 0);
        }
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.error_center);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new KnowledgePointAdapter(points, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is kept only in the adapter; the full refresh lets every row
                // redraw against the new selected position.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        presenter = new QuestionKnowledgePresenter(this);
        presenter.loadKnowledgeChildList(courseId, sectionId, knobId);
    }

    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("plate_id", plateId);
        bundle.putInt("course_id", courseId);
        bundle.putInt("section_id", sectionId);
        bundle.putInt("knob_id", knobId);
        // Without a valid selection, know_ids is left out of the bundle. For example, with
        // selection 2 and five points, the third point's know_id is sent as a string; a negative
        // index or one past the list sends nothing.
        int selected = adapter.getSelectedPosition();
        if (selected >= 0 && selected < points.size()) {
            bundle.putString("know_ids", String.valueOf(points.get(selected).getKnow_id()));
        }
        // Both buttons restrict the run to wrong questions.
        bundle.putBoolean("only_error", true);
        // The analysis button opens the analysis mode; any other view, the exercise button
        // included, starts practice.
        bundle.putString("exercise_type", view.getId() == R.id.btn_look_analysis ? "analysis" : "practice");
        startActivity(TESTMODEActivity.class, bundle);
    }

    @Override
    public void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean) {
        // Cleared before refilling so a reload does not duplicate rows; null data leaves the list
        // empty.
        points.clear();
        if (bean != null && bean.getData() != null) {
            points.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // An empty list shows the holder view, yet the content state is shown in both cases.
        holderLinearlayout.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
        loadinglayout.showContent();
    }

    @Override
    public void getKnowledgeList(QuestionKnowledgeListBean bean) {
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
        // A failed load shows the error state over the list.
        loadinglayout.showError();
    }
}
