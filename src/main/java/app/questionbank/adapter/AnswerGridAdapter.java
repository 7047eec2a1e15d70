/*
 * Renders a grid of numbered answer cells for a result report, one cell per entry in the given
 * question list. getView builds each cell and colours it by comparing the user's answer with the
 * correct options. The three background fields, each paired with a text colour, stand for
 * unanswered, correct and wrong. The list is held by reference, so getCount and the cells follow
 * whatever the caller's list holds at each call.
 */
package app.questionbank.adapter;

import android.content.Context;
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
import com.cyvetix.youcaiwx.entity.questionbank.ResultReportBean;

import java.util.ArrayList;

public class AnswerGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ResultReportBean.DataBean.QuestionContentBean> answers;
    /**
     * 未作答，默认
     */
    private int defaultBackground = R.drawable.shape_round_stroke_ccabafb1;
    /**
     * 对
     */
    private int correctBackground = R.drawable.shape_round_solid_5cb85c;
    /**
     * 错
     */
    private int wrongBackground = R.drawable.shape_round_solid_f0ad4e;


    public AnswerGridAdapter(Context context, ArrayList<ResultReportBean.DataBean.QuestionContentBean> answers) {
        this.context = context;
        this.answers = answers;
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
        // A new TextView is built on every call and convertView is never reused, so each cell's
        // look comes only from this pass.
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        // Width and height both come from DensityUtil.dpToPx with 33, so every cell is square.
        textView.setLayoutParams(new AbsListView.LayoutParams(
                DensityUtil.dpToPx(context, 33.0F),
                DensityUtil.dpToPx(context, 33.0F)
        ));
        // Cells are numbered from 1: position 0 shows "1" and position 9 shows "10".
        textView.setText(String.valueOf(position + 1));

        //对错
        String true_options = answers.get(position).getTrue_options();
        String user_answer = answers.get(position).getUser_answer();

        //对错
        if (!TextUtils.isEmpty(user_answer)) {
            if (user_answer.equals(true_options)) {
                //答对
                textView.setBackgroundResource(correctBackground);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFFFFFF));
            } else {
                //答错
                textView.setBackgroundResource(wrongBackground);
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorFFFFFF));
            }
        } else {
            textView.setBackgroundResource(defaultBackground);
            textView.setTextColor(ContextCompat.getColor(context, R.color.colorCCABAFB1));
        }


        return textView;
    }
}
