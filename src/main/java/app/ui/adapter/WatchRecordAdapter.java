/*
 * Lists the user's watch history in a RecyclerView, one row per DataBean: a cover, the course
 * name, the video name and how far the video was watched. Each bind builds Glide options with 5 dp
 * rounded corners, placeholder and error images and automatic disk caching, then passes them to
 * ImageLoader2. A null list counts as zero rows, and setRecords replaces the list and rebinds all
 * rows.
 */
package app.ui.adapter;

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
import com.cyvetix.youcaiwx.entity.user.MineWatchRecordBean;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import app.ui.main.media.video.core.util.TimeFormatter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class WatchRecordAdapter extends ItemClickAdapter<MineWatchRecordBean.DataBean, WatchRecordAdapter.WatchRecordViewHolder> {

    public List<MineWatchRecordBean.DataBean> records;
    public Context context;

    public WatchRecordAdapter(List<MineWatchRecordBean.DataBean> records, Context context) {
        this.records = records;
        this.context = context;
    }


    @Override
    public WatchRecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clear_all_records, parent, false);
        return new WatchRecordViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null gives zero rows, so the adapter can be created before any data arrives.
        return records == null ? 0 : records.size();
    }


    public void setRecords(List<MineWatchRecordBean.DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(WatchRecordViewHolder holder, int position) {
        MineWatchRecordBean.DataBean dataBean = records.get(position);
        String app_img = dataBean.getApp_img();
        String course_name = dataBean.getCourse_name();
        String video_name = dataBean.getVideo_name();
        String watch_time = dataBean.getWatch_time();

        // Built anew on every bind; the 5 dp radius is converted into pixels for the current
        // screen density.
        RequestOptions imageOptions = new RequestOptions().transform(new RoundedCorners(DensityUtil.dpToPx(5.0F))).placeholder(R.mipmap.sq).error(R.mipmap.por).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

        // Called even when app_img is empty, unlike the text fields below, which are skipped when
        // empty.
        ImageLoader2.loadImage(context, app_img, holder.cover, imageOptions);

        if (!TextUtils.isEmpty(course_name)) {
            holder.courseName.setText(course_name);
        }

        if (!TextUtils.isEmpty(video_name)) {
            holder.videoName.setText(video_name);
        }
        if (!TextUtils.isEmpty(watch_time)) {
            // watch_time arrives as a string and is parsed as a whole number; a value that is not
            // numeric makes parseInt throw NumberFormatException and the bind fails. The formatted
            // result is appended after the end_at_colon string.
            String s = TimeFormatter.formatTime((Integer.parseInt(watch_time)));
            holder.watchTime.setText(String.valueOf(context.getString(R.string.end_at_colon) + s));
        }
        // Hidden on every bind, so this row never shows the stamp view.
        holder.extraText.setVisibility(View.GONE);
    }

    public class WatchRecordViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView courseName;
        public TextView videoName;
        public TextView extraText;
        public TextView watchTime;

        public WatchRecordViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up each child view once per holder.
         */
        public final void bindViews(@NonNull View itemView) {
            cover = itemView.findViewById(R.id.block);
            courseName = itemView.findViewById(R.id.title);
            videoName = itemView.findViewById(R.id.course_name);
            watchTime = itemView.findViewById(R.id.duration);
            extraText = itemView.findViewById(R.id.stamp);
        }
    }

}
