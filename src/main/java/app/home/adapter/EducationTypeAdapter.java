/*
 * Fills a grid of course type choices from TypeBean items, in the same way as the screening and
 * sort adapters. getView recycles the convert view and keeps a TypeHolder in its tag. It then
 * colors the text white when the item is checked and irriver otherwise. setTypes replaces the list
 * and notifies the grid to rebuild its views.
 */
package app.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.education.EducationTypeBean;

import java.util.List;

/**
 * Description: 类型适配器
 */
public class EducationTypeAdapter extends BaseAdapter{

    public List<EducationTypeBean.DataBean.TypeBean> types;

    public Context context;


    public EducationTypeAdapter(List<EducationTypeBean.DataBean.TypeBean> data, Context context) {
        this.types = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView read the list without a null check, so
        // they rely on getCount to keep positions in range.
        return types == null ? 0 : types.size();
    }


    @Override
    public EducationTypeBean.DataBean.TypeBean getItem(int position) {
        return types.get(position);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        TypeHolder holder;
        if (itemView == null) {
            // Inflated with no parent, so the layout attributes on item_grid_view's root are not
            // applied here.
            itemView = View.inflate(parent.getContext(), R.layout.item_grid_view, null);
            holder = new TypeHolder();
            holder.text = itemView.findViewById(R.id.text);
            itemView.setTag(holder);
        } else {
            holder = (TypeHolder) itemView.getTag();
        }

        String content = types.get(position).getType_name();
        if (types.get(position).getChecked()) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.irriver));
        }
        // The text is set only for a non-empty name, so a reused view keeps its earlier label when
        // the name is empty.
        if (!TextUtils.isEmpty(content)) {
            holder.text.setText(content);
        }

        return itemView;
    }

    public static class TypeHolder {
        public TextView text;
    }


    /**
     * 适配器中数据源的赋值
     *
     * @param types 值
     */
    public void setTypes(List<EducationTypeBean.DataBean.TypeBean> types) {
        this.types = types;
        //刷新适配器
        notifyDataSetChanged();
    }
}
