/*
 * Binds quiz entrance items to RecyclerView rows built from item_entrance_list, through the
 * createItemViewHolder and bindItemViewHolder overrides of ItemClickAdapter. Each row shows the
 * paper name, a difficulty label built from a prefix string plus a level word, and a start button.
 * A click on that button goes, with the row position, to the listener given through setListener.
 * setData swaps in a new list and redraws every row.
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
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.question.Question_GetEntranceBean;

import java.util.ArrayList;

import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemSelectedListener;

public class QuestionEntranceAdapter extends ItemClickAdapter<Question_GetEntranceBean.DataBean, QuestionEntranceAdapter.EntranceViewHolder> {
    private Context context;
    private ArrayList<Question_GetEntranceBean.DataBean> data;
    /**
     * Set through setListener. The start button calls it without a null check, so it has to be set
     * before any row is clicked.
     */
    private OnItemSelectedListener listener;

    public QuestionEntranceAdapter(Context context, ArrayList<Question_GetEntranceBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void bindItemViewHolder(final EntranceViewHolder holder, final int position) {
        Question_GetEntranceBean.DataBean dataBean = data.get(position);
        String paper_name = dataBean.getPaper_name();
        String difficulty = dataBean.getDifficulty();

        //章节名字
        holder.tvName.setText(paper_name);

        //难度等级
        if (!TextUtils.isEmpty(difficulty)) {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getResources().getString(R.string.difficult));
            // Case is folded first, so "a" and "A" both give the hard label and colour; C maps to
            // simple and B to secondary. Any other letter matches no case and leaves the text and
            // colour the recycled row showed last. An empty value sets is_null but keeps the old
            // colour.
            switch (difficulty.toUpperCase()) {
                case "C":
                    builder.append(context.getResources().getString(R.string.simple));
                    holder.tvDifficulty.setText(builder.toString());
                    holder.tvDifficulty.setTextColor(ContextCompat.getColor(context, R.color.colorSimple));
                    break;
                case "B":
                    builder.append(context.getResources().getString(R.string.secondary));
                    holder.tvDifficulty.setText(builder.toString());
                    holder.tvDifficulty.setTextColor(ContextCompat.getColor(context, R.color.colorSecondary));
                    break;
                case "A":
                    builder.append(context.getResources().getString(R.string.hard));
                    holder.tvDifficulty.setText(builder.toString());
                    holder.tvDifficulty.setTextColor(ContextCompat.getColor(context, R.color.colorHard));
                    break;

            }
        } else {
            holder.tvDifficulty.setText(R.string.is_null);
        }


        // The position is captured when the row is bound, so a click reports the index from that
        // bind. Each bind replaces the button's previous listener.
        holder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, position);
            }
        });
    }

    @Override
    public EntranceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrance_list, parent, false);
        return new EntranceViewHolder(itemView);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null data counts as an empty list.
        return data == null ? 0 : data.size();
    }

    public void setData(ArrayList<Question_GetEntranceBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class EntranceViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDifficulty;
        private RoundTextView btnStart;
        private TextView tvName;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);

        }

        private void initViews(@NonNull View view) {
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDifficulty = (TextView) view.findViewById(R.id.tv_difficulty);
            btnStart = (RoundTextView) view.findViewById(R.id.btn_start);

        }
    }
}
