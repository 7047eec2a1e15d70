/*
 * Shows one free-text discussion question from a paged exam: the question's stem, its analysis,
 * and an input box for the user's answer. In initData the fragment takes the question list, answer
 * list and read-only flag from its host, normally through DiscussListener. It then fills up to
 * five stem slots, which alternate between text and image, plus two analysis text/image pairs, all
 * for the entry at questionIndex. In editable mode a TextWatcher writes each edit into the answer
 * entry at that same index and passes the list back to the host. In read-only mode the input is
 * locked and the analysis is shown. initData writes into the views bound by initView, and onAttach
 * supplies the listener it reads.
 */
package com.cyvetix.youcaiwx.module.questionbank.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.base.BaseFragment;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsAnswerBean;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsBean;
import com.cyvetix.youcaiwx.module.questionbank.activity.TESTMODEActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.image.ImageLoader2;
import app.preview.core.transfer.ImagePreviewHelper;
import app.preview.viewer.core.PreviewConfig;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Silences the lint check raised by the argument constructor below.
 */
@SuppressLint("ValidFragment")
public class QuestionDiscussItemFragment extends BaseFragment implements View.OnClickListener {

    public TextView questionNumberText;
    public TextView totalCountText;
    public TextView firstTopicText;
    public ImageView secondTopicImage;
    public TextView thirdTopicText;
    public ImageView fourthTopicImage;
    public TextView fifthTopicText;
    public RoundTextView analysisToggleButton;
    public TextView analysisTextView;
    public ImageView analysisOneImage;
    public TextView analysisOneText;
    public ImageView analysisImage;
    public LinearLayout analysisLayout;
    public ImageView cancelImage;
    public EditText answerInput;
    /**
     * Zero-based position used to index both questionList and answerList; the header shows it plus
     * one.
     */
    public int questionIndex;
    /**
     * Last trimmed text read from the input box by the TextWatcher.
     */
    public String userAnswer;
    public int totalQuestions;
    public DiscussListener listener;
    /**
     * When true the answer box is locked, the analysis layout is shown and the toggle button stops
     * responding.
     */
    public boolean readOnly;
    /**
     * Tracks which way the next toggle click goes; false means the next click shows the analysis
     * layout.
     */
    public boolean analysisExpanded = false;
    public int questionType;
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> questionList;
    /**
     * Entries in this list are updated in place by the TextWatcher, and the list is then handed
     * back through disscussSetOptionsAnswerList.
     */
    public ArrayList<DoProblemsAnswerBean> answerList;
    public TESTMODEActivity activity;
    /**
     * A single previewer serves every image in the fragment; each click handler loads its own
     * PreviewConfig into it before showing.
     */
    public ImagePreviewHelper imagePreviewer;

    public QuestionDiscussItemFragment() {
    }

    /**
     * Stores the position, the total shown in the header, and the type that decides whether the
     * cancel icon appears.
     */
    public QuestionDiscussItemFragment(int i, String aChar, int totalQuestions,int questionType) {
        questionIndex = i;
        this.totalQuestions = totalQuestions;
        this.questionType=questionType;

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_exam_discuss;

    }

    /**
     * The views are filled only inside initData, so a new index shows up only when initData runs
     * again.
     */
    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    @Override
    public void initView(View view) {
        questionNumberText = view.findViewById(R.id.tv_number_fragment_discuss);
        totalCountText = view.findViewById(R.id.tv_question_all_count_fragment_disscuss);
        firstTopicText = view.findViewById(R.id.tv_topic_first);
        secondTopicImage = view.findViewById(R.id.iv_topic_two);
        thirdTopicText = view.findViewById(R.id.tv_topic_three);
        fourthTopicImage = view.findViewById(R.id.iv_topic_four);
        fifthTopicText = view.findViewById(R.id.tv_topic_five);
        answerInput = view.findViewById(R.id.et_answer_input_disscuss);
        analysisToggleButton = view.findViewById(R.id.rtv_analysis_toggle);
        analysisToggleButton.setOnClickListener(this);
        analysisTextView = view.findViewById(R.id.tv_analysis_text);
        analysisImage = view.findViewById(R.id.iv_analysis_image);
        analysisOneText = view.findViewById(R.id.tv_analysis_one_text);
        analysisOneImage = view.findViewById(R.id.iv_analysis_one_image);
        analysisLayout = view.findViewById(R.id.ll_analysis_layout);
        cancelImage=view.findViewById(R.id.iv_cancel_fragment_multi_disscuss);
        cancelImage.setOnClickListener(this);

    }

