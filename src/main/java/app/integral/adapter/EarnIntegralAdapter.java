/*
 * Lists ways to earn points in one of two modes chosen by type: 1 shows daily tasks, and any other
 * value shows novice tasks. Both modes share layout_integral_earn. Daily rows show the container
 * with the count and participant number and hide the status text; novice rows do the reverse and
 * derive a colored status by comparing count with number. Only novice rows get a click listener,
 * which reports the clicked view and position to the listener set through setListener.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.EarnIntegralBean;

import java.util.List;

import recycler.decoration.OnItemSelectedListener;

/**
 *
 * 赚取积分
 */


public class EarnIntegralAdapter extends RecyclerView.Adapter<EarnIntegralAdapter.EarnViewHolder>{


    public Context context;

    public OnItemSelectedListener listener;

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
    public List<EarnIntegralBean.DataBean.DailyBean> dailyList;
    public List<EarnIntegralBean.DataBean.NoviceBean> noviceList;
    /**
     * Read on every count and every bind, so both always use the same list; 1 means daily, and
     * anything else means novice.
     */
    public int type;
    public EarnIntegralAdapter( int type,Context context, List<EarnIntegralBean.DataBean.DailyBean> dailyList, List<EarnIntegralBean.DataBean.NoviceBean> noviceList) {
        this.type = type;
        this.context = context;
        this.dailyList=dailyList;
        this.noviceList=noviceList;

    }

    public static OnItemSelectedListener getListener(EarnIntegralAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // Only the list for the current mode is read, so the other list may be null; for example,
        // type 1 with a null noviceList works.
        if (type==1){
            return dailyList.size();
        }else {
            return noviceList.size();
        }


    }

    @Override
    public void onBindViewHolder(@NonNull EarnViewHolder holder, final int position) {

        if (type==1){

            // Both branches set both visibilities on every bind, so a recycled row always ends up
            // in the correct mode's layout.
            holder.getStatusView(holder).setVisibility(View.GONE);
            holder.getContainer(holder).setVisibility(View.VISIBLE);
            EarnIntegralBean.DataBean.DailyBean dailyBean=dailyList.get(position);

            String todayNum=dailyBean.getCount();
            String title=dailyBean.getName();
            String peopleNum=dailyBean.getNumber();
            String integral=dailyBean.getScore();

            if (!TextUtils.isEmpty(title)){
                EarnViewHolder.getNameView(holder).setText(title);
            }
            if (!TextUtils.isEmpty(integral)){
                // The score is substituted into tv_integral_earn_integral; an empty or null score
                // leaves the previous text.
                EarnViewHolder.getScoreView(holder).setText(context.getResources().getString(R.string.tv_integral_earn_integral,integral));
            }

            if (!TextUtils.isEmpty(todayNum)){
                EarnViewHolder.getCountView(holder).setText(todayNum);
            }
            if (!TextUtils.isEmpty(peopleNum)){
                EarnViewHolder.getNumberView(holder).setText(peopleNum);
            }
        }else {
            holder.getStatusView(holder).setVisibility(View.VISIBLE);
            holder.getContainer(holder).setVisibility(View.GONE);
            EarnIntegralBean.DataBean.NoviceBean noviceBean=noviceList.get(position);

            String todayNum=noviceBean.getCount();

            String title=noviceBean.getName();
            String peopleNum=noviceBean.getNumber();
            String integral=noviceBean.getScore();

            // The id chooses which action text an unfinished task shows; ids other than 5, 6 and 7
            // leave the status text and color as they were.
            int id=noviceBean.getId();

            if (!TextUtils.isEmpty(title)){
                EarnViewHolder.getNameView(holder).setText(title);
            }
            if (!TextUtils.isEmpty(integral)){
                EarnViewHolder.getScoreView(holder).setText(context.getResources().getString(R.string.tv_integral_earn_integral,integral));
            }

            // In each case, differing count and number strings mean the task is unfinished, shown
            // as red text with that case's action string. Equal strings, including both being null
            // under TextUtils.equals, show the shared done string in the normal color. For
            // example, count "1" with number "3" gives red, while "3" with "3" gives done.
            switch (id){
                case 5:
                    if (!TextUtils.equals(todayNum,peopleNum)){
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_red));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_invite_resource_go));
                    }else {
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_text_normal));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_invite_resource_done));
                    }

                    break;
                // Same comparison as id 5, but the unfinished text comes from
                // tv_integral_earn_status_go.
                case 6:
                    if (!TextUtils.equals(todayNum,peopleNum)){
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_red));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_integral_earn_status_go));
                    }else {
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_text_normal));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_invite_resource_done));
                    }
                    break;
                // Same comparison again, but the unfinished text comes from
                // tv_integral_earn_status_sign.
                case 7:
                    if (!TextUtils.equals(todayNum,peopleNum)){
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_red));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_integral_earn_status_sign));
                    }else {
                        EarnViewHolder.getStatusView(holder).setTextColor(ContextCompat.getColor(context,R.color.color_text_normal));
                        EarnViewHolder.getStatusView(holder).setText(context.getResources().getString(R.string.tv_invite_resource_done));
                    }
                    break;
            }

            // Set only in novice mode. It reports the position captured at bind time, and it needs
            // a listener set beforehand because listener is not null-checked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemSelected(view,position);
                }
            });
        }
    }

    @NonNull
    @Override
    public EarnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_integral_earn, parent, false);
        return new EarnViewHolder(view);
    }

    /**
     * Caches the row's views. The container is shown only in daily mode and statusView only in
     * novice mode, as set during binding.
     */
    public class EarnViewHolder extends RecyclerView.ViewHolder {


        public TextView nameView;
        public TextView scoreView;
        public TextView numberView;
        public TextView countView;
        public TextView statusView;

        public LinearLayout container;



        public EarnViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {
            nameView = view.findViewById(R.id.name_view);
            scoreView = view.findViewById(R.id.tv_earn_integral_score);
            numberView = view.findViewById(R.id.number_view);
            countView = view.findViewById(R.id.tv_earn_integral_count);
            container = view.findViewById(R.id.ll_earn_container);
            statusView = view.findViewById(R.id.tv_earn_integral_status);
        }

        public static TextView getNumberView(EarnViewHolder holder) {
            return holder.numberView;
        }

        public static TextView getStatusView(EarnViewHolder holder) {
            return holder.statusView;
        }

        public static TextView getNameView(EarnViewHolder holder) {
            return holder.nameView;
        }

        public static LinearLayout getContainer(EarnViewHolder holder) {
            return holder.container;
        }

        public static TextView getScoreView(EarnViewHolder holder) {
            return holder.scoreView;
        }

        public static TextView getCountView(EarnViewHolder holder) {
            return holder.countView;
        }
    }
}
