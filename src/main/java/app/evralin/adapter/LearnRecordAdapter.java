/*
 * Lists watch records as rows with a rounded cover image, course name, video name and a formatted
 * watch time, while the extra text view is hidden. setRecords swaps the list and redraws all rows,
 * and getItemCount returns 0 while the list is null. Cover images go through ImageLoader2 with
 * Glide RequestOptions built anew on each bind.
 */
package app.evralin.adapter;

import com.cyvetix.youcaiwx.R;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.entity.evralin.EvralinRecordBean.DataBean;

import java.util.List;

import app.common.util.DensityUtil;
import app.common.image.ImageLoader2;
import recycler.decoration.ItemClickAdapter;
import app.ui.main.media.video.core.util.TimeFormatter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class LearnRecordAdapter extends ItemClickAdapter<DataBean, LearnRecordAdapter.RecordViewHolder> {

    //数据源
    public List<DataBean> records;
    //上下文
    public Context mContext;

    public LearnRecordAdapter(List<DataBean> records, Context context) {
        this.records = records;
        this.mContext = context;
    }

    public void setRecords(List<DataBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public RecordViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_record, parent, false);
        return new RecordViewHolder(holder);
    }

    @Override
    public void bindItemViewHolder(RecordViewHolder recordViewHolder, int position) {
        DataBean dataBean = records.get(position);
        RequestOptions imageOptions;

        String img = dataBean.getApp_img();
        String course_name = dataBean.getCourse_name();
        String video_name = dataBean.getVideo_name();
        Integer watch_time = dataBean.getWatch_time();

        // The options round the corners to 5 dp, converted to pixels by DensityUtil, show
        // icon_default while loading and image_loaderror on failure, and cache on disk with the
        // ALL strategy.
        imageOptions = new RequestOptions()
                .transform(new RoundedCorners(DensityUtil.dpToPx(5.0F)))
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.image_loaderror)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        ImageLoader2.loadImage(mContext, img, RecordViewHolder.getCover(recordViewHolder), imageOptions);

        // An empty or null name leaves the view's current text unchanged.
        if(!TextUtils.isEmpty(course_name)) {

            RecordViewHolder.getCourseName(recordViewHolder).setText(course_name);
        }

        if(!TextUtils.isEmpty(video_name)) {

            RecordViewHolder.getVideoName(recordViewHolder).setText(video_name);
        }

        // watch_time must be non-null; its string form is never empty, so this branch runs for
        // every record, parsing the text back to an int for TimeFormatter.formatTime and appending
        // the result to the course_courseDuration label.
        if(!TextUtils.isEmpty(watch_time.toString())) {

            String watchTime = TimeFormatter.formatTime(Integer.parseInt(watch_time.toString()));
            RecordViewHolder.getWatchTime(recordViewHolder).setText(mContext.getString(R.string.course_courseDuration) + watchTime);
        }

        // GONE hides the extra text and also removes its space from the row layout, on every bind.
        RecordViewHolder.getExtraText(recordViewHolder).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        //封面
        public ImageView cover;
        //课程名字
        public TextView courseName;
        //学习内容
        public TextView videoName;
        //观看时间
        public TextView watchTime;
        public TextView extraText;

        public RecordViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public static ImageView getCover(RecordViewHolder recordViewHolder) {
            return recordViewHolder.cover;
        }

        public static TextView getVideoName(RecordViewHolder recordViewHolder) {
            return recordViewHolder.videoName;
        }

        public static TextView getCourseName(RecordViewHolder recordViewHolder) {
            return recordViewHolder.courseName;
        }

        public static TextView getWatchTime(RecordViewHolder recordViewHolder) {
            return recordViewHolder.watchTime;
        }

        public static TextView getExtraText(RecordViewHolder recordViewHolder) {
            return recordViewHolder.extraText;
        }

        /**
         * Each id must exist in item_learn_record, since findViewById returns null for a missing
         * id and the first set on that field during binding would then throw.
         */
        public final void initViews(@NonNull View itemView) {

            cover = itemView.findViewById(R.id.cover);
            courseName = itemView.findViewById(R.id.title_view_202);
            videoName =  itemView.findViewById(R.id.video_name);
            watchTime =  itemView.findViewById(R.id.watch_time);
            extraText = itemView.findViewById(R.id.extra_text);
        }
    }
}
