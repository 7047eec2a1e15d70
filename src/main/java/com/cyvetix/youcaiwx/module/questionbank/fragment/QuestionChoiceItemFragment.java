/*
 * Renders one choice question in TESTMODEActivity's answering pager, reading the question list,
 * the answer list and the read-only flag from the host. The constructor fixes the index, the
 * subject type and the total count, and initData stops early if the host is another activity or
 * the index is past the list. A saved answer is restored into the option adapter. The analysis is
 * shown in analysis mode, or in practice mode once an answer exists. Tapping an option upper-cases
 * its letter, marks it, reports it through onChoiceAnswered and, in practice mode, reveals the
 * analysis.
 */
package com.cyvetix.youcaiwx.module.questionbank.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsAnswerBean;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import java.util.ArrayList;
import java.util.List;

import app.questionbank.adapter.TopicOptionAdapter;

/**
 * One choice question of the answering pager: the stem, the options (TopicOptionAdapter) and,
 * once answered in practice mode or always in analysis mode, the right key and the analysis. The
 * question and answer lists are the host TESTMODEActivity's.
 */
@SuppressLint("ValidFragment")
public class QuestionChoiceItemFragment extends BaseFragment {
    /**
     * Zero-based position in the host's question list; the number displayed is this plus 1.
     */
    public int questionIndex;
    public int totalQuestions;
    public int questionType;
    public String subjectType;
    public TextView questionNumberText;
    public TextView totalCountText;
    public TextView topicText;
    public ListView optionList;
    public LinearLayout analysisLayout;
    public TextView rightAnswerText;
    public TextView analysisText;
    public TopicOptionAdapter adapter;
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> questionList;
    public ArrayList<DoProblemsAnswerBean> answerList;
    /**
     * Copied from the host's getDiscussAnalysis; when true, taps are ignored and the analysis is
     * shown.
     */
    public boolean readOnly;

    /**
     * With this constructor, questionIndex is 0 and subjectType is null unless the setter is
     * called.
     */
    public QuestionChoiceItemFragment() {
    }

    public QuestionChoiceItemFragment(int i, String subjectType, int totalQuestions, int questionType) {
        this.questionIndex = i;
        this.subjectType = subjectType;
        this.totalQuestions = totalQuestions;
        this.questionType = questionType;
    }

    /**
     * Takes effect only if called before initData, which reads the index to fill the views.
     */
    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_choice;
    }

    @Override
    public void initView(View view) {
        questionNumberText = view.findViewById(R.id.tv_number_fragment_discuss);
        totalCountText = view.findViewById(R.id.tv_question_all_count_fragment_disscuss);
        topicText = view.findViewById(R.id.tv_topic_first);
        optionList = view.findViewById(R.id.lv_options);
        analysisLayout = view.findViewById(R.id.ll_analysis_layout);
        rightAnswerText = view.findViewById(R.id.tv_right_answer);
        analysisText = view.findViewById(R.id.tv_analysis_text);
    }

    @Override
    public void initData() {
        if (!(getActivity() instanceof TESTMODEActivity)) {
            return;
        }
        final TESTMODEActivity activity = (TESTMODEActivity) getActivity();
        questionList = activity.getQuestionList();
        answerList = activity.getOptionsAnswerList();
        readOnly = activity.getDiscussAnalysis();
        // For example, with 5 questions and index 5 it returns here, leaving the views unfilled.
        if (questionList == null || questionIndex >= questionList.size()) {
            return;
        }
        DoProblemsBean.DataBean.TopicsBean topic = questionList.get(questionIndex);
        questionNumberText.setText(String.valueOf(questionIndex + 1));
        totalCountText.setText(String.valueOf(totalQuestions));
        List<String> stem = topic.getTopic();
        // Only the first element of the stem list is shown; a missing or empty one falls back to
        // the default string.
        if (stem != null && !stem.isEmpty() && !TextUtils.isEmpty(stem.get(0))) {
            // The two inline markers become a line break and three tabs respectively.
            topicText.setText(stem.get(0).replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t"));
        } else {
            topicText.setText(getResources().getString(R.string.def_topic_disscuss));
        }
        // Read-only mode overrides subjectType so the adapter draws in analysis style.
        String mode = readOnly ? "analysis" : subjectType;
        adapter = new TopicOptionAdapter(questionList, questionIndex, getContext(), mode);
        optionList.setAdapter(adapter);
        // The answer list is indexed in step with the question list, one entry per question.
        String saved = answerList.get(questionIndex).getUser_answer();
        if (!TextUtils.isEmpty(saved)) {
            adapter.setSelectedAnswer(saved);
        }
        // For example, practice mode with a saved "B" shows the analysis, while any other
        // subjectType keeps it hidden unless readOnly is set.
        showAnalysis(readOnly || (!TextUtils.isEmpty(saved) && TextUtils.equals(subjectType, "practice")));
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (readOnly) {
                    return;
                }
                // The option text comes from the tapped row's position; a null value is passed on
                // as null.
                String option = questionList.get(questionIndex).getOptions().get(position).getOption();
                if (option != null) {
                    option = option.toUpperCase();
                }
                adapter.setSelectedAnswer(option);
                // The host records the answer so that it is restored when this page is rebuilt.
                activity.onChoiceAnswered(questionIndex, option);
                // Outside practice mode this hides the layout rather than leaving it unchanged.
                showAnalysis(TextUtils.equals(subjectType, "practice"));
            }
        });
    }

    /**
     * False only hides the layout; true fills the key from TESTMODEActivity.rightKeyOf and the
     * marker-expanded analysis, then shows it.
     */
    public void showAnalysis(boolean show) {
        if (!show) {
            analysisLayout.setVisibility(View.GONE);
            return;
        }
        DoProblemsBean.DataBean.TopicsBean topic = questionList.get(questionIndex);
        rightAnswerText.setText(getString(R.string.qb_right_answer) + TESTMODEActivity.rightKeyOf(topic));
        String analysis = topic.getAnalysis();
        // A missing analysis is shown as blank text under the right key.
        analysisText.setText(TextUtils.isEmpty(analysis) ? ""
                : analysis.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t"));
        analysisLayout.setVisibility(View.VISIBLE);
    }
}
