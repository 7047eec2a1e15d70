/*
 * Shows a list of videos, each with its completion status, and reports row taps to an optional
 * listener. onCreateViewHolder inflates a row, and VideoViewHolder caches its title, status and
 * container views. onBindViewHolder then reads the item at the given position from dataList. It
 * sets the title and a status label, both in the colour that matches the status, and attaches a
 * click handler to the container. The handler asks getItemClickListener for the listener at tap
 * time, so setItemClickListener can be called before or after rows are bound.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IncompleBean;

import java.util.List;

public class IncompleteVideoAdapter extends RecyclerView.Adapter<IncompleteVideoAdapter.VideoViewHolder> {

    /**
     * The list is kept as given and indexed directly by position, and its size is the item count,
     * so it must not be null. Changes made to it outside the adapter reach the screen only after
     * the caller notifies the adapter.
     */
    public List<IncompleBean.DataBean> dataList;
    public Context context;

    public IncompleteVideoAdapter(List<IncompleBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_incomplete_video, parent, false);
        return new VideoViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Null until setItemClickListener is called; while it stays null, taps on rows do nothing.
     */
    public OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        final String video_name = dataList.get(position).getVideo_name();
        // A status other than 1 or 2 matches neither branch, so the title and status views keep
        // whatever a recycled holder showed before.
        final int incomplete_status = dataList.get(position).getIncomplete_status(); //1=已完成 2=未完成
        if(incomplete_status == 1){
            holder.getTitleText().setText(video_name);
            // The title and the status label use the same colour resource, so the whole row reads
            // as one state.
            holder.getTitleText().setTextColor(context.getResources().getColor(R.color.integral_complete));
            holder.getStatusText().setText("已完成");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.integral_complete));
        } else if(incomplete_status == 2){
            holder.getTitleText().setText(video_name);
            holder.getTitleText().setTextColor(context.getResources().getColor(R.color.integral_incomplete));
            holder.getStatusText().setText("未完成");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.integral_incomplete));
        }

        // A new click handler is attached on every bind, replacing the one from the holder's
        // previous row.
        holder.getItemLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is fetched when the tap happens, not when the row is bound, and the
                // null check keeps taps harmless before a listener is set. The position passed on
                // is the one captured at bind time.
                if (getItemClickListener(IncompleteVideoAdapter.this) != null) {
                    getItemClickListener(IncompleteVideoAdapter.this).onItemClick(position);
                }
            }
        });
    }

    /**
     * 获取 Item 点击监听器
     */
    public static OnItemClickListener getItemClickListener(IncompleteVideoAdapter adapter) {
        return adapter.itemClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks each view up once per inflated row so that binding does no repeated findViewById
     * calls.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText, statusText;
        public final LinearLayout itemLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            statusText = itemView.findViewById(R.id.statusText);
            itemLayout = itemView.findViewById(R.id.itemLayout);
        }

        public TextView getTitleText() {
            return titleText;
        }

        public LinearLayout getItemLayout() {
            return itemLayout;
        }

        public TextView getStatusText() {
            return statusText;
        }
    }

}
