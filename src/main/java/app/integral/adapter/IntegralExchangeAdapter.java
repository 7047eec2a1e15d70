/*
 * Shows a list of orders bought with points, each with a package name, pay time, expiry and price,
 * on top of the ItemClickAdapter base. That base receives rows from createItemViewHolder and fills
 * them through bindItemViewHolder. The rows come from order beans held in dataList, which
 * updateData replaces before calling notifyDataSetChanged. Every text field is set when present
 * and cleared when empty. The expiry is built by concatenating a resource prefix, while the price
 * is placed into a formatted resource.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.util.DensityUtil;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralExchangeRecordBean;
import com.cyvetix.youcaiwx.entity.user.MineOrderListBean;
import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IntegralExchangeAdapter extends ItemClickAdapter<IntegralExchangeRecordBean.DataBean ,IntegralExchangeAdapter.ExchangeViewHolder> {

/**
 * Order beans indexed by position, whose size is the item count. The list must not be null, and it
 * is kept by reference.
 */
public List<MineOrderListBean.DataBean> dataList;

    public Context context;

    /**
     * Stores the list and context as given; the context is used to read string resources while
     * binding.
     */
    public IntegralExchangeAdapter(List<MineOrderListBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Swaps in the new list reference and rebinds every visible row.
     */
    public void updateData(List<MineOrderListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(ExchangeViewHolder holder, int position) {
        // The bean at the bound position supplies every value shown in the row.
        MineOrderListBean.DataBean currentItem = dataList.get(position);
        int goodsType = currentItem.getIntegral_goods_type();
        int isLive = currentItem.getIs_live();

        if (goodsType == 1) {
        }else if (goodsType ==2){
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder).error(R.drawable.picture_error)
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(3.0F)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        }

        String Time = currentItem.getPay_time();

        String packageName = currentItem.getPackage_name();
        String expriTime = currentItem.getExpri_time();
        String Price = currentItem.getPrice();

       // Each field is set when present and cleared otherwise, so a recycled row keeps no old text.
       if (!TextUtils.isEmpty(packageName)) {
            holder.getPackageNameText().setText(packageName);
        } else {
            holder.getPackageNameText().setText("");
        }


        if (!TextUtils.isEmpty(Time)) {
            holder.getPayTimeText().setText(Time);
        } else {
            holder.getPayTimeText().setText("");
        }


        if (!TextUtils.isEmpty(expriTime)) {
            // The text_order_time resource is joined to expriTime with plain string concatenation,
            // so the code adds no separator and applies no formatting argument.
            holder.getExpiryText().setText(context.getResources().getString(R.string.text_order_time) + expriTime);
        } else {
            holder.getExpiryText().setText("");
        }

        if (!TextUtils.isEmpty(Price)) {
            // Unlike the expiry, the price goes in as a format argument of text_integral, so the
            // resource decides where the number appears.
            holder.getPriceText().setText(context.getResources().getString(R.string.text_integral, Price));
        } else {
            holder.getPriceText().setText("");
        }

    }

    /**
     * Inflated with attachToRoot false, so the RecyclerView attaches the view itself while the
     * parent still supplies layout params.
     */
    @Override
    public ExchangeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_exchange, parent, false);
        return new ExchangeViewHolder(view);
    }

    public class ExchangeViewHolder extends RecyclerView.ViewHolder {
        public TextView packageNameText;
        public TextView priceText;
        public TextView payTimeText;
        public TextView expiryText;

        public ExchangeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Called once from the constructor, and final, so the four text views are resolved once
         * per inflated row.
         */
        public final void bindViews(@NonNull View itemView) {
            packageNameText = itemView.findViewById(R.id.exchangePackageName);
            priceText = itemView.findViewById(R.id.exchangePrice);
            payTimeText = itemView.findViewById(R.id.exchangePayTime);
            expiryText = itemView.findViewById(R.id.exchangeExpiry);
        }

        public TextView getPackageNameText() {
            return packageNameText;
        }

        public TextView getExpiryText() {
            return expiryText;
        }

        public TextView getPayTimeText() {
            return payTimeText;
        }

        public TextView getPriceText() {
            return priceText;
        }
    }
}
