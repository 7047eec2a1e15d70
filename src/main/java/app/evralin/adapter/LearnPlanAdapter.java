/*
 * Shows study plans as rows with a plan number, a round button that reports taps to an
 * OnItemSelectedListener, and a background colour that cycles through three colours by position.
 * setPlans swaps the whole list and redraws. The click handler reads the listener through
 * getListener without a check, so setListener must be called before any button is tapped.
 */
package app.evralin.adapter;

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

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.entity.evralin.EvralinHomeBean.DataBean.PlanBean;

import java.util.List;

import com.cyvetix.youcaiwx.R;
import recycler.decoration.ItemClickAdapter;
import recycler.decoration.OnItemSelectedListener;

public class LearnPlanAdapter extends ItemClickAdapter<PlanBean, LearnPlanAdapter.PlanViewHolder> {

    //数据源
    public List<PlanBean> plans;
    //上下文
    public Context mContext;
    //item点击监听事件
    public OnItemSelectedListener listener;

    public LearnPlanAdapter(List<PlanBean> planBeans, Context context) {
        this.plans = planBeans;
        this.mContext = context;
    }

    /**
     * The field takes the passed reference, so later edits to that list appear only after another
     * notify.
     */
    public void setPlans(List<PlanBean> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    @Override
    public PlanViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_plan, parent, false);
        return new PlanViewHolder(holder);
    }

    @Override
    public void bindItemViewHolder(PlanViewHolder planViewHolder, int position) {

        PlanBean planBean = plans.get(position);
        String planName = planBean.getPlan_name();
        int planNum = planBean.getPlan_num();

        //设置计划序号
        PlanViewHolder.getTitle(planViewHolder).setText(String.valueOf(planNum));
        //设置计划名字
        if(!TextUtils.isEmpty(planName)) {
            // Because number and title are one view, a non-empty name replaces the plan number set
            // just above; an empty or null name leaves the number showing.
            PlanViewHolder.getNumber(planViewHolder).setText(planName);
        }
        //设置item监听事件
        PlanViewHolder.getRoundButton(planViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is captured when the row is bound, and each bind attaches a new
                // listener object, so a recycled button reports the position of its latest bind.
                getListener(LearnPlanAdapter.this).onItemSelected(v, position);
            }
        });

        //设置item背景颜色
        switch (position % 3) {
            case 0:
                PlanViewHolder.getContainer(planViewHolder).setBackground(ContextCompat.getDrawable(mContext, R.color.plan_state_waiting));
                break;
            case 1:
                PlanViewHolder.getContainer(planViewHolder).setBackground(ContextCompat.getDrawable(mContext, R.color.plan_state_running));
                break;

            case 2:
                PlanViewHolder.getContainer(planViewHolder).setBackground(ContextCompat.getDrawable(mContext, R.color.plan_state_finished));
                break;

            default:
                break;
        }

    }

    //返回item数量
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before setPlans or the constructor
        // supplies one.
        return plans == null ? 0 : plans.size();
    }

    //设置监听事件
    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    //获取监听事件
    public static OnItemSelectedListener getListener(LearnPlanAdapter learnPlanAdapter) {
        // Returns null until setListener has run, which makes a tap before that throw inside
        // onClick.
        return learnPlanAdapter.listener;
    }

    public class PlanViewHolder extends RecyclerView.ViewHolder {

        //item计划名字
        public TextView number;
        //item计划序号
        public TextView title;
        //item计划圆形背景图
        public RoundTextView roundButton;
        //item布局
        public LinearLayout container;


        public PlanViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public static TextView getTitle(PlanViewHolder planViewHolder) {
            return planViewHolder.title;
        }

        public static RoundTextView getRoundButton(PlanViewHolder planViewHolder) {
            return planViewHolder.roundButton;
        }

        public static TextView getNumber(PlanViewHolder planViewHolder) {
            return planViewHolder.number;
        }

        public static LinearLayout getContainer(PlanViewHolder planViewHolder) {
            return planViewHolder.container;
        }

        public final void initViews(@NonNull View itemView) {
            // number and title both look up R.id.title, so they hold the same view.
            number = itemView.findViewById(R.id.title);
            title = itemView.findViewById(R.id.title);
            roundButton = itemView.findViewById(R.id.round_button);
            container = itemView.findViewById(R.id.container);
        }
    }
}
