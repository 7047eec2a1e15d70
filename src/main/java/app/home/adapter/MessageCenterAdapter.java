/*
 * Shows message-center entries in a RecyclerView and reports a tap on any row to an
 * OnItemSelectedListener. getItemViewType maps each entry's message type to a view type, and
 * onCreateViewHolder inflates the reply layout whatever type it gets. onBindViewHolder then fills
 * the holder according to its class, shortening creation times through formatTime. The list and
 * the listener are shared fields. setListener must run before the first tap, because the click
 * handler reads the field when a row is tapped.
 */
package app.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.case_utils.FileLogger;
import recycler.decoration.OnItemSelectedListener;

/**
 * @describe：消息中心
 */

public class MessageCenterAdapter extends RecyclerView.Adapter {

    /**
     * Must be non-null; its size and its entries are read directly.
     */
    public List<MessageCenterNoticeBean.DataBean> items;
    /**
     * Set by setListener and read only when a row is tapped.
     */
    public OnItemSelectedListener listener;

    public MessageCenterAdapter(List<MessageCenterNoticeBean.DataBean> items, Context context) {
        this.items = items;
    }

    public static OnItemSelectedListener getListener(MessageCenterAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Message types 1 and 2 become view type 4, type 3 becomes 2, and types 4 and 5 become 3.
        // Any other type falls through to the base adapter, which returns 0; for example, type 7
        // yields 0 and type 5 yields 3.
        int type = items.get(position).getType();
        // 消息类型映射为视图类型
        if (type == 1 || type == 2) {
            return 4;
        } else if (type == 3) {
            return 2;
        } else if (type == 4 || type == 5) {
            return 3;
        }
        // onCreateViewHolder builds a ReplyViewHolder for view type 2 and for every other type.
        return super.getItemViewType(position);
    }

