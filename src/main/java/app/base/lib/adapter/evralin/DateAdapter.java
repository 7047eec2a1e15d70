/*
 * Binds plan days to rows inflated from item_plan_date, filling the week and day texts, setting
 * each row's selected state from the day's checked flag and forwarding taps with their position.
 * The adapter never changes a checked flag itself, so the highlight moves only when the caller
 * updates the days and the rows are bound again, as setDates does.
 */
package app.base.lib.adapter.evralin;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailBean;

import java.util.List;

import recycler.decoration.OnItemSelectedListener;

/**
 * The day strip of a plan: week day and day of month per plan day; the checked day is drawn
 * selected, and a tap is handed to the OnItemSelectedListener.
 */
public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied; null counts as no rows in getItemCount.
     */
    public List<LearnPlanDetailBean.DataBean.DateBean> dates;
    public OnItemSelectedListener onItemSelectedListener;

    public DateAdapter(Context context, List<LearnPlanDetailBean.DataBean.DateBean> dates) {
        this.context = context;
        this.dates = dates;
    }

    public void setDates(List<LearnPlanDetailBean.DataBean.DateBean> dates) {
        this.dates = dates;
        // Rebinds every row, since the adapter cannot tell which days changed.
        notifyDataSetChanged();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_date, parent, false);
        return new DateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, final int position) {
        LearnPlanDetailBean.DataBean.DateBean date = dates.get(position);
        holder.weekText.setText(date.getWeek());
        holder.dayText.setText(String.valueOf(date.getDay()));
        // Set on every bind, true or false, so a recycled row does not keep the highlight of the
        // day it showed before.
        holder.itemView.setSelected(date.isChecked());
        // Each bind replaces the previous listener, so a tap reports the position of the latest
        // bind; taps before a listener is set are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dates == null ? 0 : dates.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView weekText;
        public TextView dayText;

        public DateViewHolder(View itemView) {
            super(itemView);
            weekText = itemView.findViewById(R.id.date_week);
            dayText = itemView.findViewById(R.id.date_day);
        }
    }
}
