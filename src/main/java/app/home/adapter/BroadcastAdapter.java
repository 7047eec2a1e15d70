/*
 * Shows live broadcasts in a RecyclerView, one row per BroadcastBean. The adapter holds a list
 * reference that is set in the constructor or replaced through setBroadcasts, which then redraws
 * every row. createItemViewHolder inflates a row, and its holder finds the cover, title, time,
 * view count and button views once; bindItemViewHolder then fills them for each position. A tap on
 * a row's button goes to the OnItemClickListener given to setListener, so setListener has to be
 * called before any button can be tapped.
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

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.NewHomeBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;

/**
 * Description: 直播列表
 */
public class BroadcastAdapter extends ItemClickAdapter<NewHomeBean.DataBean.BroadcastBean, BroadcastAdapter.BroadcastHolder> {

    /**
     * Binding reads only this field.
     */
    public List<NewHomeBean.DataBean.BroadcastBean> broadcasts;
    /**
     * Used for the Glide requests, through its application context.
     */
    public Context context;
    /**
     * Read when a button is clicked, not when the row is bound, so it can be set after rows are
     * shown.
     */
    public OnItemClickListener listener;

    public BroadcastAdapter(List<NewHomeBean.DataBean.BroadcastBean> broadcasts, Context context) {
        this.context = context;
        this.broadcasts = broadcasts;
    }

    @Override
    public void bindItemViewHolder(final BroadcastHolder holder, final int position) {
        // Empty cover, title and time are cleared, but the view count is written only when
        // non-empty, so a recycled row can keep the view count of an earlier item.
        NewHomeBean.DataBean.BroadcastBean broadcastBean = broadcasts.get(position);
        //封面
        String img_url = broadcastBean.getApp_image();
        //时间
        String time = broadcastBean.getClasstime();
        //观看量
        String views = broadcastBean.getReservation_num();
        //价格
        String price = String.valueOf(broadcastBean.getPrice());
        //直播标题
        String title = broadcastBean.getTitle();

        //封面
        if (!TextUtils.isEmpty(img_url)) {
            // The application context ties the load to the app rather than to the screen.
            // RoundedCorners takes its radius in pixels, so the corners are 20 px whatever the
            // screen density.
            Glide.with(context.getApplicationContext())
                    .load(img_url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))) // 圆角
                    .into(holder.cover);
        } else {
            // Clearing cancels any load still running for this recycled view, so an earlier item's
            // cover cannot arrive after the row was rebound.
            Glide.with(context.getApplicationContext()).clear(holder.cover);
            holder.cover.setImageDrawable(null);
        }
        //标题
        if (!TextUtils.isEmpty(title)) {
            holder.title.setText(title);
        } else {
            holder.title.setText("");
        }
        //时间
        if (!TextUtils.isEmpty(time)) {
            holder.time.setText("上课时间:"+time);
        } else {
            holder.time.setText("");
        }
        //浏览量
        if (!TextUtils.isEmpty(views)) {
            holder.views.setText(views+"人已观看");
        }
        //按钮的点击
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the row's root view and the position captured when the row was bound.
                listener.onItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    public BroadcastHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so that the layout's size attributes apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_broadcast, parent, false);
       return new BroadcastHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return broadcasts == null ? 0 : broadcasts.size();
    }

    /**
     * 适配器中数据源的赋值
     *
     * @param broadcasts 值
     */
    public void setBroadcasts(List<NewHomeBean.DataBean.BroadcastBean> broadcasts) {
        // Only the reference is stored, so later changes to the caller's list show up after the
        // next notify.
        this.broadcasts = broadcasts;
        //刷新适配器
        notifyDataSetChanged();
    }

    public class BroadcastHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView title;
        public TextView time;
        public TextView views;
        public RoundTextView button;

        public BroadcastHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View itemView) {
            cover = itemView.findViewById(R.id.cover);
            title = itemView.findViewById(R.id.broadcast_title);
            views = itemView.findViewById(R.id.broadcast_views);
            time = itemView.findViewById(R.id.time);
            button = itemView.findViewById(R.id.button);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
