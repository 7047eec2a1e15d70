/*
 * Shows event entries as RecyclerView rows with a title, a participant count, an earnings line, a
 * banner image and a start–end time range. createItemViewHolder inflates layout_event, and the
 * holder caches its views. bindItemViewHolder reads one entry and writes formatted strings into
 * those views. It uses the stored context both for string resources and for image loading.
 * setItems replaces the list and redraws every row.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.event.EventListBean;

import java.util.List;

import app.common.image.ImageLoader2;
import recycler.decoration.ItemClickAdapter;
import app.common.util.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class EventAdapter extends ItemClickAdapter< EventListBean.DataBean, EventAdapter.EventViewHolder>{


    public List<EventListBean.DataBean> events;

    /**
     * Used by bindItemViewHolder for the formatted strings and the image load; the participant
     * line is skipped when it is null.
     */
    public Context context;

    public EventAdapter(Context context, List<EventListBean.DataBean> events) {
        this.context = context;
        this.events = events;
    }

    @Override
    public EventViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_event, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data is set.
        return events == null ? 0 : events.size();
    }

    public void setItems(List<EventListBean.DataBean> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void bindItemViewHolder(EventViewHolder holder, int position) {
        EventListBean.DataBean dataBean=events.get(position);

        String image=dataBean.getApp_img();
        String endTime=dataBean.getEnd_time();
        String startTime=dataBean.getStart_time();
        String title=dataBean.getName();
        String people=dataBean.getNum();
        String earn=dataBean.getCpe();
        if (!TextUtils.isEmpty(title)){
            holder.getNameView(holder).setText(title);
        }
        if (!TextUtils.isEmpty(people)){
            if (context!=null){
                // The num value is substituted into the tv_event_people format resource; for
                // example, "12" is placed wherever that resource puts its argument.
                String peopleNum=context.getResources().getString(R.string.tv_event_people,people);
                holder.getNumView(holder).setText(peopleNum);
            }
        }

        if (!TextUtils.isEmpty(earn)){
            // The cpe value is formatted through tv_event_money the same way; an empty or null
            // value leaves the previous text in place.
            String money=this.context.getResources().getString(R.string.tv_event_money,earn);
            holder.getCpeView(holder).setText(money);
        }
        // Shows a placeholder while loading and an error image on failure. Corners are rounded
        // with a pixel radius taken from DensityUtil.dp2px(5). The RESOURCE disk strategy makes
        // Glide cache the transformed result rather than the source data.
        RequestOptions imageOptions =  new RequestOptions()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.image_loaderror)
                .transform(new RoundedCorners(DensityUtil.dp2px(5)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        ImageLoader2.load(this.context, image, holder.getImage(holder),imageOptions);

        // The two times are joined even when either is null or empty. A start of "A" and an end of
        // "B" give "A - B"; a null start gives "null - B" through string concatenation.
        holder.getTimeView(holder).setText(String.valueOf(startTime+" - "+endTime));
    }

    /**
     * Caches the row's views, found once by id when the row is inflated.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {


        public TextView nameView;
        public TextView timeView;


        public RoundTextView numView;
        public TextView cpeView;

        public ImageView image;

        public EventViewHolder(@NonNull View itemView) {
            super(itemView);

            initViews(itemView);
        }

        public final void initViews(@NonNull View itemView) {

            nameView = itemView.findViewById(R.id.name_view);
            timeView = itemView.findViewById(R.id.tv_event_time);

            numView = itemView.findViewById(R.id.number_view);
            cpeView = itemView.findViewById(R.id.tv_event_cpe);
            image = itemView.findViewById(R.id.iv_event_banner);

        }

        public static TextView getNameView(EventViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getCpeView(EventViewHolder holder) {
            return holder.cpeView;
        }

        public static RoundTextView getNumView(EventViewHolder holder) {
            return holder.numView;
        }

        public static ImageView getImage(EventViewHolder holder) {
            return holder.image;
        }

        public static TextView getTimeView(EventViewHolder holder) {
            return holder.timeView;
        }

    }
}
