/*
 * Shows exam records in RecyclerView rows, each with the paper name, creation time and a state
 * button. The button's background, text color and label depend on the numeric state: 1 uses
 * un_start, 2 uses in_progress and 3 uses finished. Tapping the button forwards the row view and
 * its bound position to a listener set through setListener. setRecords replaces the list and
 * redraws every row.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionOnRecordBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

/**
 * Describe:考试记录适配器
 */
public class OnRecordAdapter extends ItemClickAdapter<QuestionOnRecordBean.DataBean, OnRecordAdapter.RecordViewHolder> {

    public Context context;
    public List<QuestionOnRecordBean.DataBean> records;
    /**
     * Must be set before any state button is tapped, because the click handler calls it without a
     * check.
     */
    public OnItemClickListener listener;

    public OnRecordAdapter(Context context, List<QuestionOnRecordBean.DataBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        // A null record list shows no rows.
        return records == null ? 0 : records.size();
    }

    @Override
    public void bindItemViewHolder(RecordViewHolder holder, int position) {

        QuestionOnRecordBean.DataBean dataBean = records.get(position);

       String time=dataBean.getCreate_times();
       String state=dataBean.getState();
       String paperName=dataBean.getPaper_name();

        // An empty time or paper name leaves the existing text in that view unchanged.
        if (!TextUtils.isEmpty(time)) RecordViewHolder.getCreateTimeText(holder).setText(time);

        if (!TextUtils.isEmpty(paperName)) RecordViewHolder.getPaperNameText(holder).setText(paperName);

        // The state string is parsed as an integer, so a non-numeric value throws
        // NumberFormatException. Values other than 1, 2 and 3 leave the button's look unchanged.
        if (!TextUtils.isEmpty(state))
            switch (Integer.parseInt(state)) {

                // State 1: un_start label in white text.
                case 1:
                    RecordViewHolder.getStateButton(holder).setBackgroundResource(R.drawable.shape_ffa427_r45);
                    RecordViewHolder.getStateButton(holder).setTextColor(ContextCompat.getColor(context,R.color.white));
                    RecordViewHolder.getStateButton(holder).setText(context.getResources().getString(R.string.un_start));
                    break;

                // State 2: in_progress label with grey text.
                case 2:
                    RecordViewHolder.getStateButton(holder).setBackgroundResource(R.drawable.shape_f4f6f7_r30);
                    RecordViewHolder.getStateButton(holder).setTextColor(ContextCompat.getColor(context,R.color.color_c6c6c6));
                    RecordViewHolder.getStateButton(holder).setText(context.getResources().getString(R.string.in_progress));
                    break;

                // State 3: finished label with green text.
                case 3:
                    RecordViewHolder.getStateButton(holder).setBackgroundResource(R.drawable.shape_0da6e5_r45);
                    RecordViewHolder.getStateButton(holder).setTextColor(ContextCompat.getColor(context,R.color.color_8cc98e));
                    RecordViewHolder.getStateButton(holder).setText(context.getResources().getString(R.string.finished));
                    break;
            }

        // A new click listener replaces the old one on every bind, and it reports the position
        // this row was bound with.
        RecordViewHolder.getStateButton(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.itemView,position);
            }
        });
    }

    @Override
    public RecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so RecyclerView adds the row
        // itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_record,parent,false);
        return new RecordViewHolder(view);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public TextView paperNameText;
        public TextView createTimeText;
        public Button stateButton;

        public RecordViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Final because the constructor calls it, so a subclass cannot override it.
         */
        public final void bindViews(@NonNull View view) {

            paperNameText = view.findViewById(R.id.question_item_exam_paper_title);
            createTimeText = view.findViewById(R.id.question_item_exam_paper_time);
            stateButton = view.findViewById(R.id.question_item_exam_paper_state);
        }

        /**
         * The static getters return the cached views; binding reaches the row's views only through
         * them.
         */
        public static Button getStateButton(RecordViewHolder holder) {
            return holder.stateButton;
        }

        public static TextView getPaperNameText(RecordViewHolder holder) {
            return holder.paperNameText;
        }

        public static TextView getCreateTimeText(RecordViewHolder holder) {
            return holder.createTimeText;
        }
    }


        /**
         * Replaces the single listener used by every row's state button.
         */
        public void setListener (OnItemClickListener itemListener) {
            this.listener = itemListener;
        }

        /**
         * Keeps the new list reference and redraws all rows; null is allowed and shows an empty
         * list.
         */
        public void setRecords (List < QuestionOnRecordBean.DataBean > records) {
            this.records = records;
            notifyDataSetChanged();
        }

        /**
         * Receives the tapped row's item view and the position that row was bound with.
         */
        public interface OnItemClickListener {
            void onItemClick(View itemView, int position);
        }
}
