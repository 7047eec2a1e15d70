/*
 * Shows a list of study notes. Each row has an optional note image, the note text, a time string
 * and a watch time shown as minutes and seconds. createItemViewHolder inflates
 * item_note_list_layout, and NoteViewHolder finds its five views once. bindItemViewHolder fills
 * them from dataList on every bind, and a tap on the row's root layout goes to
 * NoteItemClickListener with the bind-time position. setDataList swaps the list reference and
 * redraws all rows.
 */
package app.answer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.decoration.ItemClickAdapter;
import app.module.main.base.image.ImageLoaderUtil;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.course.GetNotoStudyBean;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Rows are bound from the GetNotoStudyBean list.
 */
public class NoteListAdapter extends ItemClickAdapter<GetNotoStudyBean.DataBean, NoteListAdapter.NoteViewHolder> {

    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public ArrayList<GetNotoStudyBean.DataBean> dataList;// 数据源
    public Context context;

    public NoteItemClickListener itemClickListener;

    public void setItemClickListener(NoteItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NoteListAdapter(ArrayList<GetNotoStudyBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public NoteListAdapter.NoteViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 创建并返回ViewHolder对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note_list_layout, parent, false);
        return new NoteViewHolder(view);
    }

    @Override
    public void bindItemViewHolder(NoteViewHolder holder, final int position) {
        String note_img = dataList.get(position).getNote_img();
        String note_content = dataList.get(position).getNote_content();
        int watchTime = dataList.get(position).getWatch_time();
        String times = dataList.get(position).getTimes();
        // The image string must be longer than one character to show, so null, empty or
        // single-character values all hide the image view.
        if (note_img != null && note_img.length() > 1) {
            holder.noteImageView.setVisibility(View.VISIBLE);
            // Round-cropped, with the default image while loading and on failure. The transformed
            // result is cached on disk.
            RequestOptions options2 = new RequestOptions()
                    .circleCrop()// 将图片转换为圆形显示
                    .placeholder(R.mipmap.default_medium) // 占位符
                    .error(R.mipmap.default_medium) // 错误占位符
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoaderUtil.display(context, note_img, holder.noteImageView, options2);
        } else {
            holder.noteImageView.setVisibility(View.GONE);
        }
        // Empty content, and the empty time below, are cleared rather than skipped, so a recycled
        // row never shows the previous note's text.
        if (!TextUtils.isEmpty(note_content)) {
            holder.contentView.setText(note_content);
        } else {
            holder.contentView.setText("");
        }
        if (!TextUtils.isEmpty(times)) {
            holder.timeView.setText(times);
        } else {
            holder.timeView.setText("");
        }
        // String.valueOf of an int is never empty, so this branch runs on every bind. A watch time
        // of 0 shows 00:00.
        if (!TextUtils.isEmpty(String.valueOf(watchTime))) {
            String formatDuration = formatDuration(watchTime);
            formatDuration = "" + formatDuration;
            holder.durationView.setText(formatDuration);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional: taps are ignored until one is set.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * 将视频时长格式化为mm:ss的形式
     */
    public static String formatDuration(long totalSeconds) {
        // For example, 125 seconds gives 2 minutes and 5 seconds, formatted as 02:05. 3725 seconds
        // gives 62:05, because minutes are never split into hours.
        long minutes = totalSeconds / 60;
        // The remainder is already a whole number, so rounding leaves it unchanged.
        long seconds = Math.round(totalSeconds % 60);
        // 补零：如果分钟是一位数，前面补0
        String formatMinutes = minutes < 10 ? "0" + minutes : "" + minutes;
        // 如果秒钟是一位数，前面补0
        String formatSeconds = seconds < 10 ? "0" + seconds : "" + seconds;
        return formatMinutes + ":" + formatSeconds;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Replaces the list reference without copying and redraws every row.
     */
    public void setDataList(ArrayList<GetNotoStudyBean.DataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Finds the row's views once; they are final because binds only change their content.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout rootLayout;
        public final TextView contentView;
        public final ImageView noteImageView;
        public final TextView durationView;
        public final TextView timeView;

        public NoteViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.item_note_list_layout);
            contentView = itemView.findViewById(R.id.item_note_content_tv);
            noteImageView = itemView.findViewById(R.id.item_note_iv);
            durationView = itemView.findViewById(R.id.item_note_duration_tv);
            timeView = itemView.findViewById(R.id.item_note_time_tv);
        }
    }

    // 列表项点击回调
    public interface NoteItemClickListener {
        void onItemClick(View view, int position);
    }
}
