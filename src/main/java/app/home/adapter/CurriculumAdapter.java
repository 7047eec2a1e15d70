/*
 * Binds a list of course entries to RecyclerView rows, one inflated course layout per item.
 * bindItemViewHolder reads the cover, name, description, price and billing status of each entry
 * and writes them through the holder's static getters into views that CurriculumViewHolder looks
 * up once when it is created. The list and context are shared fields. setItems swaps the list and
 * redraws every row, and the null check in getItemCount lets a null list show as empty.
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
import com.cyvetix.youcaiwx.entity.home.NewHomeBean;

import java.util.List;

import recycler.decoration.ItemClickAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The home tab's recommended courses.
 */
public class CurriculumAdapter extends ItemClickAdapter<NewHomeBean.DataBean.CurriculumBean, CurriculumAdapter.CurriculumViewHolder> {

    /**
     * Backing list, read by position on each bind; a null list counts as zero rows.
     */
    public List<NewHomeBean.DataBean.CurriculumBean> courses;
    public Context context;

    public CurriculumAdapter(List<NewHomeBean.DataBean.CurriculumBean> items, Context context) {
        this.context = context;
        this.courses = items;
    }


    @Override
    public CurriculumViewHolder createItemViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that RecyclerView, not the inflater, adds the row to
        // the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.customized_course_detail, parent, false);
        return new CurriculumViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return courses == null ? 0 : courses.size();
    }

    public void setItems(List<NewHomeBean.DataBean.CurriculumBean> items) {
        this.courses = items;
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public void bindItemViewHolder(CurriculumViewHolder holder, int position) {

        //课程详情
        NewHomeBean.DataBean.CurriculumBean curriculum = courses.get(position);
        // Each field is read fresh on every bind. An empty field skips its view, so a recycled row
        // keeps the text or image it showed for an earlier item.
        String cover = curriculum.getApp_img();
        String name = curriculum.getName();
        String describe = curriculum.getDescriptions();
        String price = curriculum.getPrice();
        String status = curriculum.getBilling_status();


        if (!TextUtils.isEmpty(cover)) {
            // Loads through the application context, so the request follows the application's
            // lifecycle rather than a screen's, and crops the image to corners with a radius of 20
            // pixels.
            Glide.with(context.getApplicationContext()).load(cover).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into(CurriculumViewHolder.getCoverView(holder));
        }
        if (!TextUtils.isEmpty(describe)) {
            // The description string goes into the view held in nameView (found by titel_text),
            // and the name goes into descView (found by time).
            CurriculumViewHolder.getNameView(holder).setText(describe);
        }
        if (!TextUtils.isEmpty(name)) {
            CurriculumViewHolder.getDescView(holder).setText(name);
        }


        if (!TextUtils.isEmpty(status)) {
            // A billing status that is not a plain integer, such as "1.0", makes parseInt throw
            // NumberFormatException out of this bind.
            int state = Integer.parseInt(status);
            switch (state) {
                // Status 1 shows none_text in tuoding_color at 13 scaled pixels. Status 2 shows
                // the price in price_free and makes the badge visible. Any other number changes
                // neither the price view nor the badge.
                case 1:
                    CurriculumViewHolder.getPriceView(holder).setText(context.getResources().getString(R.string.none_text));
                    CurriculumViewHolder.getPriceView(holder).setTextColor(ContextCompat.getColor(context, R.color.tuoding_color));
                    CurriculumViewHolder.getPriceView(holder).setTextSize(13);
                    break;
                case 2:
                    CurriculumViewHolder.getPriceView(holder).setText(price);
                    CurriculumViewHolder.getPriceView(holder).setTextColor(ContextCompat.getColor(context, R.color.price_free));
                    CurriculumViewHolder.getBadgeView(holder).setVisibility(View.VISIBLE);
                    break;

            }
        } else {
            // A missing status shows none_text in no_permission_text_color; the text size and
            // badge are left as they were.
            CurriculumViewHolder.getPriceView(holder).setText(context.getResources().getString(R.string.none_text));
            CurriculumViewHolder.getPriceView(holder).setTextColor(ContextCompat.getColor(context, R.color.no_permission_text_color));
        }

    }


    /**
     * Caches the row's views in public fields so that binding does no view lookup.
     */
    public static class CurriculumViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView descView;
        public TextView nameView;
        public TextView priceView;
        public TextView badgeView;

        public static ImageView getCoverView(CurriculumViewHolder holder) {
            return holder.coverView;
        }

        public static TextView getDescView(CurriculumViewHolder holder) {
            return holder.descView;
        }

        public static TextView getNameView(CurriculumViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getPriceView(CurriculumViewHolder holder) {
            return holder.priceView;
        }

        public static TextView getBadgeView(CurriculumViewHolder holder) {
            return holder.badgeView;
        }

        public CurriculumViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }


        /**
         * Runs once from the constructor. Each field holds whatever findViewById returns for its
         * id, and that is null if the inflated layout lacks the id.
         */
        public final void bindViews(@NonNull View view) {
            coverView = (ImageView) view.findViewById(R.id.course_image);
            descView = (TextView) view.findViewById(R.id.time);
            nameView = (TextView) view.findViewById(R.id.titel_text);
            TextView free = (TextView) view.findViewById(R.id.tv_free);
            priceView = (TextView) view.findViewById(R.id.free_text);
            badgeView = (TextView) view.findViewById(R.id.tv_purchased);
        }
    }


}
