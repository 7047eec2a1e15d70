/*
 * Shows a list of image URLs where each row has two images. On bind, the second image is made
 * visible and the URL is loaded into the first through ImageLoader2. Taps on either image are
 * passed to an OnPictureClickListener together with the row position. Unlike the other adapters
 * here, it extends RecyclerView.Adapter directly. The items list comes from the constructor or
 * from setData, and a null list counts as zero rows.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.image.ImageLoader2;
import com.cyvetix.youcaiwx.R;

import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {
    public Context context;
    public List<String> items;
    public OnPictureClickListener listener;

    public PictureAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture_show, parent, false);
        return new PictureViewHolder(itemView);
    }

    /**
     * The click handlers call the listener without a null check, so it must be set before any row
     * can be tapped.
     */
    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the URLs and rebinds every row. This also refreshes the positions captured by the
     * click handlers.
     */
    public void setData(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        String url = items.get(position);

        if (getItemCount() == 0) {
            holder.firstImage.setImageResource(R.drawable.ic_default_picture);
            holder.secondImage.setVisibility(View.GONE);
        } else {
            holder.secondImage.setVisibility(View.VISIBLE);

            com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.place_banner)
                    .error(R.drawable.no_pic)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
            ImageLoader2.load(context, url, holder.firstImage, options);
        }

        // New handlers are attached on every bind and replace those on a recycled view. Each one
        // reports the position from the time of binding, which stays correct because every data
        // change rebinds all rows.
        holder.secondImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSecondClick(v, position);
            }
        });

        holder.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFirstClick(v, position);
            }
        });
    }

    /**
     * Both callbacks receive the row position as buttonIndex, not a number identifying the button.
     * Which image was tapped is told apart by the method called.
     */
    public interface OnPictureClickListener {
        void onFirstClick(View v, int buttonIndex);

        void onSecondClick(View v, int buttonIndex);
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage;
        public ImageView secondImage;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);

            firstImage = itemView.findViewById(R.id.img_first);
            secondImage = itemView.findViewById(R.id.img_second);

        }
    }
}
