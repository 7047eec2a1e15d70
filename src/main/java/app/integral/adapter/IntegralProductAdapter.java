/*
 * Shows point products or coupons, each with a price, a coupon tag, a name, an end time and a
 * range label, on top of the ItemClickAdapter base. That base receives rows from
 * createItemViewHolder and fills them through bindItemViewHolder. The is_type value decides the
 * price format: "1" rounds the coupon price to a whole number and shows the tag, and any other
 * value shows the raw string and hides the tag. The range code 1, 2 or 3 picks one of three label
 * resources. updateData replaces the list and redraws all rows.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductListBean;
import recycler.decoration.ItemClickAdapter;

import java.util.List;

public class IntegralProductAdapter extends ItemClickAdapter<IntegralProductListBean.DataBean ,IntegralProductAdapter.ProductViewHolder> {
    public List<IntegralProductListBean.DataBean> dataList;
    public Context context;

    /**
     * Takes the context first and the list second, in the reverse order of the other adapters'
     * constructors.
     */
    public IntegralProductAdapter(Context context, List<IntegralProductListBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the new list by reference, then calls notifyDataSetChanged so every visible row is
     * rebound.
     */
    public void updateData(List<IntegralProductListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }
    @Override
    public void bindItemViewHolder(ProductViewHolder holder, int position) {
        IntegralProductListBean.DataBean currentItem = dataList.get(position);
        String name = currentItem.getName();
        String couponPrice =  currentItem.getCoupon_price();
        String range = currentItem.getRange();
        String endTime = currentItem.getEnd_time();
        String isType = currentItem.getIs_type();
        String integralPrice =  currentItem.getIntegral_price();


        if (!TextUtils.isEmpty(couponPrice)){
            // TextUtils.equals handles a null isType, which simply fails the comparison. The
            // string must be exactly "1"; "01" or " 1" fall into the else branch.
            if(TextUtils.equals(isType, String.valueOf(1))){
                // parseFloat throws on non-numeric text. Math.round rounds to the nearest whole
                // number with halves going up, so "9.5" shows 10 and "12.4" shows 12.
                int roundedValue = Math.round(Float.parseFloat(couponPrice));
                  holder.getPriceText().setText(String.valueOf(roundedValue));
                  holder.getCouponTagText().setVisibility(View.VISIBLE);
            }else {
                holder.getPriceText().setText(String.valueOf(couponPrice));
                holder.getCouponTagText().setVisibility(View.GONE);
            }

        } else {
            // An empty coupon price shows "0" but leaves the coupon tag's visibility as the
            // recycled row had it.
            holder.getPriceText().setText(String.valueOf(0));
        }

        // An empty name or end time skips the setter, so a recycled row keeps the old text in
        // those views.
        if (!TextUtils.isEmpty(name)){
            holder.getNameText().setText(name);
        }

        if (!TextUtils.isEmpty(endTime)){
            // endTime is passed as the format argument of text_time_integral rather than being
            // concatenated to it.
            holder.getTimeText().setText(context.getResources().getString(R.string.text_time_integral, endTime));
        }

        // Range must be an integer string or parseInt throws; an empty range or values other than
        // 1, 2 and 3 leave the label empty.
        holder.getRangeText().setText("");
        if(!TextUtils.isEmpty(range)){
            int rangeValue = Integer.parseInt(range);
            switch (rangeValue){
                case 1:
                    holder.getRangeText().setText(context.getResources().getString(R.string.text_video_integral));
                    break;
                case 2:
                    holder.getRangeText().setText(context.getResources().getString(R.string.text_StudioIntegral));
                    break;
                case 3:
                    holder.getRangeText().setText(context.getResources().getString(R.string.text_videobankIntegral));
                    break;
            }
        }

        if (!TextUtils.isEmpty(integralPrice)){

        }
    }

    @Override
    public ProductViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingeral_product, parent, false);
        return new ProductViewHolder(view);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText;
        public TextView nameText;
        public TextView timeText;
        /**
         * RoundTextView comes from the flyco roundview library, and this field is typed to it so
         * the range label keeps that library's rounded styling.
         */
        public RoundTextView rangeText;
        public TextView couponTagText;

        public ProductViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Called once from the constructor, and final, so the row's views are resolved once per
         * inflated row.
         */
        public final void bindViews(@NonNull View itemView) {
            priceText = itemView.findViewById(R.id.priceText);
            nameText = itemView.findViewById(R.id.nameText);
            timeText = itemView.findViewById(R.id.timeText);
            rangeText = itemView.findViewById(R.id.rangeText);
            couponTagText = itemView.findViewById(R.id.couponTagText);
            LinearLayout typeLayout = itemView.findViewById(R.id.typeLayout);
        }

        public TextView getPriceText() {
            return priceText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getCouponTagText() {
            return couponTagText;
        }

        public TextView getTimeText() {
            return timeText;
        }

        public RoundTextView getRangeText() {
            return rangeText;
        }
    }
}
