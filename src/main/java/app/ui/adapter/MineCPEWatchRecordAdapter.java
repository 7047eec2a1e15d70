/*
 * Lists the user's CPE video watch history in a RecyclerView through ItemClickAdapter hooks.
 * createItemViewHolder inflates item_mine_watch_history into a WatchRecordViewHolder.
 * bindItemViewHolder fills in one record's cover, course name, lesson name, watch time, and a
 * finished or unfinished status with its own text color. The records list, set in the constructor
 * or in setRecords, feeds both the count and binding, and a null list counts as zero rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCPEWatchRecordBean;

import java.util.List;

public class MineCPEWatchRecordAdapter extends ItemClickAdapter<MineCPEWatchRecordBean.DataBean,
        MineCPEWatchRecordAdapter.WatchRecordViewHolder> {

    public Context context;
    public List<MineCPEWatchRecordBean.DataBean> records;

    /**
     * This constructor takes the list first and the context second, the reverse of the other
     * adapters here.
     */
    public MineCPEWatchRecordAdapter(List<MineCPEWatchRecordBean.DataBean> records, Context context) {
        this.records = records;
        this.context = context;
    }

    @Override
    public WatchRecordViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_mine_watch_history, viewGroup, false);
        return new WatchRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /**
     * Replaces the records and rebinds every row, since no finer change information is kept.
     */
    public void setRecords(List<MineCPEWatchRecordBean.DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(WatchRecordViewHolder viewHolder, int i) {
        MineCPEWatchRecordBean.DataBean entity = records.get(i);

        String imgUrl = entity.getApp_img();
        String courseName = entity.getName();
        String lessonName = entity.getVideo_name();
        String time = entity.getVideo_time();
        String isFinished = entity.getComplete();

        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(DensityUtil.dp2px(5.0F)))
                .placeholder(R.drawable.place_banner)
                .error(R.drawable.no_pic).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
        // Uses the same image options as the course list: 5dp rounded corners, a placeholder, an
        // error drawable and RESOURCE disk caching.
        ImageLoader2.load(context, imgUrl, viewHolder.coverImage, options);

        // The course and lesson names are written only when they are non-empty. On a recycled row,
        // an empty name leaves the earlier record's text in place.
        if (!TextUtils.isEmpty(courseName))
            viewHolder.nameView.setText(courseName);

        if (!TextUtils.isEmpty(lessonName))
            viewHolder.videoNameView.setText(lessonName);

        // The time is always appended after the mine_cpe_course_5 label. Concatenating a null time
        // produces the text "null".
        viewHolder.timeView.setText(context.getString(R.string.mine_cpe_course_5) + time);

        // TextUtils.equals accepts null, so only the exact string "1" counts as finished. Values
        // such as "0", "" or null all show mine_course_3 in color_fe6666. Both branches set the
        // text and the color, so a recycled row never keeps the other state.
        if (TextUtils.equals(isFinished, String.valueOf(1))) {
            viewHolder.statusView.setText(context.getResources().getString(R.string.mine_cpe_course_8));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context,R.color.color_0d92f3));
        } else {
            viewHolder.statusView.setText(context.getResources().getString(R.string.mine_course_3));
            viewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.color_fe6666));
        }
    }

    public class WatchRecordViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView nameView;
        public TextView timeView;
        public TextView statusView;
        public TextView videoNameView;

        public WatchRecordViewHolder(@NonNull View itemView) {
            super(itemView);

            initViews(itemView);
        }

        /**
         * Finds each row's views once. The watch time goes into the view with id tv_day.
         */
        public final void initViews(@NonNull View itemView) {
            coverImage = itemView.findViewById(R.id.img_course);
            nameView = itemView.findViewById(R.id.tv_name);
            videoNameView = itemView.findViewById(R.id.tv_lesson_name);
            timeView = itemView.findViewById(R.id.tv_day);
            statusView = itemView.findViewById(R.id.tv_status);
        }
    }
}
