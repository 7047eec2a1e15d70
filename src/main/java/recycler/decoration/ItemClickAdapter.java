/*
 * Base RecyclerView adapter that keeps its rows in a public list and attaches click and long-click
 * handlers to each row view on every bind, then hands binding to the subclass. Subclasses supply
 * view holder creation and binding. Callers set the click listener through the setter and the
 * long-click listener through its public field. Either may be set or replaced at any time, because
 * the handlers read them when the event fires.
 */
package recycler.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemClickAdapter<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> {
    public List<T> items = new ArrayList<>();
    public OnItemClickListener clickListener;
    public OnItemLongClickListener longClickListener;

    public ItemClickAdapter() {
        this(null);
    }

    /**
     * A null list leaves items empty; otherwise its elements are copied into the adapter's own
     * list, so later changes to the passed list are not seen here.
     */
    public ItemClickAdapter(List<T> list) {
        if (null != list) {
            this.items.addAll(list);
        }
    }


    @Override
    public void onViewAttachedToWindow(V holder) {
        super.onViewAttachedToWindow(holder);
        // Stops any animation still running on a recycled row view so it does not carry over when
        // the view is shown again.
        holder.itemView.clearAnimation();
    }


    @Override
    public void onViewDetachedFromWindow(V holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * 点击事件
     **/
    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onBindViewHolder(final V holder, final int position) {
        // The listener is looked up at click time, so setting it after binding still takes effect;
        // the click position is read from the holder at click time; the long-click position is the
        // bind-time value and can be stale after moves without rebinding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (getClickListener() != null && currentPosition != RecyclerView.NO_POSITION) {
                    getClickListener().onItemClick(v, currentPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            // Returning true consumes the long press; with no listener, returning false lets the
            // view fall back to its normal handling.
            @Override
            public boolean onLongClick(View v) {
                if (getLongClickListener() != null) {
                    getLongClickListener().onItemLongClick(v, position);
                    return true;
                }
                return false;
            }
        });
        bindItemViewHolder(holder, position);
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * 创建一个viewHolder
     */
    public abstract V createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定一个itemViewHolder
     */
    public abstract void bindItemViewHolder(V holder, int position);

    /**
     * 获取点击事件监听
     **/
    private OnItemClickListener getClickListener() {
        return clickListener;
    }

    /**
     * 获取长按点击事件监听
     **/
    private OnItemLongClickListener getLongClickListener() {
        return longClickListener;
    }
}