    @Override
    public void initData() {
        // onAttach either sets listener or throws, so while attached this branch is normally
        // taken; the second branch reads the same three values straight from a TESTMODEActivity
        // host.
        if (listener != null) {
            questionList = listener.disscussGetQuestionList();
            answerList = listener.disscussGetOptionsAnswerList();
            readOnly = listener.disscussGetDiscussAnalysis();
        } else if (getActivity() != null) {
            FragmentActivity host = getActivity();
            if (host instanceof TESTMODEActivity) {
                activity = (TESTMODEActivity) host;
            }
            questionList = activity.getQuestionList();
            answerList = activity.getOptionsAnswerList();
            readOnly = activity.getDiscussAnalysis();
        }

        // The index is zero-based, so index 0 is shown as "1".
        questionNumberText.setText(String.valueOf(questionIndex + 1));
        totalCountText.setText(String.valueOf(totalQuestions));

        // The cancel icon appears only for question type 13; tapping it asks the host to cancel
        // the current question.
        if(questionType==13){
            cancelImage.setVisibility(View.VISIBLE);
        }else {
            cancelImage.setVisibility(View.GONE);
        }

        // Created before the loaders run, so every image click handler they attach can use it.
        imagePreviewer = ImagePreviewHelper.create(getContext());

        //加载习题文字和图片
        loadTopics();
        //加载分析/解析
        loadAnalysis();

        // Pre-fills a saved answer; a null or empty saved answer leaves the box as the layout
        // defined it.
        if (answerList != null && answerList.size() > 0) {
            if (!TextUtils.isEmpty(answerList.get(questionIndex).getUser_answer())) {
                //加载答案(用户提交上来的)
                answerInput.setText(answerList.get(questionIndex).getUser_answer());
            }

        }

        // Read-only branch: setKeyListener(null) blocks typing but keeps the text visible. The
        // toggle is labelled as expanded and made unclickable, so the analysis stays open.
        if (readOnly) {
            //只读模式
            //显示解析的图文列表
            analysisLayout.setVisibility(View.VISIBLE);
            //设置只读
            answerInput.setKeyListener(null);
            if (answerList != null && answerList.size() > 0) {
                // Unlike the check above, this sets the text even when the saved answer is empty.
                answerInput.setText(answerList.get(questionIndex).getUser_answer());

            }
            analysisExpanded = false;

            analysisToggleButton.setText(getResources().getString(R.string.analysis_disscuss));
            analysisToggleButton.setClickable(false);

        } else {
            //可编辑模式
            answerInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Reads from the view rather than from s and trims it, so "  abc " is stored
                    // as "abc" and input made only of spaces is stored as "".
                    userAnswer = answerInput.getText().toString().trim();
                    if (!TextUtils.isEmpty(userAnswer)) {
                        if (answerList != null && answerList.size() > 0) {
                            answerList.get(questionIndex).setUser_answer(userAnswer);
                        }

                    }else {

                        if (answerList != null && answerList.size() > 0) {
                            answerList.get(questionIndex).setUser_answer("");
                        }

                    }
                    // The host is told about every change, even when the list was null or empty
                    // and nothing was stored.
                    if (listener != null) {
                        listener.disscussSetOptionsAnswerList(answerList);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {

        // Dispatches by view id across the two views registered in initView.
        switch (v.getId()) {

            case R.id.rtv_analysis_toggle:
                // Flips the layout and the flag together. From the initial false state, the first
                // click shows the layout and labels the button as open; the next click hides it
                // again.
                if (analysisExpanded) {
                    analysisToggleButton.setText(getResources().getString(R.string.open_analysis_disscuss));
                    int visibility = analysisLayout.getVisibility();
                    analysisLayout.setVisibility(View.GONE);
                    analysisExpanded = !analysisExpanded;
                } else {
                    analysisToggleButton.setText(getResources().getString(R.string.analysis_disscuss));
                    int visibility = analysisLayout.getVisibility();
                    analysisLayout.setVisibility(View.VISIBLE);
                    analysisExpanded = !analysisExpanded;
                }
                break;
            // Without a listener, for example after onDetach, the tap does nothing.
            case R.id.iv_cancel_fragment_multi_disscuss:
                if(listener!=null){
                    listener.disscussCancelCurrentQuestion();
                }
                break;
        }
    }

    /**
     * 加载解析/分析
     */
    public final void loadAnalysis() {
        // The defaults are empty strings, so when the question list is null or empty every
        // analysis view below is hidden.
        String analysisPic = "";
        String analysiscOnePic = "";
        String analysisN = "";
        String analysiscOnePicN = "";
        if (questionList != null && questionList.size() > 0) {
            analysisPic = questionList.get(questionIndex).getAnalysisPic();
            analysiscOnePic = questionList.get(questionIndex).getAnalysiscPic_One();
            analysisN = questionList.get(questionIndex).getAnalysis();
            analysiscOnePicN = questionList.get(questionIndex).getAnalysisc_One();
        }
        if (!TextUtils.isEmpty(analysisN)) {
            String heading = getResources().getString(R.string.holder_analysis);
            // The two marker tokens in the stored text become a line break and three tab
            // characters, the same treatment used for stem text.
            String analysisText = analysisN.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t");
            // The heading string is prepended so the spans below can cover exactly its first
            // heading.length() characters; with a 3-character heading, characters 0 to 2 are bold
            // and coloured and the analysis body keeps the default style.
            SpannableString styledText = new SpannableString(heading + analysisText);
            ForegroundColorSpan textColor = new ForegroundColorSpan(Color.parseColor("#FF333333"));
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            styledText.setSpan(boldSpan, 0, heading.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The bold span is EXCLUSIVE_EXCLUSIVE while the colour span is EXCLUSIVE_INCLUSIVE,
            // so only the colour would spread to text inserted right after the heading.
            styledText.setSpan(textColor, 0, heading.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            analysisTextView.setText(styledText);
        } else {
            // Hidden rather than left blank, so an analysis with no text takes up no space.
            analysisTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(analysisPic)) {
            //加载图片
            RequestOptions built = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_empty_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Shows the default image while loading and the empty-picture image if the load fails;
            // the decoded result is cached on disk.
            ImageLoader2.load(getContext(), analysisPic, analysisImage, built);
        } else {
            analysisImage.setVisibility(View.GONE);
        }
        //点击图片查看大图
        PreviewConfig.Builder builder = PreviewConfig.builder();
        // The preview config and click handler are set up whether or not a URL exists; when the
        // URL is empty the image view has already been hidden and cannot be tapped.
        builder.setPlaceholder(R.mipmap.ic_default_image);
        builder.setError(R.mipmap.ic_default_image);
        builder.setPlaceholderFactory(new app.preview.core.style.progress.ImagePlaceholderFactory());
        builder.setCallback(new app.preview.core.style.index.ImageLoadCallback());
        builder.setCacheEnabled(true);
        // Binds the view and its URL into a config that the shared previewer loads on tap.
        PreviewConfig analysisPreview = builder.into(analysisImage, analysisPic);
        analysisImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loader is reset on every tap because the same previewer also serves the stem
                // images and the second analysis image.
                imagePreviewer.setLoader(analysisPreview);
                imagePreviewer.show();
            }
        });
        // The second analysis text uses the same marker replacement but gets no styled heading.
        if (!TextUtils.isEmpty(analysiscOnePicN)) {
            String analysisOne = analysiscOnePicN.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t");
            analysisOneText.setText(analysisOne);
        } else {
            analysisOneText.setVisibility(View.GONE);
        }

        // Loaded with the same placeholder, error image and cache settings as the first analysis
        // image.
        if (!TextUtils.isEmpty(analysiscOnePic)) {
            RequestOptions built = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_empty_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoader2.load(getContext(), analysiscOnePic, analysisOneImage, built);
        } else {
            analysisOneImage.setVisibility(View.GONE);
        }

        // A separate builder gives this image its own config, so tapping it previews its own URL
        // and not the first analysis picture.
        PreviewConfig.Builder analysisOneBuilder = PreviewConfig.builder();
        analysisOneBuilder.setPlaceholder(R.mipmap.ic_default_image);
        analysisOneBuilder.setError(R.mipmap.ic_default_image);
        analysisOneBuilder.setPlaceholderFactory(new app.preview.core.style.progress.ImagePlaceholderFactory());
        analysisOneBuilder.setCallback(new app.preview.core.style.index.ImageLoadCallback());
        analysisOneBuilder.setCacheEnabled(true);
        PreviewConfig analysisOnePreview = analysisOneBuilder.into(analysisOneImage, analysiscOnePic);
        analysisOneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePreviewer.setLoader(analysisOnePreview);
                imagePreviewer.show();
            }
        });
    }

    /**
     * 加载题干信息
     */
    public final void loadTopics() {
        // Stem entries alternate text and image: even positions go to text slots, odd positions to
        // image slots. For example, three entries fill text 0, image 1 and text 2. A null or empty
        // question list shows the default stem text.
        if (questionList != null && questionList.size() > 0) {
            // A null or empty topic list falls through and leaves every stem view unchanged.
            if (questionList.get(questionIndex).getTopic()
                    != null && questionList.get(questionIndex).
                    getTopic().size() > 0) {
                List<String> topic = questionList.get(questionIndex).getTopic();
                switch (topic.size()) {
                    case 1:
                        setFirstTopicText(topic, 0);
                        break;
                    case 2:
                        setFirstTopicText(topic, 0);
                        setSecondTopicImage(topic, 1);
                        break;
                    case 3:
                        setFirstTopicText(topic, 0);
                        setSecondTopicImage(topic, 1);
                        setThirdTopicText(topic, 2);
                        break;
                    case 4:
                        setFirstTopicText(topic, 0);
                        setSecondTopicImage(topic, 1);
                        setThirdTopicText(topic, 2);
                        setFourthTopicImage(topic, 3);
                        break;
                    case 5:
                        setFirstTopicText(topic, 0);
                        setSecondTopicImage(topic, 1);
                        setThirdTopicText(topic, 2);
                        setFourthTopicImage(topic, 3);
                        setFifthTopicText(topic, 4);

                        break;

                    // Only sizes above five reach this case, because size zero is excluded above;
                    // only the default text is shown.
                    default:
                        firstTopicText.setText(getResources().getString(R.string.def_topic_disscuss));
                }

            }
        } else {
            firstTopicText.setText(getResources().getString(R.string.def_topic_disscuss));
        }
    }


    /**
     * Unlike the other slot setters it does not change visibility, and an empty entry leaves the
     * view's existing text.
     */
    public void setFirstTopicText(List<String> list, int i) {
        String string = list.get(i);
        if (!TextUtils.isEmpty(string)) {
            String firstTopic = string.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t");
            firstTopicText.setText(firstTopic);

        }
    }

    /**
     * The view is made visible even for an empty URL; in that case no image is loaded, but the
     * preview handler is still attached.
     */
    public void setSecondTopicImage(List<String> list, int i) {
        String string = list.get(i);
        secondTopicImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            RequestOptions built = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_empty_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoader2.load(getContext(), string, secondTopicImage, built);

        }
        PreviewConfig.Builder builder = PreviewConfig.builder();
        builder.setPlaceholder(R.mipmap.ic_default_image);
        builder.setError(R.mipmap.ic_default_image);
        builder.setPlaceholderFactory(new app.preview.core.style.progress.ImagePlaceholderFactory());
        builder.setCallback(new app.preview.core.style.index.ImageLoadCallback());
        builder.setCacheEnabled(true);
        PreviewConfig topicPreview = builder.into(secondTopicImage, string);
        secondTopicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePreviewer.setLoader(topicPreview);
                imagePreviewer.show();
            }
        });


    }

    /**
     * Same marker replacement as the first slot; the view is shown before the text is checked.
     */
    public void setThirdTopicText(List<String> list, int i) {
        String string = list.get(i);
        thirdTopicText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            String thirdTopic = string.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t");
            thirdTopicText.setText(thirdTopic);

        }
    }

    /**
     * Same load and preview setup as the second slot, applied to the fourth image view.
     */
    public void setFourthTopicImage(List<String> list, int i) {
        String string = list.get(i);
        fourthTopicImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            RequestOptions built = new RequestOptions()
                    .placeholder(R.mipmap.ic_default_image)
                    .error(R.mipmap.ic_empty_picture)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoader2.load(getContext(), string, fourthTopicImage, built);
        }
        PreviewConfig.Builder builder = PreviewConfig.builder();
        builder.setPlaceholder(R.mipmap.ic_default_image);
        builder.setError(R.mipmap.ic_default_image);
        builder.setPlaceholderFactory(new app.preview.core.style.progress.ImagePlaceholderFactory());
        builder.setCallback(new app.preview.core.style.index.ImageLoadCallback());
        builder.setCacheEnabled(true);
        PreviewConfig topicPreview = builder.into(fourthTopicImage, string);
        fourthTopicImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagePreviewer.setLoader(topicPreview);
                imagePreviewer.show();
            }
        });

    }

    /**
     * Last stem slot; it handles markers and visibility exactly as the third slot does.
     */
    public void setFifthTopicText(List<String> list, int i) {
        String string = list.get(i);
       fifthTopicText.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(string)) {
            String fifthTopic = string.replace("i2DH2i", "\n").replace("i3SJ3i", "\t\t\t");
            fifthTopicText.setText(fifthTopic);

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DiscussListener) {
            listener = (DiscussListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement QuestionDisscussListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }


    /**
     * Implemented by the host activity, which holds the exam state: it supplies the lists and the
     * read-only flag, and receives answer updates and cancel requests.
     */
    public interface DiscussListener {
        //由父Activity实现
        void disscussCancelCurrentQuestion();

        /**
         * Source of the stem and analysis data, read at questionIndex.
         */
        ArrayList<DoProblemsBean.DataBean.TopicsBean> disscussGetQuestionList();

        /**
         * Saved answers, read at questionIndex for pre-filling and written to by the TextWatcher.
         */
        ArrayList<DoProblemsAnswerBean> disscussGetOptionsAnswerList();

        /**
         * Called after every edit in editable mode with the updated list.
         */
        void disscussSetOptionsAnswerList(ArrayList<DoProblemsAnswerBean> answerList);

        /**
         * True switches the fragment into read-only mode with the analysis shown.
         */
        boolean disscussGetDiscussAnalysis();

    }
}
