/*
 * Lists news items in a RecyclerView. createItemViewHolder inflates item_information, and
 * InformationHolder finds the image, title, source and time views. bindItemViewHolder reads the
 * item at the position and writes each of these views, loading the image through ImageLoader2 with
 * rounded corners. setItems replaces the list and redraws all rows, and a null list shows none.
 */
package app.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.InformationListBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;

/**
 * Description: 资讯
 */
public class InformationAdapter extends ItemClickAdapter<InformationListBean.DataBean, InformationAdapter.InformationHolder> {

    public List<InformationListBean.DataBean> items;
    /**
     * Used for Glide, for resource strings and for ImageLoader2.
     */
    public Context context;

    public InformationAdapter(List<InformationListBean.DataBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public InformationHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_information, parent, false);
        return new InformationHolder(view);
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * 适配器中数据源的赋值
     *
     * @param items 值
     */
    public void setItems(List<InformationListBean.DataBean> items) {
        // Only the reference is stored, and notifyDataSetChanged rebinds every visible row.
        this.items = items;
        //刷新适配器
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(InformationHolder holder, int position) {
        // Every field is written on each bind, so a recycled row does not keep the text or image
        // of an earlier item.
        InformationListBean.DataBean dataBean = items.get(position);

        //创建时间
        String time = dataBean.getCreate_time();
        //标题
        String title = dataBean.getTitle();
        //资讯来源
        String source = dataBean.getSource();
        //图片
        String image = dataBean.getImage();

        if (!TextUtils.isEmpty(time)) {
            holder.time.setText(time);
        } else {
            holder.time.setText("");
        }

        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }
        if (!TextUtils.isEmpty(source)) {
            // The source name is filled into the source string resource rather than shown bare.
            final String SOURCE = context.getResources().getString(R.string.source, source);
            holder.source.setText(SOURCE);
        } else {
            holder.source.setText("");
        }
        //图片
        if (!TextUtils.isEmpty(image)) {
            // If there is no image URL, no load is started and the image view shows the placeholder.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.mitu_image)
                    .error(R.mipmap.mitu_image)
                    .transform(new RoundedCorners(DensityUtil.dp(5.0f)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The placeholder and the error image are the same mitu_image, so a failed load looks
            // the same as an item with no image. The options are rebuilt on every bind.
            ImageLoader2.load(context, image, holder.image, options);
        } else {
            // Cancels any load still pending into this recycled view before the placeholder is
            // set, so an earlier item's picture cannot replace it.
            Glide.with(context).clear(holder.image);
            holder.image.setImageResource(R.mipmap.mitu_image);
        }
    }

    /**
     * Holds the row's views, which are found once when the holder is created.
     */
    public class InformationHolder extends RecyclerView.ViewHolder {
        public ImageView image; //图片
        public TextView title; //标题
        public TextView source; //资讯来源
        public TextView time; //创建时间

        public InformationHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View itemView) {
            // The source text is bound to the liveTime view and the creation time to
            // information_time.
            image = itemView.findViewById(R.id.face);
            title = itemView.findViewById(R.id.liveTitle);
            source = itemView.findViewById(R.id.liveTime);
            time = itemView.findViewById(R.id.information_time);
        }


    }
}
