/*
 * Shows used coupons in a RecyclerView with the shared new-coupon row layout, one row per
 * ContentBeanX. Rows are filled only when the type given at construction is 2: the coupon image
 * loads with placeholder and error images, the start and end times are shown, and both time views
 * and the status view get the text_color color. setCoupons replaces the list and rebinds all rows.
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

public class UsedCouponAdapter extends ItemClickAdapter<NewMinecouponsBean.DataBean, UsedCouponAdapter.UsedCouponViewHolder> {

    public Context context;
    /**
     * Read directly on each count and bind, so it must be non-null and must not change size
     * without a notify call.
     */
    public List<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX> coupons;
    public int type;

    public UsedCouponAdapter(Context context, List<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    @Override
    public UsedCouponViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the row takes the parent's layout params and the RecyclerView
        // attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_coupons, parent, false);
        return new UsedCouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public void setCoupons(List<NewMinecouponsBean.DataBean.UsedtBean.ContentBeanX> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(UsedCouponViewHolder holder, int position) {
        String course_image = coupons.get(position).getCoupon_image();
        String end_time = coupons.get(position).getEnd_time();
        String start_timie = coupons.get(position).getStart_time();

        // Any type other than 2 leaves rows unbound.
        if (type == 2) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.sq).error(R.mipmap.por);
            ImageLoader2.loadImage(context, course_image, holder.couponImage, options);
            holder.startTime.setText(start_timie);
            holder.startTime.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.endTime.setText(end_time);
            holder.endTime.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            // Only the status view's color is set; this adapter never touches its text.
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
    }

    public class UsedCouponViewHolder extends RecyclerView.ViewHolder {

        public final ImageView couponImage;
        public final TextView startTime;
        public final TextView endTime;
        public final TextView statusText;

        public UsedCouponViewHolder(View itemView) {
            super(itemView);
            couponImage = itemView.findViewById(R.id.coupon_image);
            startTime = itemView.findViewById(R.id.startTime);
            endTime = itemView.findViewById(R.id.endTime);
            statusText = itemView.findViewById(R.id.last_time);
        }

    }

}
