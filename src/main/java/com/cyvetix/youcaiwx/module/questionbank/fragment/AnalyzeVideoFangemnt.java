/*
 * A fragment that shows one question from a shared list, together with its answer analysis. The
 * host activity supplies the list through AnalyzeDataProvider, which is captured in onAttach. The
 * page index is set with setPosition before initData runs. initView must bind every view first,
 * because initData fills those views. initData shows the stem as HTML, an optional image and the
 * options. Tapping an option reveals the correct and chosen answers, the analysis text and a
 * button that opens a video activity.
 */
package com.cyvetix.youcaiwx.module.questionbank.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.AnayzeVideoBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.AnlyVideoActivity;
import com.cyvetix.youcaiwx.widget.customview.NestedListView;

import app.questionbank.adapter.AnalysisOptionAdapter;

import java.util.ArrayList;
import java.util.List;

import app.text.html.PrefsHelper;
import com.bumptech.glide.Glide;

public class AnalyzeVideoFangemnt extends BaseFragment implements View.OnClickListener{
  /**
   * Index of this page's question in the provider's list. It is used in initData and in the item
   * click listener.
   */
  public int position;
  public String videoExplain;
  public String questionSteam;
  public AnalyzeDataProvider dataProvider;
  public AnalysisOptionAdapter adapter;
  public WebView webView;
  public NestedListView questionList;
  public LinearLayout analysisLayout;
  public TextView analysisLabel;
  public Button videoButton;
  public ImageView questionImage;
  public TextView correctAnswerView;
  public TextView selectedAnswerView;

  @Override
  public int getLayoutId() {
    return R.layout.question_bank_item_page_info;
  }
  public void setPosition(int position) {
    this.position = position;
  }
  @Override
  public void onFirstVisible() {
    super.onFirstVisible();
  }
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The provider is only set when the host activity implements the interface, so the host is
    // expected to implement it before initData runs.
    if (context instanceof AnalyzeDataProvider) {
      dataProvider = (AnalyzeDataProvider) context;
    }
  }
  @Override
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.videoBtn) {
      Bundle bundle = new Bundle();
      // The video explanation is read when initData runs, and the activity receives it under the
      // key "video_explain".
      bundle.putString("video_explain", videoExplain);
      openActivity(AnlyVideoActivity.class, bundle);
    }
  }
  @Override
  public void initData() {
    // This init is paired with the release in onDestroy.
    PrefsHelper.init(getActivity());
    final ArrayList<AnayzeVideoBean.DataBean> dataList = dataProvider.AnayzeViderListenter();
    if (dataList != null && dataList.size() > 0) {
      // The position must lie within the list's size, because get throws for an index that is out
      // of range.
      AnayzeVideoBean.DataBean dataBean = dataList.get(position);
      questionSteam = dataBean.getQuestion_steam();
      videoExplain = (dataBean.getVideo_explain());
      String question_steam_img = dataBean.getQuestion_steam_img();
      if (!TextUtils.isEmpty(question_steam_img)) {
        questionImage.setVisibility(View.VISIBLE);
        Glide.with(this).load(question_steam_img).into(questionImage);
      } else {
        questionImage.setVisibility(View.GONE);
      }
    }
    // The stem is stored as HTML, so it is rendered in a WebView rather than shown as plain text.
    webView.loadDataWithBaseURL(null, questionSteam, "text/html", "UTF-8", null);
    webView.getSettings();
    adapter = new AnalysisOptionAdapter(dataList, position, appContext);
    questionList.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // The answer area stays hidden until the user taps one of the options.
    questionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Picking an option reveals the answers, the analysis and the video button
        analysisLayout.setVisibility(View.VISIBLE);
        analysisLabel.setVisibility(View.VISIBLE);
        videoButton.setVisibility(View.VISIBLE);
        // The outer class name is needed because the listener's own position parameter is the
        // tapped row, which hides the page index.
        List<AnayzeVideoBean.DataBean.OptionsBean> options = dataList.get(AnalyzeVideoFangemnt.this.position).getOptions();
        int is_answer = options.get(position).getIs_answer();
        String o = options.get(position).getOption();
        // Storing the choice on the adapter and notifying it redraws the list, so the chosen
        // option can be marked.
        adapter.selectedAnswer = o;
        adapter.notifyDataSetChanged();
        if (options != null) {
          // If the tapped option's is_answer is 1, that option is both the correct and the
          // selected answer.
          if (is_answer == 1) {
            for (int i = 0; i < options.size(); i++) {
              correctAnswerView.setText(o);
              selectedAnswerView.setText(o);
            }
          }
          // If it is 2, the loop looks for the option flagged 1 to show as correct. For example,
          // with options A(2), B(1) and C(2), tapping A shows B as correct and A as selected.
          if (is_answer == 2) {
            for (int i = 0; i < options.size(); i++) {
              String option = options.get(i).getOption();
              int is_answer1 = options.get(i).getIs_answer();
              if (is_answer1 == 1) {
                correctAnswerView.setText(option);
              }
              selectedAnswerView.setText(o);
            }
          }
        }
        String analysis = dataList.get(AnalyzeVideoFangemnt.this.position).getAnalysis();
        // An empty analysis leaves whatever text the label already holds.
        if (!TextUtils.isEmpty(analysis)) {
          PrefsHelper.formatHtml(analysis).into(analysisLabel);
        }
      }
    });
  }

  @Override
  public void initView(View view) {
    TextView questionStem = (TextView) view.findViewById(R.id.questionStem);
    webView = (WebView) view.findViewById(R.id.questionSteamWebView);
    questionList = (NestedListView) view.findViewById(R.id.questionList);
    analysisLayout = (LinearLayout) view.findViewById(R.id.analysisLayout);
    correctAnswerView = (TextView) view.findViewById(R.id.correctAnswerView);
    selectedAnswerView = (TextView) view.findViewById(R.id.selectedAnswerView);
    analysisLabel = (TextView) view.findViewById(R.id.analysisLabel);
    videoButton = (Button) view.findViewById(R.id.videoBtn);
    videoButton.setOnClickListener(this);
    questionImage = (ImageView) view.findViewById(R.id.questionImage);
  }
  @Override
  public void onDestroy() {
    super.onDestroy();
    PrefsHelper.release();
  }

  /**
   * The host activity implements this interface to give every page the same question list.
   */
  public interface AnalyzeDataProvider {
    public ArrayList<AnayzeVideoBean.DataBean> AnayzeViderListenter();
  }
}
