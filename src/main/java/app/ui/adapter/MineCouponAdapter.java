/*
 * Binds the user's coupons into a RecyclerView, one row per DataBean, with the row styling chosen
 * by the type given at construction. Two background drawables are loaded once in the constructor
 * and reused for every row: type 1 gets the active one and white range text, and any other type
 * gets the inactive one and gray text. Each bind then fills in the price, with a badge picked by
 * is_type, the name, an expiry line built from a string resource, and a range label chosen from
 * three codes. setCoupons replaces the list and rebinds all rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCouponsBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;

public class MineCouponAdapter extends ItemClickAdapter<MineCouponsBean.DataBean, MineCouponAdapter.MineCouponViewHolder> {

    public Context context;
    public List<MineCouponsBean.DataBean> coupons;
    public int type;

    /**
     * Loaded from resources once in the constructor, so binds don't look the image up again; the
     * same instance is set on every row.
     */
    public final Drawable activeBackground;
    public final Drawable inactiveBackground;

    public MineCouponAdapter(Context context, List<MineCouponsBean.DataBean> coupons, int type) {
        this.context = context;
        this.coupons = coupons;
        this.type = type;
        this.activeBackground = ContextCompat.getDrawable(context, R.mipmap.cro);
        this.inactiveBackground = ContextCompat.getDrawable(context, R.mipmap.cp);
    }

    @Override
    public MineCouponViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_coupon, parent, false);
        return new MineCouponViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public void setCoupons(List<MineCouponsBean.DataBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(MineCouponViewHolder holder, int position) {
        // Styling depends only on the adapter-wide type and not on the coupon, so all rows in one
        // adapter look alike.
        if (type != 1) {
            holder.container.setBackground(inactiveBackground);
            holder.rangeText.setTextColor(ContextCompat.getColor(context, R.color.gray));
        } else {
            holder.container.setBackground(activeBackground);
            holder.rangeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        MineCouponsBean.DataBean dataBean = coupons.get(position);

        String name = dataBean.getName();
        String coupon_price = dataBean.getCoupon_price();
        int range = dataBean.getRange();
        String end_time = dataBean.getEnd_time();
        int is_type = dataBean.getIs_type();

        // With a price, is_type 1 shows typeBadge and hides alternateBadge, and any other value
        // does the reverse; e.g. price "20" with is_type 2 shows "20" and alternateBadge. With no
        // price, "0" is shown and both badges keep the visibility from the row's last bind.
        if (!TextUtils.isEmpty(coupon_price)) {
            if (is_type == 1) {
                holder.priceText.setText(coupon_price);
                holder.typeBadge.setVisibility(View.VISIBLE);
                holder.alternateBadge.setVisibility(View.GONE);
            } else {
                holder.priceText.setText(coupon_price);
                holder.typeBadge.setVisibility(View.GONE);
                holder.alternateBadge.setVisibility(View.VISIBLE);
            }
        } else {
            holder.priceText.setText(String.valueOf(0));
        }


        // An empty name or end time leaves the row's previous text, which on a recycled row
        // belongs to another coupon.
        if (!TextUtils.isEmpty(name)) {
            holder.nameText.setText(name);
        }
        if (!TextUtils.isEmpty(end_time)) {
            // The end time is inserted as a format argument into the academic_effective_time
            // string.
            holder.endTimeText.setText(context.getResources().getString(R.string.academic_effective_time, end_time));
        }


        // Codes 1, 2 and 3 each map to one label; any other code leaves rangeText unchanged from
        // its last bind.
        switch (range) {

            case 1:
                holder.rangeText.setText(context.getResources().getString(R.string.position_category_course));
                break;

            case 2:
                holder.rangeText.setText(context.getResources().getString(R.string.recruit));
                break;

            case 3:
                holder.rangeText.setText(context.getResources().getString(R.string.commen_use));
                break;
        }

    }

    public class MineCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView priceText;
        public TextView nameText;
        public TextView endTimeText;
        public RoundTextView rangeText;
        public TextView typeBadge;
        public TextView alternateBadge;
        public LinearLayout container;

        public MineCouponViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Looks up every child view once per holder, so each bind reuses the references.
         */
        public final void bindViews(@NonNull View itemView) {
            priceText = itemView.findViewById(R.id.price_text_view);
            nameText = itemView.findViewById(R.id.name_text_view);
            endTimeText = itemView.findViewById(R.id.end_time_text_view);
            rangeText = itemView.findViewById(R.id.range_text_view);
            typeBadge = itemView.findViewById(R.id.type);
            alternateBadge = itemView.findViewById(R.id.alternate_badge_text_view);
            container = itemView.findViewById(R.id.container);
        }
    }
}
