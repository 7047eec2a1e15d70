/*
 * Shows point-priced goods, each with an image, a name and a price, on top of the ItemClickAdapter
 * base. That base receives rows from createItemViewHolder and fills them through
 * bindItemViewHolder. For each row, the price is placed into a formatted string resource and the
 * name is set directly. Both are cleared when empty. The image is then requested through
 * ImageLoader2 with placeholder, error, crop and rounded-corner options. updateData replaces the
 * list reference and redraws all rows.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralProductListBean;
import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class IntegralGoodsAdapter extends ItemClickAdapter<IntegralProductListBean.DataBean, IntegralGoodsAdapter.GoodsViewHolder>{

    /**
     * Indexed by position, and its size is the item count, so it must not be null.
     */
    public List<IntegralProductListBean.DataBean> dataList;
    public Context context;

    public IntegralGoodsAdapter(List<IntegralProductListBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Keeps the new list by reference, then calls notifyDataSetChanged so all visible rows are
     * rebound.
     */
    public void updateData(List<IntegralProductListBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(GoodsViewHolder holder, int position) {
        IntegralProductListBean.DataBean currentItem = dataList.get(position);
        String image = currentItem.getImage();
        String price = currentItem.getIntegral_price();
        String name = currentItem.getName();
        // The price is placed into a formatted string resource; a missing price or name clears the
        // recycled view's previous text.
        if(!TextUtils.isEmpty(price)) {
            holder.getPriceText().setText(context.getResources().getString(R.string.text_integral, price));
        } else {
            holder.getPriceText().setText("");
        }

        if(!TextUtils.isEmpty(name)) {
            holder.getNameText().setText(name);
        } else {
            holder.getNameText().setText("");
        }

        // Built fresh on every bind. Glide applies the transforms in the order given, so the image
        // is centre-cropped first and the corners are rounded on the cropped result. The 5dp
        // radius goes through DensityUtil.dp2px before it reaches RoundedCorners.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.image_placeholder).error(R.drawable.picture_error)
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(5.0F)));

        // The load is issued on every bind, whether or not image is empty, so a recycled ImageView
        // always gets a new request for the current row.
        ImageLoader2.load(context,image, holder.getImageView(), options);
    }

    @Override
    public GoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {
        public TextView priceText;
        public ImageView imageView;
        public TextView nameText;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Called once from the constructor, and final, so the image, name and price views are
         * resolved once per inflated row.
         */
        public final void bindViews(@NonNull View itemView) {
            imageView = itemView.findViewById(R.id.goodsImage);
            nameText = itemView.findViewById(R.id.goodsName);
            priceText = itemView.findViewById(R.id.goodsPrice);
        }

        public TextView getPriceText() {
            return priceText;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getNameText() {
            return nameText;
        }
    }

}
