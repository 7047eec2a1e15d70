/*
 * Shows a list of course sections, each with its completion status; unlike the other adapters
 * here, it offers no click handling. onCreateViewHolder inflates a row, and SectionViewHolder
 * caches the name and status views. onBindViewHolder then sets both in one colour chosen by the
 * item's status.
 */
package app.integral.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.integral.NocompleteBean;

import java.util.List;

public class SectionProgressAdapter extends RecyclerView.Adapter<SectionProgressAdapter.SectionViewHolder> {

    /**
     * Indexed by position, and its size is the item count, so it must not be null. Changes to it
     * reach the screen only once the adapter is notified.
     */
    public List<NocompleteBean.DataBean> dataList;
    public Context context;

    public SectionProgressAdapter(List<NocompleteBean.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, int position) {
        String section_name = dataList.get(position).getSection_name();
        // A status other than 1 or 2 runs neither branch, so a recycled holder keeps the previous
        // row's name, label and colours.
        int status = dataList.get(position).getStatus();//1==已完成，2==未完成

        if (status == 1){
            holder.getSectionNameText().setText(section_name);
            // The name and the status label share the same colour resource, so the row reads as a
            // single state.
            holder.getSectionNameText().setTextColor(context.getResources().getColor(R.color.integral_complete));
            holder.getStatusText().setText("已完成");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.integral_complete));
        } else if (status == 2){
            holder.getSectionNameText().setText(section_name);
            holder.getSectionNameText().setTextColor(context.getResources().getColor(R.color.integral_incomplete));
            holder.getStatusText().setText("未完成");
            holder.getStatusText().setTextColor(context.getResources().getColor(R.color.integral_incomplete));
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建并返回列表项视图控件对应的VH实例
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_incomplete_section, parent, false);
        return new SectionViewHolder(view);
    }

    /**
     * Looks the two text views up once per inflated row and exposes them through getters used
     * while binding.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public final TextView sectionNameText;
        public final TextView statusText;

        public SectionViewHolder(View itemView) {
            super(itemView);
            sectionNameText = itemView.findViewById(R.id.sectionNameText);
            statusText = itemView.findViewById(R.id.sectionStatusText);
        }

        public TextView getSectionNameText() {
            return sectionNameText;
        }

        public TextView getStatusText() {
            return statusText;
        }
    }

}
