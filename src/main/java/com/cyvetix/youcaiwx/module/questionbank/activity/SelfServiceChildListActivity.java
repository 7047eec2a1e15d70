/*
 * Step three of self-practice: lists the knowledge points under one knob and starts a practice on
 * the checked ones. initData asks QuestionKnowledgePresenter for the child list, and its
 * getKnowledgeChildList callback refills points, the list shared with KnowledgeCheckAdapter. Each
 * point carries its own checked flag. onViewClicked collects the checked know_ids and opens
 * TESTMODEActivity in practice mode, forwarding every extra received along with them.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import app.questionbank.adapter.KnowledgeCheckAdapter;

/**
 * 自主练习, step 3: up to three knowledge points of one knob (extras course_id, section_id,
 * knob_id, num); next starts the practice on them.
 */
public class SelfServiceChildListActivity extends BaseActivity implements ErrorCenterView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public ListView listView;
    public Button btnNext;
    public LoadingLayout loadinglayout;

    /**
     * The four extras default to 0 and are forwarded unchanged to TESTMODEActivity.
     */
    public int courseId;
    public int sectionId;
    public int knobId;
    public int num;
    public QuestionKnowledgePresenter presenter;
    public KnowledgeCheckAdapter adapter;
    /**
     * Shared with the adapter and refilled in place. The check marks live on these DataBean
     * objects, which onViewClicked reads through getChecked.
     */
    public ArrayList<QuestionKnowLedgeChildListBean.DataBean> points = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_service_child_list;
    }

    @Override
    public void initExtras(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getInt("course_id", 0);
            sectionId = bundle.getInt("section_id", 0);
            knobId = bundle.getInt("knob_id", 0);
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
        adapter = new KnowledgeCheckAdapter(points, this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        presenter = new QuestionKnowledgePresenter(this);
        // getKnowledgeChildList calls adapter.notifyDataSetChanged, so it relies on initView
        // having already created the adapter.
        presenter.loadKnowledgeChildList(courseId, sectionId, knobId);
    }

    public void onViewClicked() {
        // Joins the know_id of each checked point in list order; points 4 and 9 checked give
        // "4,9".
        StringBuilder ids = new StringBuilder();
        for (QuestionKnowLedgeChildListBean.DataBean point : points) {
            if (point.getChecked()) {
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(point.getKnow_id());
            }
        }
        // With nothing checked, a toast is shown and the practice is not opened.
        if (ids.length() == 0) {
            showToast(getString(R.string.qb_pick_knowledge));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("exercise_type", "practice");
        bundle.putInt("course_id", courseId);
        bundle.putInt("section_id", sectionId);
        bundle.putInt("knob_id", knobId);
        bundle.putString("know_ids", ids.toString());
        // The question count picked in step one.
        bundle.putInt("num", num);
        startActivity(TESTMODEActivity.class, bundle);
    }

    @Override
    public void getKnowledgeChildList(QuestionKnowLedgeChildListBean bean) {
        // Cleared first, so a null or empty reply shows the empty page instead of old rows.
        points.clear();
        if (bean != null && bean.getData() != null) {
            points.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        if (points.isEmpty()) {
            loadinglayout.showEmpty();
        } else {
            loadinglayout.showContent();
        }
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
        // A progress dialog is shown while the presenter loads; showLoadingFinish removes it.
        setProcessLoading(null, true);
    }

    @Override
    public void showLoadingFinish() {
        dismissPorcess();
    }

    @Override
    public void showError() {
        // The error page replaces the list.
        loadinglayout.showError();
    }
}
