/*
 * Shows unused coupons in a RecyclerView with the shared new-coupon row layout, one row per
 * ContentBean. Rows are filled only when the type given at construction is 1: the coupon image
 * loads with placeholder and error images and the start and end times are shown. No text colors
 * are set, and setCoupons swaps in a new list and rebinds all rows.
 */
package app.ui.adapter;

import android.content.Context;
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

public class UnusedCouponAdapter extends ItemClickAdapter<NewMinecouponsBean.DataBean, UnusedCouponAdapter.UnusedCouponViewHolder> {


    public Context context;
    /**
     * Must be non-null, because getItemCount calls size() on it without a check.
     */
    public List<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean> coupons;
    public int type;

    public UnusedCouponAdapter(Context context, List<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
    }

    @Override
    public UnusedCouponViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed with attachToRoot false, so the row gets the parent's layout params
        // without being attached here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_coupons, parent, false);
        return new UnusedCouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }


    public void setCoupons(List<NewMinecouponsBean.DataBean.UnusedcouponsBean.ContentBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(UnusedCouponViewHolder holder, int position) {
        String course_image = coupons.get(position).getCoupon_image();
        String end_time = coupons.get(position).getEnd_time();
        String start_timie = coupons.get(position).getStart_time();

        // Any other type leaves every row as inflated, with no image or times.
        if (type == 1) {
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.sq).error(R.mipmap.por);
            // The options set the images Glide shows during loading and when the load fails.
            ImageLoader2.loadImage(context, course_image, holder.couponImage, options);
            holder.startTime.setText(start_timie);
            holder.endTime.setText(end_time);
        }
    }

    public class UnusedCouponViewHolder extends RecyclerView.ViewHolder {

        public final ImageView couponImage;
        public final TextView startTime;
        public final TextView endTime;

        public UnusedCouponViewHolder(View itemView) {
            super(itemView);
            couponImage = itemView.findViewById(R.id.coupon_image);
            startTime = itemView.findViewById(R.id.startTime);
            endTime = itemView.findViewById(R.id.endTime);
        }
    }
}
