/*
 * Shows the signed-in user's paper records for one course and opens the chosen one. loadRecords
 * posts user_id (read from preferences) and course_id to RECORD_URL, keeps the reply only when its
 * code is 200, and refills the records list that the adapter also shows. The list is fetched again
 * on every onResume and on every pull-to-refresh. The LoadingLayout shows the content, an empty
 * page or an error page depending on the outcome, and the refresh indicator is ended in onFinish.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionOnRecordBean;
import com.cyvetix.youcaiwx.widget.customview.LoadingLayout;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.common.core.util.prefs.PreferenceHelper;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.questionbank.adapter.OnRecordAdapter;

/**
 * 做题记录: the papers the user has started in one course (extra course_id). A finished paper
 * (state 3) opens its report; any other opens the paper again.
 */
public class QuestionsOnRecordActivity extends BaseActivity {
    public static final String RECORD_URL = "https://api.courses.example/apps/Question/questionRecord";

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public RecyclerView recyclerview;
    public LoadingLayout loadinglayout;
    public SmartRefreshLayout refreshlayout;

    /**
     * Read from the extra course_id; it stays 0 when there is no bundle or no such key. It is sent
     * with each request and passed on to the next screen.
     */
    public int courseId;
    public OnRecordAdapter adapter;
    /**
     * The one list shared with the adapter and the click handler. loadRecords clears and refills
     * this instance in place, so a row position always indexes what is on screen.
     */
    public ArrayList<QuestionOnRecordBean.DataBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_questions_on_record;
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
        titlebarMidtitle.setText(R.string.qb_records);
        titlebarRighttitle.setVisibility(View.GONE);
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter receives this same list instance, so later calls need no new adapter.
        adapter = new OnRecordAdapter(this, records);
        adapter.setListener(new OnRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The clicked position indexes records directly, which is valid only because
                // records is the adapter's own list.
                openRecord(records.get(position));
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded each time the screen returns, for example from a paper or a report,
        // rather than only once on create.
        loadRecords();
    }

    /**
     * Routes by the record's state, compared as a string with TextUtils.equals, so a null state is
     * simply not "3". "3" opens ResultsStatisticalActivity with report_type "results", which makes
     * it load the stored result for paper_id. Any other value reopens the paper in
     * TESTMODEActivity in exam mode.
     */
    public void openRecord(QuestionOnRecordBean.DataBean record) {
        Bundle bundle = new Bundle();
        bundle.putInt("paper_id", record.getPaper_id());
        bundle.putInt("course_id", courseId);
        if (TextUtils.equals(record.getState(), "3")) {
            bundle.putString("report_type", "results");
            startActivity(ResultsStatisticalActivity.class, bundle);
        } else {
            bundle.putString("exercise_type", "exam");
            startActivity(TESTMODEActivity.class, bundle);
        }
    }

    public void loadRecords() {
        CacheableRequest<String> request = HttpClient.<String>newRequest(RECORD_URL).tag(this);
        // A missing user_id preference is sent as 0.
        request.put("user_id", PreferenceHelper.getInstance(this).getInt("user_id", 0));
        request.put("course_id", courseId);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // bean stays null when the body is null, when its code is not 200, or when the
                // body is not valid JSON. The JSONObject only checks the code; Gson then maps the
                // whole body.
                QuestionOnRecordBean bean = null;
                try {
                    String body = response.body();
                    if (body != null && new JSONObject(body).optInt("code") == 200) {
                        bean = new Gson().fromJson(body, QuestionOnRecordBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The list is cleared before bean is checked, so a failed or non-200 reply shows
                // the empty page instead of old rows.
                records.clear();
                if (bean != null && bean.getData() != null) {
                    records.addAll(bean.getData());
                }
                adapter.setRecords(records);
                if (records.isEmpty()) {
                    loadinglayout.showEmpty();
                } else {
                    loadinglayout.showContent();
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // Only the error page is shown here; records and the adapter keep whatever they
                // held before.
                super.onError(response);
                loadinglayout.showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the pull-to-refresh indicator that the swipe in initView started.
                refreshlayout.finishRefresh();
            }
        });
    }
}
