/*
 * Shows a reply's question images as a list of ImageViews, one per URL string; both reply adapters
 * use it as their horizontal image strip. Each bind loads its URL with rounded corners, one
 * placeholder while loading and a different image on error. Taps reach the listener that the reply
 * adapters set through setClickListener, and they pass the tapped index on to the image preview.
 */
package app.answer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyvetix.youcaiwx.R;

import java.util.List;

import app.client.ui.base.image.ImageLoadUtils;
import recycler.decoration.ItemClickAdapter;
import app.common.util.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片list
 */
public class QuizImageAdapter extends ItemClickAdapter<String, QuizImageAdapter.QuizImageHolder> {
    /**
     * Held by reference as given; getItemCount and binding read it directly, so it must be
     * non-null.
     */
    public List<String> images;
    public Context context;

    public QuizImageAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    /**
     * Looks up the URL at this position; the request options, including the corner radius from
     * DensityUtil.dpToPx(2f), are rebuilt on every bind.
     */
    @Override
    public void bindItemViewHolder(QuizImageHolder holder, int position) {
        String path = images.get(position);

        //图片加载
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.card_bac01)
                .error(R.mipmap.card_bac02)
                .transform(new RoundedCorners(DensityUtil.dpToPx(2f)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        ImageLoadUtils.load(context, path, holder.getImageView(), options);
    }

    @NonNull
    @Override
    public QuizImageHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All cells share one layout, so viewType is ignored.
        return new QuizImageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_markver_card_text_list, parent, false));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class QuizImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public QuizImageHolder(@NonNull View itemView) {
            super(itemView);
            // The id R.id.imageView is also what the owning adapters pass to
            // PreviewConfig.Builder.into; both must stay in step.
            imageView = itemView.findViewById(R.id.imageView);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
