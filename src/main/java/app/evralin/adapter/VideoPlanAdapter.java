/*
 * Binds learning-plan videos into RecyclerView rows showing a cover image, name, duration, a
 * watched marker and two tappable labels. createItemViewHolder inflates each row, and its holder
 * looks up the child views once. bindItemViewHolder then fills those cached views from the item at
 * the given position. The watched marker depends on both the item's is_watch flag and a stored
 * "watch_Tim" preference count. Taps on the status and action labels are forwarded by position to
 * the OnVideoActionListener given through setListener.
 */
package app.evralin.adapter;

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
import com.cyvetix.youcaiwx.entity.evralin.LearnPlanDetailVideoBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import app.common.util.DensityUtil;
import app.common.image.ImageLoader2;
import app.common.core.util.prefs.PreferenceHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 视频列表适配器
 */
public class VideoPlanAdapter extends ItemClickAdapter<LearnPlanDetailVideoBean.DataBean.VideoBean, VideoPlanAdapter.VideoViewHolder> {

    /**
     * Replaced wholesale by setVideos; a null list yields zero items.
     */
    private List<LearnPlanDetailVideoBean.DataBean.VideoBean> videos;

    private Context context;


    /**
     * Looked up again on every bind rather than once in the constructor.
     */
    private PreferenceHelper preferences;
    public VideoPlanAdapter(Context context, List<LearnPlanDetailVideoBean.DataBean.VideoBean> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void setVideos(List<LearnPlanDetailVideoBean.DataBean.VideoBean> videos) {
        this.videos = videos;
        // Full refresh, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }


    @Override
    public void bindItemViewHolder(VideoViewHolder holder, int position) {
        // 1. 提取数据到变量
        LearnPlanDetailVideoBean.DataBean.VideoBean item = videos.get(position);
        String imgUrl = item.getCoverURL();
        String videoName = item.getVideo_name();
        String videoTime = item.getVideo_time();
        // 2. UI 绑定（空值判断）
        if (!TextUtils.isEmpty(videoName)) {
            // An empty or null name or time skips setText, so a reused holder keeps the text it
            // last showed.
            holder.nameView.setText(videoName);
        }
        if (!TextUtils.isEmpty(videoTime)) {
            holder.timeView.setText(videoTime);
        }
        // 3. 图片加载
        RequestOptions imageOptions = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dpToPx(5.0F)))
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.image_loaderror)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The options set 5dp rounded corners plus placeholder and error images.
        ImageLoader2.loadImage(context, imgUrl, holder.coverView, imageOptions);




        // 读取sameday和is_watch字段的值
        item.getSameday();
        preferences = PreferenceHelper.getInstance(context);
        int is_watch = item.getIs_watch();
        // watch_Tim defaults to 0 when it was never stored, which keeps both markers hidden.
        int watchTim = preferences.getInt("watch_Tim", 0);
        // The watched icon appears only when watch_Tim exceeds 10 and is_watch is 1. For example,
        // watch_Tim 12 with is_watch 0, or watch_Tim 8 with any is_watch, hides both icons. The
        // unwatched icon is set to GONE in every branch.
        if (watchTim > 10) {
            if (is_watch == 1) {
                holder.watchedIcon.setVisibility(View.VISIBLE);
                holder.unwatchedIcon.setVisibility(View.GONE);
            } else {
                holder.unwatchedIcon.setVisibility(View.GONE);
                holder.watchedIcon.setVisibility(View.GONE);
            }
        } else {
            holder.unwatchedIcon.setVisibility(View.GONE);
            holder.watchedIcon.setVisibility(View.GONE);
        }


        // The listener field is read when the tap happens, not at bind time, so setListener may be
        // called after rows are bound. The position passed is the one captured when this row was
        // bound.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onPlayClick(position);
            }
        });
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStudyClick(position);
            }
        });
    }





    /**
     * Inflating with attachToRoot false lets the RecyclerView attach the row itself while still
     * applying the parent's layout params.
     */
    @Override
    public VideoViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // 2. 加载布局
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_in_list, parent, false);

        // 3. 创建ViewHolder
        return new VideoViewHolder(view);
    }


    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;         // 封面图（ImageView）
        TextView nameView;           // 视频名称
        TextView timeView;           // 视频时长
        ImageView unwatchedIcon;   // 未观看标记图标
        ImageView watchedIcon;     // 已观看标记图标
        TextView statusView;         // 视频状态标签
        TextView actionView;         // 学习按钮

        /**
         * Child lookups happen once per holder here, so each bind only sets values on the cached
         * views.
         */
        public VideoViewHolder(View itemView) {
            super(itemView);
            // 3. 绑定XML中的视图（ID必须与XML文件中的一致）
            bindViews(itemView);

        }
        /**
         * Each id must exist in item_video_in_list; a missing one leaves that field null.
         */
        public final void bindViews(@NonNull View view) {
            // 绑定图标
            coverView = view.findViewById(R.id.iv_video);
            // 绑定标题和时间
            nameView = view.findViewById(R.id.video_name);
            timeView = view.findViewById(R.id.time_length);
            // 绑定状态图标/文字
            unwatchedIcon = view.findViewById(R.id.unenter_class);
            watchedIcon = view.findViewById(R.id.if_enter_class);
            // 绑定状态标签和学习动作
            statusView = view.findViewById(R.id.if_test);
            actionView = view.findViewById(R.id.play_video_tv2);
        }
    }


    private OnVideoActionListener listener; // 回调接口

    /**
     * 设置点击回调
     */
    public void setListener(OnVideoActionListener listener) {
        this.listener = listener;
    }




    @Override
    public int getItemCount() {
        // Same null handling as the other list sizes: a null list shows no rows.
        return videos == null ? 0 : videos.size();
    }

    public void setSelectedIndex(int index) {

    }



    /**
     * Both callbacks receive the adapter position the row was bound with, which indexes the
     * current videos list.
     */
    public interface OnVideoActionListener {
        void onPlayClick(int position);
        void onStudyClick(int position);
    }
}
