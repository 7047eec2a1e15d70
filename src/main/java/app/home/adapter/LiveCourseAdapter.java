/*
 * Lists live classes in a RecyclerView. Each row comes from item_live_course, and LiveCourseHolder
 * finds its views once in its constructor. bindItemViewHolder reads the class at the position and
 * writes the cover, title, class time, viewer count, purchase state and playback icon. The
 * purchase and playback flags each use 1 and 2 as their two values; any other value leaves those
 * views as the recycled row had them.
 */
package app.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.LiveSertingBean;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;

/**
 * Description: 直播课堂列表
 */
public class LiveCourseAdapter extends ItemClickAdapter<LiveSertingBean.DataBean, LiveCourseAdapter.LiveCourseHolder> {
    public Context context;
    public List<LiveSertingBean.DataBean> lives;

    public LiveCourseAdapter(Context context, List<LiveSertingBean.DataBean> lives) {
        this.context = context;
        this.lives = lives;

    }

    @Override
    public int getItemCount() {
        // There is no null fallback here, so the list given to the constructor must not be null.
        return lives.size();
    }

    @Override
    public void bindItemViewHolder(LiveCourseHolder holder, int position) {
        LiveSertingBean.DataBean dataBean = lives.get(position);
        //封面
        String img_url = dataBean.getApp_image();
        //时间
        String time = dataBean.getClasstime();
        //结束时间
        String endTime = dataBean.getEnd_time();
        //直播标题
        String title = dataBean.getTitle();
        //直播人数
        int views = dataBean.getReservation_num();
        //是否有回放
        int isPlayback = dataBean.getis_playback();
        //价格
        float price = dataBean.getPrice();
        //是否购买
        int is_purchase = dataBean.getIs_purchase();
        String i = "" + is_purchase;

        //封面
        if (!TextUtils.isEmpty(img_url)) {
            // RoundedCorners(20) rounds the corners by 20 pixels. The load uses the application
            // context, so it is not bound to the screen's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(img_url)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20))) // 圆角
                    .into(holder.cover);
        } else {
            // Clearing stops a pending load for an earlier item from landing on this row.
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
            holder.time.setText("上课时间" + time);
        } else {
            holder.time.setText("");
        }
        //观看量
        if (!Integer.valueOf(views).equals("")) {
            holder.views.setText(views + "已观看");
        }


        // An is_purchase of 1 shows 已购买 in gray and hides the buy button; a value of 2 shows the
        // price and the button.
        if (is_purchase == 1) {
            holder.price.setText("已购买");
            holder.price.setTextColor(context.getResources().getColor(R.color.gray));
            // setTextSize with one argument takes scaled pixels, so this is 13 sp.
            holder.price.setTextSize(13.0f);
            holder.buyButton.setVisibility(View.GONE);
        } else if (is_purchase == 2) {
            // A float prints with its decimal part; for example, 99.0f becomes "99.0".
            holder.price.setText(price + "");
            holder.buyButton.setVisibility(View.VISIBLE);
            holder.price.setTextColor(context.getResources().getColor(R.color.common_text));
        }
        //是否支持回放
        if (isPlayback == 1) {
            holder.playbackIcon.setVisibility(View.VISIBLE);
        } else if (isPlayback == 2) {
            holder.playbackIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public LiveCourseHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_course, parent, false);
        return new LiveCourseHolder(view);
    }

    /**
     * The views are final and looked up once in the constructor, unlike the holders in the other
     * adapters, which use initViews.
     */
    public class LiveCourseHolder extends RecyclerView.ViewHolder {
       public final ImageView cover; //封面
        public final TextView time; //时间
        public final TextView title;  //标题
        public final TextView views; //人数
        public final TextView price;  //价格
        public final ImageView playbackIcon; //是否支持回播
        public final TextView buyButton; //购买按钮

        public LiveCourseHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.face);
            title = itemView.findViewById(R.id.liveTitle);
            // The class time goes in the liveTime view and the viewer count in the views view.
            time = itemView.findViewById(R.id.liveTime);
            views = itemView.findViewById(R.id.views);
            price = itemView.findViewById(R.id.priceTv);
            buyButton = itemView.findViewById(R.id.buyBut);
            playbackIcon = itemView.findViewById(R.id.playBackIcon);

        }
    }
}
