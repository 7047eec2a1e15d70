/*
 * Binds plain notices, optionally with a picture, to RecyclerView rows. Each bind copies the
 * title, content and time into the row's text views, loads the picture with Glide or hides the
 * image view, and colors the text according to the notice's status. setItems replaces the whole
 * list and redraws every row.
 */
package app.home.adapter;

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

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.Glide;

/**
 * @DESCRIBE 通知公告
 */

public class NoticeAdapter extends ItemClickAdapter<MessageCenterNoticeBean.DataBean, NoticeAdapter.NoticeViewHolder> {

    /**
     * Must be non-null, because getItemCount and binding read it directly.
     */
    public List<MessageCenterNoticeBean.DataBean> notices;
    public Context context;

    public NoticeAdapter(List<MessageCenterNoticeBean.DataBean> items, Context context) {
        this.notices = items;
        this.context = context;
    }

    @Override
    public NoticeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notive_layout_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public void setItems(List<MessageCenterNoticeBean.DataBean> items) {
        this.notices = items;
        // Redraws every row, since the whole list has been swapped.
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(NoticeViewHolder holder, int position) {
            // The title goes into contentView and the content into timeView, each falling back to
            // text_blank so that neither keeps recycled text. The time has no fallback and leaves
            // the old text when empty.
            MessageCenterNoticeBean.DataBean dataBean = notices.get(position);
            String create_time = dataBean.getCreate_time();
            String time = dataBean.getTime();
            String title = dataBean.getTitle();
            int status = dataBean.getStatus();
            String content = dataBean.getContent();
            String image = dataBean.getImage();
             if(!TextUtils.isEmpty(title)){
                 NoticeViewHolder.getContentView(holder).setText(title);
             }else{
                 NoticeViewHolder.getContentView(holder).setText(context.getResources().getString(R.string.text_blank));
             }
                if(!TextUtils.isEmpty(content)){
                    NoticeViewHolder.getTimeView(holder).setText(content);
                }else{
                    NoticeViewHolder.getTimeView(holder).setText(context.getResources().getString(R.string.text_blank));
                }
                if(!TextUtils.isEmpty(time)){
                    NoticeViewHolder.getTitleView(holder).setText(time);
                }
                // Any non-null image, even an empty string, makes the view visible and starts a
                // Glide load; only null hides it.
                if(image != null){
                    NoticeViewHolder.getImageView(holder).setVisibility(View.VISIBLE);
                    // Glide gets the adapter's stored context, so the load follows the lifecycle
                    // of whatever context the adapter was built with.
                    Glide.with(context).load(image).into(NoticeViewHolder.getImageView(holder));
                }else{
                    NoticeViewHolder.getImageView(holder).setVisibility(View.GONE);
                }
            // Both branches set both colors, so a recycled row never keeps the colors of the
            // previous item's status.
            if(status == 1){
                NoticeViewHolder.getTimeView(holder).setTextColor(ContextCompat.getColor(context,R.color.delay_report_color));
                NoticeViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context,R.color.notice_title_color));
            }else{
                NoticeViewHolder.getTimeView(holder).setTextColor(ContextCompat.getColor(context,R.color.icon_text_color));
                NoticeViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context,R.color.icon_text_color));
            }
        }

    /**
     * Holds the four row views, which bindViews finds once from the constructor.
     */
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public ImageView imageView;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public static TextView getContentView(NoticeViewHolder holder){
            return holder.contentView;
        }

        public static TextView getTitleView(NoticeViewHolder holder){
            return holder.titleView;
        }

        public static TextView getTimeView(NoticeViewHolder holder){
            return holder.timeView;
        }

        public static ImageView getImageView(NoticeViewHolder holder){
            return holder.imageView;
        }

        /**
         * contentView is found by content_time and timeView by tv_content, matching how the bind
         * writes the title and the content.
         */
        public final void bindViews(@NonNull View view) {
            titleView = (TextView) view.findViewById(R.id.tv_notice_title);
            contentView = (TextView) view.findViewById(R.id.content_time);
            timeView = (TextView) view.findViewById(R.id.tv_content);
            imageView = (ImageView) view.findViewById(R.id.stech_image);
        }
    }
}
