/*
 * Runs a set of questions in one of four modes and hands the answers to the report. initExtras
 * reads the selection extras, using defaults for any that are missing. initData records the start
 * time, asks BulletCheckPresenter whether to show the bullet text, and calls loadQuestions.
 * showQuestions fills questionList and, at the same indexes, answerList, one DoProblemsAnswerBean
 * per question. The pager, the answer card and the page callbacks all address questions by that
 * shared index, so both lists must stay the same length and order. submit turns answerList into
 * JSON and opens ResultsStatisticalActivity, which asks for the marking.
 */
package com.cyvetix.youcaiwx.module.questionbank.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseActivity;
import com.cyvetix.youcaiwx.entity.question.Question_ErrorCorrBean;
import com.cyvetix.youcaiwx.entity.question.Question_WhetherBean;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsAnswerBean;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsBean;
import com.cyvetix.youcaiwx.module.questionbank.fragment.QuestionDiscussItemFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.common.core.util.prefs.PreferenceHelper;
import app.main.module.question.view.entrance.BulletCheckCallback;
import app.main.module.question.view.entrance.QuestionBeanCallback;
import app.net.http.HttpClient;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpResponse;
import app.net.http.request.CacheableRequest;
import app.question.entrance.BulletCheckPresenter;
import app.question.entrance.ErrorCorrectionPresenter;
import app.questionbank.adapter.AnswerCardAdapter;
import app.questionbank.adapter.QuestionPagerAdapter;

/**
 * 做题界面. The extra "exercise_type" picks the mode: "exam" (answers are marked only when handed
 * in), "practice" (each choice is marked at once), "discuss" (written answers) or "analysis"
 * (read only, with the user's last answers). The questions come from /apps/Question/doProblems,
 * chosen by the other extras (paper_id, course_id, plate_id, section_id, knob_id, know_ids, num,
 * question_ids, only_error). Handing in opens the report.
 */
