/*
 * Shows a list of overdue coupons in a RecyclerView, one row per entry of the coupons list, using
 * the same row layout as the other new-coupon adapters. The list and a type code are passed to the
 * constructor, and setCoupons swaps in a new list and redraws all rows. Rows are filled only when
 * type is 3: the coupon image loads with placeholder and error images, the start and end times are
 * shown, and the time and status views all get the same text color.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.NewMinecouponsBean;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import recycler.decoration.ItemClickAdapter;
import app.common.image.ImageLoader2;

public class ExpiredCouponAdapter extends ItemClickAdapter<NewMinecouponsBean.DataBean, ExpiredCouponAdapter.ExpiredCouponViewHolder> {

    public Context context;
    /**
     * Held by reference and read on every count and bind; it must be non-null, since getItemCount
     * calls size() on it without a check.
     */
    public List<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX> coupons;
    /**
     * Checked on each bind; any value other than 3 leaves rows as inflated or as they were last
     * bound.
     */
    public int type;

    public ExpiredCouponAdapter(Context context, List<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    @Override
    public ExpiredCouponViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row root the parent's layout params but
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_coupons, parent, false);
        return new ExpiredCouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public void setCoupons(List<NewMinecouponsBean.DataBean.OverdueBean.ContentBeanXX> coupons) {
        this.coupons = coupons;
        // Replaces the reference rather than copying entries, then forces every visible row to
        // rebind.
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(ExpiredCouponViewHolder holder, int position) {
        String course_image = coupons.get(position).getCoupon_image();
        String end_time = coupons.get(position).getEnd_time();
        String start_timie = coupons.get(position).getStart_time();

        if (type == 3) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.sq).error(R.mipmap.por);
            ImageLoader2.loadImage(context, course_image, holder.couponImage, options);
            holder.startTime.setText(start_timie);
            holder.startTime.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.endTime.setText(end_time);
            holder.endTime.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            // Only the color of the status view is set; its text is never changed by this adapter.
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color));

        }
    }


    public class ExpiredCouponViewHolder extends RecyclerView.ViewHolder {
        public final ImageView couponImage;
        public final TextView startTime;
        public final TextView endTime;
        public final TextView statusText;

        public ExpiredCouponViewHolder(View itemView) {
            super(itemView);
            couponImage = itemView.findViewById(R.id.coupon_image);
            startTime = itemView.findViewById(R.id.startTime);
            endTime = itemView.findViewById(R.id.endTime);
            statusText = itemView.findViewById(R.id.last_time);
        }


    }

}
