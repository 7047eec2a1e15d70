/*
 * Renders the option rows of one analysis question, chosen from dataList by the question index
 * passed to the constructor. It uses the same row layout and holder as TopicOptionAdapter. While
 * selectedAnswer is empty, every row is drawn in the default style. Once it holds a value, the
 * option with is_answer == 1 is shown as correct, and the option whose label equals selectedAnswer
 * (if it is not the answer) is shown as wrong. selectedAnswer is a public field, so whoever
 * assigns it must also call notifyDataSetChanged to restyle the rows.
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
import com.cyvetix.youcaiwx.entity.questionbank.AnayzeVideoBean;

import java.util.List;

public class AnalysisOptionAdapter extends BaseAdapter {
    /**
     * Empty means no choice has been made yet. Any non-empty value switches getView into reveal
     * mode and is compared case-sensitively with each option label.
     */
    public String selectedAnswer = "";
    /**
     * Index into dataList of the question whose options are listed. It is distinct from the row
     * position that getView receives.
     */
    public int position;
    public Context context;
    public final Drawable defaultBackground;
    public final Drawable selectedBackground;
    public final Drawable correctBackground;
    public List<AnayzeVideoBean.DataBean> dataList;

    public AnalysisOptionAdapter(List<AnayzeVideoBean.DataBean> dataList, int index, Context context) {
        this.dataList = dataList;
        this.position = index;
        this.context = context;
        ContextCompat.getDrawable(context, R.drawable.shape_quest_option_selected);
        defaultBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_default);
        correctBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_correct);
        // Loaded from the wrong-answer shape, so a chosen option that is not the answer gets the
        // wrong styling.
        selectedBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_wrong);
    }

    @Override
    public int getCount() {
        // The row count is the option count of the selected question, so position must be a valid
        // index into dataList.
        return dataList.get(position).getOptions().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the row index itself, not the option bean.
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
        // Returning false makes the ListView ask isEnabled for each row, and here that accepts
        // every row.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Holder type is borrowed from TopicOptionAdapter because both adapters inflate the same
        // option layout.
        TopicOptionAdapter.TopicOptionHolder currentHolder;

        if (convertView != null) {
            currentHolder = (TopicOptionAdapter.TopicOptionHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.questionbank_comm_topic_option_item,
                    parent, false);
            currentHolder = new TopicOptionAdapter.TopicOptionHolder();

            currentHolder.optionView = convertView.findViewById(R.id.option_text);
            currentHolder.topicView = convertView.findViewById(R.id.option_topic);

            convertView.setTag(currentHolder);
        }

        // The field this.position picks the question; the parameter position below picks the row
        // within its options.
        List<AnayzeVideoBean.DataBean.OptionsBean> options = dataList.get(this.position).getOptions();

        String option = options.get(position).getOption();
        String topic = options.get(position).getTopic();

        int is_answer = options.get(position).getIs_answer();

        if (!TextUtils.isEmpty(option)) {
            currentHolder.optionView.setText(option);
        } else {
            // An empty label falls back to the zero-based row index, so the third row shows "2".
            currentHolder.optionView.setText(String.valueOf(position));
        }

        if (!TextUtils.isEmpty(topic)) {
            currentHolder.topicView.setText(topic);
        } else {
            currentHolder.topicView.setText(context.getResources().getString(R.string.string_temp_text));
        }

        if (TextUtils.isEmpty(selectedAnswer)) {
            currentHolder.optionView.setBackground(defaultBackground);
            currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
        } else {
            // The answer row turns correct whenever any choice exists. For example, with the
            // answer on B and the user's pick C, row B is correct, row C is wrong and the rest are
            // default.
            if (is_answer == 1) {
                currentHolder.optionView.setBackground(correctBackground);
                currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_right));
            } else {
                // A non-answer option that was neither chosen nor correct gets the default style.
                if (TextUtils.equals(option, selectedAnswer)) {
                    currentHolder.optionView.setBackground(selectedBackground);
                    currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_wrong));
                } else {
                    currentHolder.optionView.setBackground(defaultBackground);
                    currentHolder.optionView.setTextColor(ContextCompat.getColor(context, R.color.color_t_4));
                }
            }
        }

        return convertView;
    }
}
