/*
 * Shows point-shop items as RecyclerView rows with an image, a name and a price.
 * createItemViewHolder inflates layout_integral_shop_item. bindItemViewHolder formats the price
 * through a string resource and loads the image with Glide, rounding its corners. The shops list
 * must be non-null, because getItemCount reads its size directly.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegralShopHomeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ShopAdapter extends ItemClickAdapter<IntegralShopHomeBean.DataBean.ShopBean, ShopAdapter.ShopViewHolder> {

    public Context context;
    public List<IntegralShopHomeBean.DataBean.ShopBean> shops;

    public ShopAdapter(Context context, List<IntegralShopHomeBean.DataBean.ShopBean> shops) {
        this.context = context;
        this.shops = shops;
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    @Override
    public void bindItemViewHolder(ShopViewHolder holder, int position) {

        IntegralShopHomeBean.DataBean.ShopBean shopBean=shops.get(position);

        String imgUrl=shopBean.getImage();
        String priceString=shopBean.getIntegral_price();
        String nameString=shopBean.getName();
        if (!TextUtils.isEmpty(priceString)){
            // The price is substituted into tv_shop_price; an empty or null price leaves the
            // existing text in place.
            ShopViewHolder.getPriceView(holder).setText(context.getResources().getString(R.string.tv_shop_price,priceString));
        }
        if (!TextUtils.isEmpty(nameString)){
            ShopViewHolder.getNameView(holder).setText(nameString);
        }



        RoundedCorners roundedCornersTransform=new RoundedCorners(20);

        // Glide is tied to the adapter's context and rounds the corners with a radius of 20
        // pixels; unlike the coupon and event rows, no placeholder or error image is set.
        Glide.with(this.context).load(imgUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(ShopViewHolder.getImage(holder));

    }

    @Override
    public ShopViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_integral_shop_item, parent, false);
        return new ShopViewHolder(view);
    }

    /**
     * Caches the image, name and price views, looked up once per inflated row.
     */
    public class ShopViewHolder extends RecyclerView.ViewHolder {



        public TextView priceView;
        public TextView nameView;
        public ImageView image;

        public ShopViewHolder(View itemView) {
            super(itemView);
            initViews(itemView);
        }

        public final void initViews(@NonNull View view) {

            image = view.findViewById(R.id.iv_shop_item);
            nameView = view.findViewById(R.id.tv_shop_item_name);
            priceView = view.findViewById(R.id.tv_shop_item_price);

        }

        /**
         * Static accessors take the holder explicitly and are called through the class name during
         * binding.
         */
        public static TextView getPriceView(ShopViewHolder holder) {
            return holder.priceView;
        }


        public static ImageView getImage(ShopViewHolder holder) {
            return holder.image;
        }

        public static TextView getNameView(ShopViewHolder holder) {
            return holder.nameView;
        }
    }
}