    /**
     * 把时间转换为 月-日 时:分 的格式
     *
     * @param creat_time 时间
     * @return 返回截取后的时间
     */
    public String formatTime(String creat_time) {
        // The input is read as yyyy-MM-dd HH:mm:ss in the fixed GMT+8 zone, whatever zone the
        // device uses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            // On a parse failure the exception is logged and date stays null, so the input string
            // is returned unchanged.
            date = sdf.parse(creat_time);
        } catch (Exception e) {
            FileLogger.logRaw(e.toString());
        }
        if (date == null) {
            return creat_time;
        }
        // This formatter uses the device's default zone and locale. A stamp read as 08:30 in GMT+8
        // therefore prints as 00:30 on a device set to UTC, and the year and seconds are dropped.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return dateFormat.format(date);
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MessageCenterNoticeBean.DataBean dataBean = items.get(position);

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(v, position);
            }
        });

        // Each branch casts the holder to its own class and touches only that class's fields. In
        // every branch an empty field leaves the view's earlier text in place.
        if (holder instanceof ContentViewHolder) {
            String content = dataBean.getContent();
            String create_time = dataBean.getCreate_time();

            if (!TextUtils.isEmpty(create_time)) {
                ContentViewHolder.getTagView((ContentViewHolder) holder).setText(create_time);
                String forMat = formatTime(create_time);
                ContentViewHolder.getTimeView((ContentViewHolder) holder).setText(forMat);
            }

            if (!TextUtils.isEmpty(content)) {
                ContentViewHolder.getContentView((ContentViewHolder) holder).setText(content);
            }
        }
        if (holder instanceof ReplyViewHolder) {
            String content = dataBean.getContent();
            String create_time = dataBean.getCreate_time();
            String order_num = dataBean.getOrder_num();
            String package_name = dataBean.getPackage_name();

            if (!TextUtils.isEmpty(create_time)) {
                // The raw creation time goes into the tag, and the shortened MM-dd HH:mm form goes
                // into the view held in timeView.
                ReplyViewHolder.getTypeTag((ReplyViewHolder) holder).setText(create_time);
                String format_time = formatTime(create_time);
                ReplyViewHolder.getTimeView((ReplyViewHolder) holder).setText(format_time);
            }
            if (!TextUtils.isEmpty(content)) {
                ReplyViewHolder.getContentView((ReplyViewHolder) holder).setText(content);
            }
            // Order number and package name are filled only for reply holders; empty values leave
            // what the recycled view showed.
            if (!TextUtils.isEmpty(order_num)) {
                ReplyViewHolder.getOrderNumView((ReplyViewHolder) holder).setText(order_num);
            }

            if (!TextUtils.isEmpty(package_name)) {
                ReplyViewHolder.getPackageNameView((ReplyViewHolder) holder).setText(package_name);
            }
        }

        if (holder instanceof TitleViewHolder) {
            String creat_time = dataBean.getCreate_time();
            String title = dataBean.getTitle();
            String creat = dataBean.getContent();

           // For title holders, the shortened time goes into contentView and the message content
           // goes into timeView.
           if(!TextUtils.isEmpty(creat_time)){
               TitleViewHolder.getTagView((TitleViewHolder) holder).setText(creat_time);
               String formatTime = formatTime(creat_time);
               TitleViewHolder.getContentView((TitleViewHolder) holder).setText(formatTime);
            }

            if (!TextUtils.isEmpty(title)) {
                TitleViewHolder.getTitleView((TitleViewHolder) holder).setText(title);
            }
            if (!TextUtils.isEmpty(creat)) {
                TitleViewHolder.getTimeView((TitleViewHolder) holder).setText(creat);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {


        // The switch has one arm shared by case 2 and default, so holder is always assigned before
        // it is returned, for view types 0, 2, 3 and 4 alike.
        RecyclerView.ViewHolder holder = null;
        switch (i) {
            case 2:
            default:
                // Inflated with attachToRoot false so that RecyclerView adds the row itself.
                View view1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.message_center_reply_layout, viewGroup, false);
                holder = new ReplyViewHolder(view1);
                break;
        }

        return holder;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Holder with a tag, time and content view, filled by the first branch of onBindViewHolder.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView tagView;
        public TextView timeView;
        public TextView contentView;

        public static RoundTextView getTagView(ContentViewHolder holder) {
            return holder.tagView;
        }

        public static TextView getContentView(ContentViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getTimeView(ContentViewHolder holder) {
            return holder.timeView;
        }

        protected ContentViewHolder() {
            super(null);
        }
    }

    /**
     * Holds the reply layout's views, which bindViews finds once from the constructor.
     */
    public static class ReplyViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView typeTag;
        public TextView orderNumView;
        public TextView packageNameView;
        public TextView timeView;
        public TextView contentView;

        public static RoundTextView getTypeTag(ReplyViewHolder holder) {
            return holder.typeTag;
        }

        public static TextView getTimeView(ReplyViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getContentView(ReplyViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getOrderNumView(ReplyViewHolder holder) {
            return holder.orderNumView;
        }

        public static TextView getPackageNameView(ReplyViewHolder holder) {
            return holder.packageNameView;
        }

        public ReplyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * contentView is found by content_time and timeView by tv_notice_title. The bind code
         * writes the content and the shortened time through these fields.
         */
        public final void bindViews(@NonNull View view) {
            typeTag = (RoundTextView) view.findViewById(R.id.rtv_item_note_tips);
            contentView = (TextView) view.findViewById(R.id.content_time);
            timeView = (TextView) view.findViewById(R.id.tv_notice_title);
            orderNumView = (TextView) view.findViewById(R.id.order_code);
            TextView order = (TextView) view.findViewById(R.id.order);
            TextView packa = (TextView) view.findViewById(R.id.package_code);
            packageNameView = (TextView) view.findViewById(R.id.package_code_content);
        }
    }

    /**
     * Holder for titled messages with a tag, title, content and time view, filled by the last
     * branch of onBindViewHolder.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        public RoundTextView tagView;
        public TextView titleView;
        public TextView contentView;
        public TextView timeView;

        protected TitleViewHolder() {
            super(null);
        }

        public static TextView getContentView(TitleViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getTimeView(TitleViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getTitleView(TitleViewHolder holder) {
            return holder.titleView;
        }

        public static RoundTextView getTagView(TitleViewHolder holder) {
            return holder.tagView;
        }
    }
}
