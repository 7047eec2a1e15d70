/*
 * Shows a list of image URL strings as cells inflated from item_photo_grid_monitor, each with a
 * remove button over the picture. RecyclerView takes the size from getItemCount and fills each
 * cell in onBindViewHolder. Taps on the picture or the remove button are forwarded to the
 * OnThumbnailActionListener given through setListener, with the position bound to that cell.
 * setItems replaces the list and redraws every cell; a null list yields zero cells.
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

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.common.image.ImageLoader2;

public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder>
{
    /**
     * Both click handlers call this directly, so it has to be set before the user can tap a cell.
     */
    public OnThumbnailActionListener listener;//监听

    public Context             context;//上下文
    /**
     * May be null; getItemCount then reports 0, so no cell is bound and the list is never read.
     */
    public List<String>        items;//数据

    public ThumbnailAdapter(Context context,List<String> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ThumbnailViewHolder onCreateViewHolder(@NonNull ViewGroup parent,int viewType)
    {
        // attachToRoot is false because RecyclerView adds the cell itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_grid_monitor,parent,false);

        return new ThumbnailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbnailViewHolder holder,final int position)
    {
        String  item = items.get(position);
        if(getItemCount() == 0)
        {
            holder.photoView.setImageResource(R.mipmap.air);
            holder.removeButton.setVisibility(View.GONE);
        }
        else
        {
            // Set on every bind, since a recycled holder may come from another position.
            holder.removeButton.setVisibility(View.VISIBLE);
            // The transparent placeholder shows while loading and ic_load_error shows if the load
            // fails. The view's centerCrop fills the cell.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.transparent).error(R.mipmap.ic_load_error).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoader2.load(context,item,holder.photoView,options);
        }
        //移除事件
        holder.removeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Sends the position captured at bind time; setItems rebinds every cell, so the
                // captured value keeps up with a replaced list.
                listener.onRemoveClick(view,position);
            }
        });
        //图片点击事件
        holder.photoView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                listener.onPhotoClick(view,position);
            }
        });
    }

    public void setListener(OnThumbnailActionListener listener)
    {
        this.listener = listener;
    }


    @Override
    public int getItemCount()
    {

        // For a list of 4 URLs this reports 4, and cells 0 to 3 are bound.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<String> items)
    {
        this.items = items;
        // Rebinds every visible cell, replacing the click handlers and the positions they hold.
        notifyDataSetChanged();
    }

    /**
     * 图片点击监听，移除监听
     */
    public interface OnThumbnailActionListener
    {
        void onPhotoClick(View view,int position);//点击图片

        void onRemoveClick(View view,int position);//移除图片
    }

    /**
     * Finds the picture and remove views once per holder for reuse on each bind.
     */
    public class ThumbnailViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView photoView;//图片

        public ImageView removeButton;//移除图片

        public ThumbnailViewHolder(View itemView)
        {
            super(itemView);
            this.photoView = itemView.findViewById(R.id.iv_photo);
            this.removeButton = itemView.findViewById(R.id.iv_remove);
        }
    }
}
