/*
 * Shows selectable sections as RecyclerView rows, each with a name, a check box and a status
 * marker. onBindViewHolder copies each entry's status and checked flag into the row. A click on
 * the row's container is forwarded to a SectionClickListener with the row's position. The adapter
 * never changes a checked flag itself, so the box changes only when the data is updated and the
 * row is bound again.
 */
package app.integral.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.IntegrlnewSectionBean;

import java.util.List;

/**
 *
 * 积分专题
 */
public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {

    /**
     * Callback for taps on a row's container; it receives the position captured when that row was
     * bound.
     */
    public interface SectionClickListener {
        void onSectionClick(int position);
    }

    public List<IntegrlnewSectionBean.DataBean> sections;

    public SectionClickListener listener;

    public void setListener(SectionClickListener listener) {
        this.listener = listener;
    }

    public SectionAdapter(List<IntegrlnewSectionBean.DataBean> sections, Context context) {
        this.sections=sections;
    }

    public static SectionClickListener getListener(SectionAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no zero-row fallback.
        return sections.size() ;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder,@SuppressLint("RecyclerView") final int position) {

        String nameString=sections.get(position).getSection_name();
        // Status drives the marker below; values other than 1 or 2 leave the marker with whatever
        // visibility the recycled row had.
        int isCheck=sections.get(position).getStatus();
        // Only null skips the update; an empty name is still set, which clears the text.
        if (nameString!=null){
            holder.getNameView(holder).setText(nameString);
        }

        //1表示可见，2表示隐藏
        if (isCheck==1){
            holder.getStatusView(holder).setVisibility(View.VISIBLE);
        }else if (isCheck==2){
            holder.getStatusView(holder).setVisibility(View.GONE);
        }


        // The box is set on every bind in both directions, so a recycled row never carries over a
        // previous check state.
        if (sections.get(position).isChecked()){
            holder.getCheckBox(holder).setChecked(true);
        }else {
            holder.getCheckBox(holder).setChecked(false);
        }
        //设置点击事件
        holder.getContainer(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before setListener is called are ignored instead of failing.
                if (listener!=null){
                    listener.onSectionClick(position);
                }
            }
        });

    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_do_recommend, parent, false);
        return new SectionViewHolder(view);
    }

    /**
     * Views are looked up once in the constructor and kept in final fields.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout container;
        public final CheckBox checkBox;
        public final TextView nameView;
        public final TextView statusView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.ll_do_recommend_container);
            checkBox = itemView.findViewById(R.id.cb_do_recommend);
            nameView = itemView.findViewById(R.id.rtv_do_recommend);
            statusView = itemView.findViewById(R.id.rtv_do_recommend_unsale);
        }

        public static TextView getNameView(SectionViewHolder holder) {
            return holder.nameView;
        }

        public static CheckBox getCheckBox(SectionViewHolder holder) {
            return holder.checkBox;
        }

        public static TextView getStatusView(SectionViewHolder holder) {
            return holder.statusView;
        }

        public static LinearLayout getContainer(SectionViewHolder holder) {
            return holder.container;
        }
    }
}
