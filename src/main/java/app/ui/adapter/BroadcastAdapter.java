/*
 * Shows a list of broadcast entries in a RecyclerView through the hooks of ItemClickAdapter.
 * createItemViewHolder inflates item_broadcast into a BroadcastViewHolder, and bindItemViewHolder
 * reads one entry by position to fill in the cover image, title, start time, watch count and
 * playback icon. The list given to the constructor or to setBroadcasts is the only data the
 * adapter holds. getItemCount and every bind read that list directly, with no null check, so it
 * must never be null.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.BroadcasBean;

import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class BroadcastAdapter extends ItemClickAdapter<BroadcasBean.DataBean, BroadcastAdapter.BroadcastViewHolder> {
    // 上下文对象
    public Context context;

    /**
     * Backs every row. setBroadcasts replaces the whole list, and its size is the row count.
     */
    public List<BroadcasBean.DataBean> broadcasts;

    public BroadcastAdapter(Context context, List<BroadcasBean.DataBean> broadcasts) {
        this.context = context;
        this.broadcasts = broadcasts;
    }


    /**
     * Looks up each row's views once, when the row is inflated, so binding does not search the
     * view tree again. The two local TextViews are looked up but are not kept.
     */
    public class BroadcastViewHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView titleView;
        public final TextView timeView;
        public final TextView watchCountView;
        public final ImageView playbackIcon;

        public BroadcastViewHolder(View itemView) {
            super(itemView);

            coverImage = itemView.findViewById(R.id.img_course);
            titleView = itemView.findViewById(R.id.tv_name);
            timeView = itemView.findViewById(R.id.tv_time);
            watchCountView = itemView.findViewById(R.id.tv_people_count);
            TextView coinCountView = itemView.findViewById(R.id.progress);
            TextView cpeCountView = itemView.findViewById(R.id.tv_coin);
            playbackIcon = itemView.findViewById(R.id.iv_watch_video);
        }
    }

    @Override
    public BroadcastViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemRootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_broadcast, parent, false);
        return new BroadcastViewHolder(itemRootView);
    }

    @Override
    public int getItemCount() {
        return broadcasts.size();
    }

    /**
     * Swaps in the new list and asks for a full rebind, because no finer change information is
     * available.
     */
    public void setBroadcasts(List<BroadcasBean.DataBean> broadcasts) {
        this.broadcasts = broadcasts;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(BroadcastAdapter.BroadcastViewHolder viewHolder, int position) {
        BroadcasBean.DataBean dataBean = broadcasts.get(position);

        String imgUrl = dataBean.getApp_image();
        String startTime = dataBean.getClasstime();
        dataBean.getEnd_time();
        String title = dataBean.getTitle();

        int reservationNum = dataBean.getReservation_num();
        int isPlayback = dataBean.getIs_playback();

        String isPurchase = dataBean.getIs_purchase() + "";

        if (!TextUtils.isEmpty(imgUrl)) {
            // The image is loaded through the application context, which is not tied to an
            // activity's lifetime. When there is no URL the old cover is cleared.
            com.bumptech.glide.Glide.with(context.getApplicationContext()).load(imgUrl)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(20))).into(viewHolder.coverImage);
        } else {
            com.bumptech.glide.Glide.with(context.getApplicationContext()).clear(viewHolder.coverImage);
            viewHolder.coverImage.setImageDrawable(null);
        }

        // Empty titles and times are set to "" on purpose, so a recycled row never keeps the
        // previous item's text. For example, a classtime of "19:30" shows as "上课时间19:30".
        if (!TextUtils.isEmpty(title))
            viewHolder.titleView.setText(title);
        else
            viewHolder.titleView.setText("");

        if (!TextUtils.isEmpty(startTime)) {
            viewHolder.timeView.setText("上课时间" + startTime);
        } else {
            viewHolder.timeView.setText("");
        }

        // An Integer never equals a String, so this test passes for every item and the count is
        // always written. For example, 12 shows as "12已观看".
        if (!Integer.valueOf(reservationNum).equals("")) {
            viewHolder.watchCountView.setText(reservationNum + "已观看");
        }
        // A value of 1 shows the playback icon and 2 hides it. Any other value leaves the icon as
        // the recycled row last had it.
        if (isPlayback==1){
            viewHolder.playbackIcon.setVisibility(View.VISIBLE);
        }else if(isPlayback==2){
            viewHolder.playbackIcon.setVisibility(View.GONE);
        }
    }
}
