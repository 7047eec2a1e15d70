/*
 * Shows the marked result of a test and leads on to its analysis. initData reads the extras (or an
 * empty bundle) and makes exactly one of three ReportPresenter calls, chosen by report_type. The
 * presenter answers through the ReportView methods: getResultReportData fills the counts,
 * accuracy, time and answer grid and keeps the data in report. onViewClicked then uses that stored
 * report to build a comma-separated list of question IDs and opens TESTMODEActivity in analysis
 * mode. A click made before any data has arrived does nothing.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.ResultReportBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;
import com.cyvetix.youcaiwx.widget.customview.NestedGridView;
import com.cyvetix.youcaiwx.widget.multiwave.MultiWaveHeader;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.core.module.mvp.view.question.ReportView;
import app.question.presenter.ReportPresenter;
import app.questionbank.adapter.AnswerGridAdapter;

/**
 * 结果报告. The extra "report_type" picks the ReportPresenter call: "experience" marks the answers
 * just handed in (question_content, used_time), "error" marks an error-centre practice (course_id,
 * section_id), "results" reads the stored result of one paper (paper_id). The two buttons open the
 * analysis of the wrong or of all questions.
 */
public class ResultsStatisticalActivity extends BaseActivity implements ReportView {
    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public Button questionErrorAnalysis;
    public Button questionAllAnalysis;
    public TextView resultreportTitle;
    public TextView resultreportTime;
    public TextView resultreportAccuracyPercent;
    public MultiWaveHeader waveHeader;
    public TextView resultreportRightnum;
    public TextView resultreportNotmakenum;
    public TextView resultreportWrongnum;
    public TextView resultreportHavemakednum;
    public TextView resultreportEntirednum;
    public NestedGridView listView;
    public LoadingLayout loadinglayout;

    public ReportPresenter presenter;
    /**
     * Null until getResultReportData receives data; onViewClicked returns early while it is null.
     */
    public ResultReportBean.DataBean report;
    public String reportType;
    /**
     * Taken from the extra plate_id (0 if absent) and only forwarded to the analysis screen.
     */
    public int plateId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_results_statistical;
    }

    @Override
    public void initView() {
        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarMidtitle.setText(R.string.qb_result_report);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // With no extras an empty bundle is used, so every getInt below returns 0 and the string
        // defaults apply. That leads to loadResultsStats(userId, 0).
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        reportType = extras.getString("report_type", "results");
        plateId = extras.getInt("plate_id", 0);
        int userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        presenter = new ReportPresenter(this);
        // Only the exact strings "experience" and "error" are matched; every other value,
        // including the default "results", falls through to loadResultsStats.
        if (TextUtils.equals(reportType, "experience")) {
            // used_time is in seconds, as TESTMODEActivity.submit computes it. question_content is
            // a JSON array string and defaults to "[]".
            presenter.postExperienceStats(extras.getInt("used_time"), userId, extras.getString("question_content", "[]"));
        } else if (TextUtils.equals(reportType, "error")) {
            // The error-centre call is keyed by course and section rather than by user.
            presenter.postErrorStats(extras.getInt("used_time"), extras.getInt("course_id"),
                    extras.getInt("section_id"), extras.getString("question_content", "[]"));
        } else {
            presenter.loadResultsStats(userId, extras.getInt("paper_id"));
        }
    }

    @Override
    public void getResultReportData(ResultReportBean bean) {
        // A null bean or null data shows the empty page and leaves report unchanged.
        if (bean == null || bean.getData() == null) {
            loadinglayout.showEmpty();
            return;
        }
        report = bean.getData();
        resultreportTitle.setText(report.getPaper_name());
        // Splits seconds into minutes and seconds for the qb_used_time format; for example 125
        // becomes 2 and 5.
        resultreportTime.setText(getString(R.string.qb_used_time, report.getUsed_time() / 60, report.getUsed_time() % 60));
        // The server's accuracy value is shown as given, with a percent sign appended.
        resultreportAccuracyPercent.setText(report.getAccuracy() + "%");
        resultreportRightnum.setText(String.valueOf(report.getRight_num()));
        resultreportNotmakenum.setText(String.valueOf(report.getNot_make_num()));
        resultreportWrongnum.setText(String.valueOf(report.getWrong_num()));
        resultreportHavemakednum.setText(String.valueOf(report.getHave_made_num()));
        resultreportEntirednum.setText(String.valueOf(report.getEntire_num()));
        // A new list is filled so the grid adapter gets a non-null list even when question_content
        // is null.
        ArrayList<ResultReportBean.DataBean.QuestionContentBean> answers = new ArrayList<>();
        if (report.getQuestion_content() != null) {
            answers.addAll(report.getQuestion_content());
        }
        listView.setAdapter(new AnswerGridAdapter(this, answers));
        loadinglayout.showContent();
    }

    /**
     * Serves both analysis buttons. A view whose id is R.id.question_error_analysis keeps only
     * wrong answers; any other id keeps every question.
     */
    public void onViewClicked(View view) {
        if (report == null || report.getQuestion_content() == null) {
            return;
        }
        boolean onlyError = view.getId() == R.id.question_error_analysis;
        StringBuilder ids = new StringBuilder();
        for (ResultReportBean.DataBean.QuestionContentBean answer : report.getQuestion_content()) {
            // A plain string compare. User "A" against key "AB" counts as wrong, and so does an
            // empty answer against a non-empty key.
            boolean wrong = !TextUtils.equals(answer.getUser_answer(), answer.getTrue_options());
            if (!onlyError || wrong) {
                // Joins the IDs with commas in report order, for example "12,15,20".
                if (ids.length() > 0) {
                    ids.append(',');
                }
                ids.append(answer.getQuestion_id());
            }
        }
        // When no ID qualifies, for example the wrong-only button with every answer right, a toast
        // is shown and no screen opens.
        if (ids.length() == 0) {
            showToast(getString(R.string.without_question));
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("exercise_type", "analysis");
        bundle.putInt("paper_id", report.getPaper_id());
        bundle.putInt("plate_id", plateId);
        bundle.putString("question_ids", ids.toString());
        // TESTMODEActivity reads this and sends it to the server as 1 or 0.
        bundle.putBoolean("only_error", onlyError);
        startActivity(TESTMODEActivity.class, bundle);
    }

    @Override
    public void showLoading() {
        // A progress dialog covers the screen while the presenter works; showLoadingFinish closes
        // it.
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
