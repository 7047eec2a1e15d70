/*
 * Binds notices that may carry a web link into RecyclerView rows and reports taps on the link to a
 * LinkClickListener. Each bind copies the notice's title, content and time into the row, picks
 * text colors from its status, and shows or hides the link view. setListener stores the listener
 * in a field that is read only when a link is tapped. It can therefore be set after the rows are
 * bound, but it must be set before the first tap.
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
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.MessageCenterNoticeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

/**
 * @DESCRIBE 带网址的公告
 */

public class LinkNoticeAdapter extends ItemClickAdapter<MessageCenterNoticeBean.DataBean, LinkNoticeAdapter.LinkViewHolder> {

    /**
     * Must be non-null, because getItemCount and binding call methods on it directly.
     */
    public List<MessageCenterNoticeBean.DataBean> notices;
    public Context context;
    /**
     * Callback for link taps; it stays null until setListener is called.
     */
    public LinkClickListener listener;

    public LinkNoticeAdapter(List<MessageCenterNoticeBean.DataBean> items, Context context) {
        this.notices = items;
        this.context = context;
    }

    public static LinkClickListener getListener(LinkNoticeAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(LinkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItemViewHolder(LinkViewHolder holder, final int position) {
        // The title goes into contentView and the content into timeView. Each falls back to the
        // text_blank string when empty, so neither view keeps a recycled row's text.
        final MessageCenterNoticeBean.DataBean dataBean = notices.get(position);
        String create_time = dataBean.getCreate_time();
        String time = dataBean.getTime();
        String title = dataBean.getTitle();
        int status = dataBean.getStatus();
        String content = dataBean.getContent();
        String url = dataBean.getHref();
        if (!TextUtils.isEmpty(title)) {
            LinkViewHolder.getContentView(holder).setText(title);
        } else {
            LinkViewHolder.getContentView(holder).setText(context.getResources().getString(R.string.text_blank));
        }
        if (!TextUtils.isEmpty(content)) {
            LinkViewHolder.getTimeView(holder).setText(content);
        } else {
            LinkViewHolder.getTimeView(holder).setText(context.getResources().getString(R.string.text_blank));
        }
        // The time has no fallback, so an empty time leaves the previous text in the view found by
        // tv_notice_title.
        if (!TextUtils.isEmpty(time)) {
            LinkViewHolder.getTitleView(holder).setText(time);
        }

        // Status 1 gets its own pair of colors. Every other value, including 0, uses
        // icon_text_color for both views, so both colors are reset on every bind.
        if (status == 1) {
            LinkViewHolder.getTimeView(holder).setTextColor(ContextCompat.getColor(context, R.color.delay_report_color));
            LinkViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context, R.color.device_info_color));
        } else {
            LinkViewHolder.getTimeView(holder).setTextColor(ContextCompat.getColor(context, R.color.icon_text_color));
            LinkViewHolder.getContentView(holder).setTextColor(ContextCompat.getColor(context, R.color.icon_text_color));
        }

        // The link view is hidden and its listener cleared when url is null. An empty url still
        // makes the view visible.
        if (url != null) {
            LinkViewHolder.getLinkView(holder).setVisibility(View.VISIBLE);
            LinkViewHolder.getLinkView(holder).setText(url);
            // A new listener is attached on every bind. It captures the position passed to this
            // bind and reads the listener field at tap time.
            LinkViewHolder.getLinkView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
        } else {
            LinkViewHolder.getLinkView(holder).setVisibility(View.GONE);
            LinkViewHolder.getLinkView(holder).setOnClickListener(null);
        }
    }

    @Override
    public LinkViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notive_link_layout_item, parent, false);
        return new LinkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    public void setItems(List<MessageCenterNoticeBean.DataBean> items) {
        this.notices = items;
        // Redraws all rows, because the whole list has been replaced.
        notifyDataSetChanged();
    }

    /**
     * Holds the four row views, which bindViews looks up once from the constructor.
     */
    public static class LinkViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView contentView;
        public TextView linkView;

        public LinkViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        public static TextView getContentView(LinkViewHolder holder) {
            return holder.contentView;
        }

        public static TextView getTitleView(LinkViewHolder holder) {
            return holder.titleView;
        }

        public static TextView getTimeView(LinkViewHolder holder) {
            return holder.timeView;
        }

        public static TextView getLinkView(LinkViewHolder holder) {
            return holder.linkView;
        }

        /**
         * contentView is found by content_time and timeView by tv_content. bindItemViewHolder
         * relies on this pairing when it writes the title and the content.
         */
        public final void bindViews(@NonNull View view) {
            titleView = (TextView) view.findViewById(R.id.tv_notice_title);
            contentView = (TextView) view.findViewById(R.id.content_time);
            timeView = (TextView) view.findViewById(R.id.tv_content);
            linkView = (TextView) view.findViewById(R.id.url);
        }
    }

    /**
     * Receives the tapped link view and the adapter position captured when that row was last
     * bound.
     */
    public interface LinkClickListener {
        void onItemClick(View view, int position);
    }
}
