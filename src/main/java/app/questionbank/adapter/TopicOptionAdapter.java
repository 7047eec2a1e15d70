/*
 * Renders the options of one question, topics[topicIndex], using the shared option row layout. Row
 * styling depends on mode and selectedAnswer. setSelectedAnswer stores the choice and rebinds
 * every row. "exam" only highlights the chosen option. "practice" and "analysis" reveal the right
 * key and, after a wrong choice, also mark the chosen row as wrong. Other modes set no background
 * or colour. Each option label is upper-cased before any comparison.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器-题目选项
 */
public class TopicOptionAdapter extends BaseAdapter {
    /**
     * Empty means nothing is chosen. Setting it through setSelectedAnswer makes the list redraw.
     */
    public String selectedAnswer= "";
    /**
     * Index into topics of the question being shown. getCount and getView both read options
     * through it, so it must stay in range.
     */
    public int topicIndex;
    public String mode;
    public Context context;
    public final Drawable selectedBackground;
    public final Drawable defaultBackground;
    public final Drawable rightBackground;
    public final Drawable wrongBackground;
    public ArrayList<DoProblemsBean.DataBean.TopicsBean> topics;

    public TopicOptionAdapter(ArrayList<DoProblemsBean.DataBean.TopicsBean> topics,
                              int topicIndex,
                              Context context,String mode) {
        this.topics = topics;
        this.context = context;
        this.topicIndex = topicIndex;
        this.mode = mode;
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_selected);
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_default);
        rightBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_correct);
        wrongBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_wrong);
    }

    /**
     * Triggers a full rebind so every row is restyled against the new choice.
     */
    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One row per option of the current question.
        return topics.get(topicIndex).getOptions().size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list ask isEnabled for each row, which accepts every one.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicOptionHolder currentHolder;

        if (convertView != null) {
            currentHolder = (TopicOptionHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.questionbank_comm_topic_option_item, parent,
                    false);
            currentHolder = new TopicOptionHolder();

            currentHolder.optionView = convertView.findViewById(R.id.option_text);
            currentHolder.topicView = convertView.findViewById(R.id.option_topic);

            convertView.setTag(currentHolder);
        }

        List<DoProblemsBean.DataBean.TopicsBean.OptionsBean> options =
                topics.get(topicIndex).getOptions();

        // The label is upper-cased before comparison, so selectedAnswer and rightKey have to be
        // upper-case to match. A null label is left as null.
        String option = options.get(position).getOption();
        if (option != null) {
            option = option.toUpperCase();
        }
        String topic = options.get(position).getTopic();
        // Read from each option bean and compared with both selectedAnswer and this row's label.
        String rightKey = options.get(position).getRight();

        if (!TextUtils.isEmpty(option)) {
            currentHolder.optionView.setText(option);
        } else {
            // An empty label falls back to the zero-based row index, so the first row shows "0".
            currentHolder.optionView.setText(String.valueOf(position));
        }

        if (!TextUtils.isEmpty(topic)) {
            currentHolder.topicView.setText(topic);
        } else {
            // An empty option text is replaced by a string resource.
            currentHolder.topicView.setText(context.getResources().getString(R.string.string_temp_text));
        }

        // Exam mode never reveals right or wrong: only the chosen row gets the selected background
        // and accent colour.
        if (TextUtils.equals(mode, "exam")) {
            if (TextUtils.isEmpty(selectedAnswer)) {
                currentHolder.optionView.setBackground(defaultBackground);
                currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
            } else {
                if (TextUtils.equals(option, selectedAnswer)) {
                    currentHolder.optionView.setBackground(selectedBackground);
                    currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
                } else {
                    currentHolder.optionView.setBackground(defaultBackground);
                    currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
                }
            }
        } else if (TextUtils.equals(mode, "practice") || TextUtils.equals(mode, "analysis")) {
            if (TextUtils.isEmpty(selectedAnswer)) {
                currentHolder.optionView.setBackground(defaultBackground);
                currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
            } else {
                // A correct choice highlights only the right row. For example, with the right key
                // "B" and choice "B", row B is right and rows A, C and D stay default.
                if (TextUtils.equals(selectedAnswer, rightKey)) {
                    if (TextUtils.equals(option, rightKey)) {
                        currentHolder.optionView.setBackground(rightBackground);
                        currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_right));
                    } else {
                        currentHolder.optionView.setBackground(defaultBackground);
                        currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
                    }
                } else {
                    // A wrong choice marks both rows. For example, with the right key "B" and
                    // choice "C", row C is wrong, row B is right and the rest are default.
                    if (TextUtils.equals(option, selectedAnswer)) {
                        currentHolder.optionView.setBackground(wrongBackground);
                        currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_wrong));
                    } else if (TextUtils.equals(option, rightKey)) {
                        currentHolder.optionView.setBackground(rightBackground);
                        currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_right));
                    } else {
                        currentHolder.optionView.setBackground(defaultBackground);
                        currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
                    }
                }
            }
        }

        return convertView;
    }

    /**
     * Also used by AnalysisOptionAdapter, which inflates the same row layout.
     */
    public static class TopicOptionHolder {
        public CheckedTextView optionView;
        public TextView topicView;
    }
}
