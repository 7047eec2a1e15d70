/*
 * Shows project names as a single-choice list. selectedStates keeps one flag per entry in
 * questionList, and each row's title is activated when its flag is set. A tap clears every flag,
 * sets the tapped row's flag, rebinds all rows so exactly one title is activated, and then
 * notifies the registered OnItemClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionMyProjectBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionProjectAdapter extends ItemClickAdapter<List<QuestionMyProjectBean.DataBean>,
        QuestionProjectAdapter.ProjectViewHolder> {
    public List<QuestionMyProjectBean.DataBean> questionList;
    /**
     * Holds one flag per entry in questionList. The flags are created in the constructor, and
     * nothing replaces questionList afterwards, so the two lists stay the same length.
     */
    public List<Boolean> selectedStates;
    public OnItemClickListener itemClickListener;

    public QuestionProjectAdapter(Context context, List<QuestionMyProjectBean.DataBean> questionList) {
        this.questionList = questionList;

        // 初始化标记列表
        selectedStates = new ArrayList<>();
        // Calls size on questionList, so a null list cannot be passed here even though
        // getItemCount allows null.
        for (int i = 0; i < questionList.size(); i++) {
            selectedStates.add(false);
        }
    }

    @Override
    public ProjectViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_question_classfication, viewGroup, false);
        return new ProjectViewHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(ProjectViewHolder projectViewHolder, int position) {
        String title = questionList.get(position).getName();
        projectViewHolder.titleView.setText(title);

        // Both branches write the activated state, so a recycled row drops any highlight left from
        // its earlier position.
        if (selectedStates.get(position))
            projectViewHolder.titleView.setActivated(true);
        else
            projectViewHolder.titleView.setActivated(false);


        // 设置点击事件
        projectViewHolder.titleView.setOnClickListener(v -> {

            // For example, with three items and row 2 selected, tapping row 1 turns
            // [false,false,true] into [false,true,false].
            for (int i = 0; i < selectedStates.size(); i++) {
                selectedStates.set(i, false);
            }

            selectedStates.set(position, true);

            notifyDataSetChanged();
            // The listener is called without a null check, so setItemClickListener must run before
            // the first tap.
            itemClickListener.onItemClick(v, position);
        });
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;

    }

    @Override
    public int getItemCount() {
        return questionList == null ? 0 : questionList.size();
    }

    public class ProjectViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