public class TESTMODEActivity extends BaseActivity implements QuestionDiscussItemFragment.DiscussListener,
        BulletCheckCallback, QuestionBeanCallback {
    public static final String DO_PROBLEMS_URL = "https://api.courses.example/apps/Question/doProblems";

    public TextView titlebarMidtitle;
    public TextView titlebarRighttitle;
    public Toolbar titlebarToolbar;
    public TextView bulletText;
    public ViewPager viewPager;
    public Button btnAnswerCard;
    public Button btnSubmit;
    public GridView answerCardGrid;

    /**
     * Defaults to "practice". Only "analysis" changes local behaviour, through getDiscussAnalysis;
     * the value is also sent to the server and to the pager adapter.
     */
    public String exerciseType;
    /**
     * May start at 0; showQuestions then takes the paper id from the reply so that submit can
     * forward it.
     */
    public int paperId;
    public int courseId;
    public int plateId;
    public int sectionId;
    public int knobId;
    public String knowIds;
    public int num;
    /**
     * Filled only when ResultsStatisticalActivity opens an analysis; otherwise "" and false.
     */
    public String questionIds;
    public boolean onlyError;
    public int userId;
    /**
     * Milliseconds at the start of initData; submit turns the elapsed time into whole seconds.
     */
    public long startTime;

    /**
     * Parallel to answerList: entry i of each list describes the same question.
     */
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> questionList = new ArrayList<>();
    public ArrayList<DoProblemsAnswerBean> answerList = new ArrayList<>();
    public QuestionPagerAdapter pagerAdapter;
    public AnswerCardAdapter cardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_testmode;
    }

    @Override
    public void initExtras(Bundle bundle) {
        // A null bundle is replaced by an empty one, so every field takes its default, for example
        // "practice" with all IDs 0.
        if (bundle == null) {
            bundle = new Bundle();
        }
        exerciseType = bundle.getString("exercise_type", "practice");
        paperId = bundle.getInt("paper_id", 0);
        courseId = bundle.getInt("course_id", 0);
        plateId = bundle.getInt("plate_id", 0);
        sectionId = bundle.getInt("section_id", 0);
        knobId = bundle.getInt("knob_id", 0);
        knowIds = bundle.getString("know_ids", "");
        num = bundle.getInt("num", 0);
        questionIds = bundle.getString("question_ids", "");
        onlyError = bundle.getBoolean("only_error", false);
    }

    @Override
    public void initView() {
        // Each view is looked up here before any listener is set; an id missing from
        // activity_testmode gives null and the calls below would fail.
        titlebarMidtitle = findViewById(R.id.titlebar_midtitle);
        titlebarRighttitle = findViewById(R.id.titlebar_righttitle);
        titlebarToolbar = findViewById(R.id.titlebar_toolbar);
        bulletText = findViewById(R.id.tv_bullet);
        viewPager = findViewById(R.id.viewpager);
        btnAnswerCard = findViewById(R.id.btn_answer_card);
        btnSubmit = findViewById(R.id.btn_submit);
        answerCardGrid = findViewById(R.id.gv_answer_card);

        setSupportActionBar(titlebarToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        titlebarToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlebarRighttitle.setText(R.string.qb_error_correction);
        titlebarRighttitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showErrorCorrection();
            }
        });
        // Reads exerciseType, so it relies on initExtras having run first. Analysis mode shows
        // "finish"; every other mode shows "submit".
        btnSubmit.setText(getDiscussAnalysis() ? R.string.qb_finish : R.string.qb_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        btnAnswerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the answer card grid between visible and gone.
                answerCardGrid.setVisibility(answerCardGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        answerCardGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid cell and a pager page share an index because both are built from the same
                // list order.
                viewPager.setCurrentItem(position);
                answerCardGrid.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void initData() {
        userId = PreferenceHelper.getInstance(this).getInt("user_id", 0);
        // Taken before the questions are requested, so the load time counts toward used_time.
        startTime = System.currentTimeMillis();
        // The answer arrives in onResult(Question_WhetherBean).
        new BulletCheckPresenter(this).checkBullet(userId);
        loadQuestions();
    }

    /**
     * 获取题目
     */
    public void loadQuestions() {
        CacheableRequest<String> request = HttpClient.<String>newRequest(DO_PROBLEMS_URL).tag(this);
        // Every selection field is sent, even when it is 0 or empty; the mode decides which ones
        // the server uses.
        request.put("user_id", userId);
        request.put("exercise_type", exerciseType);
        request.put("paper_id", paperId);
        request.put("course_id", courseId);
        request.put("plate_id", plateId);
        request.put("section_id", sectionId);
        request.put("knob_id", knobId);
        request.put("know_ids", knowIds);
        request.put("num", num);
        request.put("question_ids", questionIds);
        // The boolean is sent as 1 or 0.
        request.put("only_error", onlyError ? 1 : 0);
        // The dialog is closed in onFinish.
        setProcessLoading(null, true);
        request.execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                String body = response.body();
                // bean stays null on a null body, a code other than 200, or invalid JSON;
                // showQuestions then shows a toast.
                DoProblemsBean bean = null;
                try {
                    if (body != null && new JSONObject(body).optInt("code") == 200) {
                        bean = new Gson().fromJson(body, DoProblemsBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showQuestions(bean);
            }

            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
                // Only a toast is shown; the pager stays empty.
                showToast(getString(R.string.request_error));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissPorcess();
            }
        });
    }

    public void showQuestions(DoProblemsBean bean) {
        // A missing or empty topic list shows a toast and leaves both lists as they were.
        if (bean == null || bean.getData() == null || bean.getData().getTopics() == null
                || bean.getData().getTopics().isEmpty()) {
            showToast(getString(R.string.without_question));
            return;
        }
        if (!TextUtils.isEmpty(bean.getData().getPaper_name())) {
            titlebarMidtitle.setText(bean.getData().getPaper_name());
        }
        // When the extras named no paper (0), the reply's paper_id is kept so that submit sends
        // it.
        if (paperId == 0) {
            paperId = bean.getData().getPaper_id();
        }
        // Both lists are cleared together to keep them parallel.
        questionList.clear();
        answerList.clear();
        List<DoProblemsBean.DataBean.TopicsBean> topics = bean.getData().getTopics();
        for (int i = 0; i < topics.size(); i++) {
            DoProblemsBean.DataBean.TopicsBean topic = topics.get(i);
            questionList.add(topic);
            DoProblemsAnswerBean answer = new DoProblemsAnswerBean();
            // position records the index, matching this entry's place in questionList.
            answer.setPosition(i);
            answer.setQuestion_id(topic.getQuestion_id());
            answer.setTrue_options(rightKeyOf(topic));
            // Only analysis mode pre-fills the answer the server returned. Every other mode starts
            // with "", so no question shows as answered.
            answer.setUser_answer(getDiscussAnalysis() && topic.getUser_answer() != null ? topic.getUser_answer() : "");
            answerList.add(answer);
        }
        String cardMode = getDiscussAnalysis() ? "analysis" : exerciseType;
        cardAdapter = new AnswerCardAdapter(this, answerList, cardMode);
        answerCardGrid.setAdapter(cardAdapter);
        // The pager gets the mode, the live question list and this activity as its callback.
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), exerciseType, questionList, plateId, this);
        viewPager.setAdapter(pagerAdapter);
    }

    /** The key that a choice question's options carry; empty for a written question. */
    public static String rightKeyOf(DoProblemsBean.DataBean.TopicsBean topic) {
        if (topic.getOptions() == null || topic.getOptions().isEmpty() || topic.getOptions().get(0).getRight() == null) {
            return "";
        }
        return topic.getOptions().get(0).getRight();
    }

    /**
     * Called by the choice pages when an option is picked.
     */
    public void onChoiceAnswered(int index, String option) {
        // An index at or past the end is ignored, but the card is refreshed either way.
        if (index < answerList.size()) {
            answerList.get(index).setUser_answer(option);
        }
        refreshAnswerCard();
    }

    public void refreshAnswerCard() {
        // Null until showQuestions has built the card.
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 交卷: the answers go to the report screen, which has them marked.
     */
    public void submit() {
        // In analysis mode, or with no questions loaded, the button just closes the screen.
        if (getDiscussAnalysis() || answerList.isEmpty()) {
            finish();
            return;
        }
        // Builds an array such as [{"question_id":12,"user_answer":"A"}]. A null answer is sent as
        // "", and the key is not sent.
        JSONArray content = new JSONArray();
        try {
            for (DoProblemsAnswerBean answer : answerList) {
                JSONObject item = new JSONObject();
                item.put("question_id", answer.getQuestion_id());
                item.put("user_answer", answer.getUser_answer() == null ? "" : answer.getUser_answer());
                content.put(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // Plate 17 makes ResultsStatisticalActivity post the answers as an error-centre practice;
        // every other plate posts them as "experience".
        bundle.putString("report_type", plateId == 17 ? "error" : "experience");
        // Whole seconds since initData; for example 95 400 ms gives 95.
        bundle.putInt("used_time", (int) ((System.currentTimeMillis() - startTime) / 1000));
        bundle.putString("question_content", content.toString());
        bundle.putInt("course_id", courseId);
        bundle.putInt("section_id", sectionId);
        bundle.putInt("paper_id", paperId);
        bundle.putInt("plate_id", plateId);
        startActivity(ResultsStatisticalActivity.class, bundle);
        // Closing the test means going back from the report does not return to the answered paper.
        finish();
    }

    /**
     * 纠错: sends the user's note on the question on screen.
     */
    public void showErrorCorrection() {
        // With no questions loaded there is nothing to correct.
        if (questionList.isEmpty()) {
            return;
        }
        // The question id is captured when the dialog opens, from the page currently shown.
        final int questionId = questionList.get(viewPager.getCurrentItem()).getQuestion_id();
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.qb_error_correction)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String content = input.getText().toString().trim();
                    // A note that is blank after trimming is not sent.
                    if (!TextUtils.isEmpty(content)) {
                        new ErrorCorrectionPresenter(TESTMODEActivity.this).submitErrorCorrection(questionId, userId, content);
                    }
                })
                .show();
    }

    @Override
    public void onResult(Question_ErrorCorrBean bean) {
        // A null result shows the general request error toast.
        showToast(getString(bean != null ? R.string.qb_error_correction_sent : R.string.request_error));
    }

    @Override
    public void onResult(Question_WhetherBean bean) {
        // Only an is_bullet value of 1 shows the text; a missing bean or data hides it.
        boolean bulletOpen = bean != null && bean.getData() != null && bean.getData().getIs_bullet() == 1;
        bulletText.setVisibility(bulletOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns the live list, not a copy, so changes made by a page alter this screen's state.
     */
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> getQuestionList() {
        return questionList;
    }

    public ArrayList<DoProblemsAnswerBean> getOptionsAnswerList() {
        return answerList;
    }

    public boolean getDiscussAnalysis() {
        return TextUtils.equals(exerciseType, "analysis");
    }

    @Override
    public void disscussCancelCurrentQuestion() {
        // Removes the current question from both lists and renumbers the positions. For example,
        // removing index 2 of 5 leaves positions 0 to 3 and shows page 2. After the last page is
        // removed, the new last page is shown.
        int index = viewPager.getCurrentItem();
        if (index < questionList.size()) {
            questionList.remove(index);
            answerList.remove(index);
            for (int i = 0; i < answerList.size(); i++) {
                answerList.get(i).setPosition(i);
            }
            // A new pager adapter is built from the shortened list rather than updating the old
            // one.
            pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(), exerciseType, questionList, plateId, this);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setCurrentItem(Math.min(index, questionList.size() - 1));
            refreshAnswerCard();
        }
    }

    @Override
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> disscussGetQuestionList() {
        return getQuestionList();
    }

    @Override
    public ArrayList<DoProblemsAnswerBean> disscussGetOptionsAnswerList() {
        return getOptionsAnswerList();
    }

    @Override
    public void disscussSetOptionsAnswerList(ArrayList<DoProblemsAnswerBean> answerList) {
        // Replaces the list reference. The caller must keep it parallel to questionList, because
        // onChoiceAnswered and submit index it by the same positions.
        this.answerList = answerList;
        refreshAnswerCard();
    }

    @Override
    public boolean disscussGetDiscussAnalysis() {
        return getDiscussAnalysis();
    }
}
