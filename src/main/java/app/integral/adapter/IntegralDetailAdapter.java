/*
 * Shows a list of point records, each with a name, an amount line and an update time, on top of
 * the ItemClickAdapter base. That base receives rows from createItemViewHolder and fills them
 * through bindItemViewHolder. The amount line is built from a string resource: type 1 selects the
 * send wording in blue, and every other type selects the exchange wording in orange. updateData
 * replaces the whole list and redraws every row.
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
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralDetailBean;
import recycler.decoration.ItemClickAdapter;

import java.util.List;

public class IntegralDetailAdapter extends ItemClickAdapter<IntegralDetailBean.DataBean, IntegralDetailAdapter.DetailViewHolder> {
    /**
     * Indexed by position in bindItemViewHolder, and its size is the item count, so it must not be
     * null.
     */
    public List<IntegralDetailBean.DataBean> dataList;
    public Context context;

    public IntegralDetailAdapter(List<IntegralDetailBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps a reference to the new list rather than a copy, then calls notifyDataSetChanged so
     * every visible row is rebound, with no per-item animation.
     */
    public void updateData(List<IntegralDetailBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(DetailViewHolder holder, int position) {
        IntegralDetailBean.DataBean currentItem = dataList.get(position);
        String detailed = currentItem.getDetailed();
        String name = currentItem.getName();
        String uptime = currentItem.getUptime();
        int type = currentItem.getType();

        // An empty name, amount or time skips the setter, so a recycled row keeps the old text in
        // that view.
        if (!TextUtils.isEmpty(name)){
            holder.getNameText().setText(name);
        }

        if(!TextUtils.isEmpty(detailed)){
            // Only type 1 counts as a send; 0, 2 and any other value fall through to the exchange
            // format. For example, detailed "50" with type 1 passes "50积分" as the argument of
            // text_send_detail and shows it in blue.
            if (type == 1){
                holder.getDetailText().setText(context.getResources().getString(R.string.text_send_detail, detailed+"积分"));
                holder.getDetailText().setTextColor(ContextCompat.getColor(context, R.color.blue));
            }else {
                holder.getDetailText().setText(context.getResources().getString(R.string.text_exchange_detail, detailed+"积分"));
                holder.getDetailText().setTextColor(ContextCompat.getColor(context, R.color.orange));
            }
        }

        if(!TextUtils.isEmpty(uptime)){
            holder.getUptimeText().setText(uptime);
        }
    }

    @Override
    public DetailViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_detail, parent, false);
        return new DetailViewHolder(view);
    }

    public class DetailViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView detailText;
        public TextView uptimeText;

        public DetailViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Called once from the constructor, and final, so the three views are resolved once per
         * inflated row.
         */
        public final void bindViews(@NonNull View itemView) {
            nameText = itemView.findViewById(R.id.detailName);
            uptimeText = itemView.findViewById(R.id.detailUptime);
            detailText = itemView.findViewById(R.id.detailText);
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getUptimeText() {
            return uptimeText;
        }

        public TextView getDetailText() {
            return detailText;
        }
    }

}
