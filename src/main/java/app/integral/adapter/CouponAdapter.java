/*
 * Displays coupon images in a RecyclerView, one image per row inflated from layout_coupon.
 * bindItemViewHolder reads each coupon's image URL and passes it to ImageLoader2 for the holder's
 * ImageView, with a placeholder and an error image.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;

import java.util.List;

import app.common.image.ImageLoader2;
import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.request.RequestOptions;

/**
 * 积分兑券
 */
public class CouponAdapter extends ItemClickAdapter<IntegralShopHomeBean.DataBean.CouponBean, CouponAdapter.CouponViewHolder> {

    public Context context;
    public List<IntegralShopHomeBean.DataBean.CouponBean> coupons;

    public CouponAdapter(Context context, List<IntegralShopHomeBean.DataBean.CouponBean> coupons) {
        this.context = context;
        this.coupons = coupons;
        this.context = context;
        this.coupons = coupons;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is read directly, with no empty fallback.
        return coupons.size();
    }

    @Override
    public void bindItemViewHolder(CouponViewHolder holder, int position) {

        String imgUrl=coupons.get(position).getImage();

        // Built anew on each bind with only a placeholder and an error image; unlike the event
        // rows, it sets no transform and no cache strategy.
        RequestOptions imageOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.image_loaderror);
        ImageLoader2.load(context, imgUrl, CouponViewHolder.getImage(holder),imageOptions);


    }

    @Override
    public CouponViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Holds only the coupon ImageView, found once when the row is inflated.
     */
    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public CouponViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {
            image = view.findViewById(R.id.iv_coupon_exchangeable);
        }


        /**
         * Static accessor that takes the holder explicitly; bindItemViewHolder calls it through
         * the class name.
         */
        public static ImageView getImage(CouponViewHolder holder) {
            return holder.image;
        }
    }
}
