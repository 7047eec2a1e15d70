/*
 * Builds the answer-card grid: one 33dp square TextView per DoProblemsAnswerBean, labelled with
 * the bean's own position plus one. Colouring depends on mode. "exam" and "discuss" only separate
 * answered from unanswered. "practice" and "analysis" compare the user's answer with true_options
 * to mark each cell correct or wrong. Any other mode leaves the cell unstyled. A new view is built
 * on every getView call, so convertView is never reused.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.common.util.DensityUtil;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.DoProblemsAnswerBean;

import java.util.ArrayList;

public class AnswerCardAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<DoProblemsAnswerBean> answers;
    /**
     * Selects the colouring rules in getView. Only "exam", "discuss", "practice" and "analysis"
     * are recognised.
     */
    public String mode;

    public final Drawable answeredBackground;
    public final Drawable unansweredBackground;
    public final Drawable correctBackground;
    public final Drawable wrongBackground;

    public AnswerCardAdapter(Context context,
                             ArrayList<DoProblemsAnswerBean> answers,
                             String mode) {
        this.context = context;
        this.answers = answers;
        this.mode = mode;

        answeredBackground = ContextCompat.getDrawable(context, R.drawable.shape_rec_cr_white);
        unansweredBackground = ContextCompat.getDrawable(context, R.drawable.shape_quest_option_default);
        correctBackground = ContextCompat.getDrawable(context, R.drawable.shape_answer_card_correct);
        wrongBackground = ContextCompat.getDrawable(context, R.drawable.shape_answer_card_wrong);
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    @Override
    public Object getItem(int position) {
        return answers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Creating a fresh TextView each time means no background or colour can carry over from
        // another cell.
        TextView positionText = new TextView(parent.getContext());
        positionText.setGravity(Gravity.CENTER);
        // AbsListView.LayoutParams is used because the cell is a direct child of the adapter view;
        // dp2px turns 33dp into pixels.
        positionText.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dp2px(context, 33.0F),
                DensityUtil.dp2px(context, 33.0F)));
        // The label comes from the bean's zero-based position rather than the adapter index, so
        // bean position 0 shows "1".
        positionText.setText(String.valueOf(answers.get(position).getPosition() + 1));

        if (TextUtils.equals(mode, "exam") || TextUtils.equals(mode, "discuss")) {
            if (TextUtils.isEmpty(answers.get(position).getUser_answer())) {
                positionText.setBackground(unansweredBackground);
                positionText.setTextColor(ContextCompat.getColor(context, R.color.color_t_6));
            } else {
                positionText.setBackground(answeredBackground);
                positionText.setTextColor(ContextCompat.getColor(context, R.color.color_t_5));
            }
        } else if (TextUtils.equals(mode, "practice") || TextUtils.equals(mode, "analysis")) {
            String userAnswer = answers.get(position).getUser_answer();
            String trueAnswer = answers.get(position).getTrue_options();

            // A null or empty user answer counts as unanswered, which is checked before any
            // comparison with the true answer.
            if (TextUtils.isEmpty(userAnswer)) {
                positionText.setBackground(unansweredBackground);
                positionText.setTextColor(ContextCompat.getColor(context, R.color.color_t_6));
            } else {
                // Compares whole strings case-sensitively, so user "AB" against true "BA" is
                // marked wrong.
                if (TextUtils.equals(userAnswer, trueAnswer)) {
                    positionText.setBackground(correctBackground);
                    positionText.setTextColor(ContextCompat.getColor(context, R.color.color_t_5));
                } else {
                    positionText.setBackground(wrongBackground);
                    positionText.setTextColor(ContextCompat.getColor(context, R.color.color_t_5));
                }
            }
        }

        return positionText;
    }
}
