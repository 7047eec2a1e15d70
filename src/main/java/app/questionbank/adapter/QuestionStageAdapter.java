/*
 * Binds test-stage items to RecyclerView rows, reusing the item_entrance_list layout with a name,
 * a difficulty label and a start button. The name comes from one of two fields, depending on the
 * mode given at construction. The difficulty label and the button follow the same rules as in the
 * entrance adapter: a prefix plus a level word, a colour by level, and a start-button click sent
 * with the bound position to the listener from setListener. setData replaces the list and redraws.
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
import com.cyvetix.youcaiwx.entity.questionbank.QuestionStageOfTestBean;

import java.util.ArrayList;

import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemSelectedListener;

public class QuestionStageAdapter extends ItemClickAdapter<QuestionStageOfTestBean.DataBean, QuestionStageAdapter.StageViewHolder> {
    private Context context;
    private ArrayList<QuestionStageOfTestBean.DataBean> data;
    /**
     * Picks the name field: 2, 3 and 7 use paper_name, and every other value uses section_name.
     */
    private int mode;
    private OnItemSelectedListener listener;

    public QuestionStageAdapter(Context context, ArrayList<QuestionStageOfTestBean.DataBean> data, int mode) {
        this.context = context;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public void bindItemViewHolder(final StageViewHolder holder, final int position) {
        QuestionStageOfTestBean.DataBean dataBean = data.get(position);
        String section_name = dataBean.getSection_name();
        String paper_name = dataBean.getPaper_name();
        String difficulty = dataBean.getDifficulty();
        //章节名字
        if (mode == 2 || mode == 3 || mode == 7) {
            if (!TextUtils.isEmpty(paper_name)) {
                holder.tvName.setText(paper_name);
            } else {
                holder.tvName.setText(R.string.is_null);
            }
        } else {
            if (!TextUtils.isEmpty(section_name)) {
                holder.tvName.setText(section_name);
            } else {
                holder.tvName.setText(R.string.is_null);
            }
        }

        //难度等级
        if (!TextUtils.isEmpty(difficulty)) {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getResources().getString(R.string.difficult));
            // Upper-casing lets lower-case codes match, so "b" gives the secondary label and
            // colour. Values other than A, B or C set nothing, so a recycled row keeps its
            // previous label and colour. An empty value sets is_null but keeps the old colour.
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


        // The listener must be set before any click, as it is called without a null check. The
        // position is the one from this bind and is not refreshed if rows move without a rebind.
        holder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, position);
            }
        });
    }


    @Override
    public StageViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrance_list, parent, false);
        return new StageViewHolder(itemView);
    }


    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero rows, so the adapter can be created before the list is loaded.
        return data == null ? 0 : data.size();
    }

    public void setData(ArrayList<QuestionStageOfTestBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class StageViewHolder extends RecyclerView.ViewHolder {

        private TextView tvDifficulty;
        private RoundTextView btnStart;
        private TextView tvName;

        public StageViewHolder(View itemView) {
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
