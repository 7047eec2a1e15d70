/*
 * Supplies the grid of sort options from SortBean items. getView reuses the convert view when one
 * is present and otherwise inflates item_grid_view. It then marks checked options with white text
 * and the others with irriver. setTypes replaces the list and notifies the grid. The row layout
 * and the holder class are shared with EducationScreeningAdapter.
 */
package app.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.home.education.EducationTypeBean;

import java.util.List;

/**
 * Description: 排序适配器
 */
public class SortAdapter extends BaseAdapter {

    public List<EducationTypeBean.DataBean.SortBean> types;

    public Context context;


    public SortAdapter(List<EducationTypeBean.DataBean.SortBean> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }


    @Override
    public EducationTypeBean.DataBean.SortBean getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an item when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View gvgView = view;
        // Borrows EducationScreeningAdapter's holder. This works because both adapters inflate
        // item_grid_view and read only its text view.
        EducationScreeningAdapter.ScreeningHolder holder;
        if (gvgView == null) {
            gvgView = View.inflate(viewGroup.getContext(), R.layout.item_grid_view, null);
            holder = new EducationScreeningAdapter.ScreeningHolder();
            holder.text = gvgView.findViewById(R.id.text);
            gvgView.setTag(holder);
        } else {
            holder = (EducationScreeningAdapter.ScreeningHolder) gvgView.getTag();
        }

        String content = types.get(i).getType_name();
        if (types.get(i).getChecked()) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.irriver));
        }
        // An empty option name keeps whatever text the reused view showed.
        if (!TextUtils.isEmpty(content)) {
            holder.text.setText(content);
        }
        return gvgView;
    }

    /**
     * 适配器中数据源的赋值
     *
     * @param types 值
     */
    public void setTypes(List<EducationTypeBean.DataBean.SortBean> types) {
        this.types = types;
        //刷新适配器
        notifyDataSetChanged();
    }
}
