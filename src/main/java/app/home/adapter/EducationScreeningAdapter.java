/*
 * Backs a grid of screening filters using the plain BaseAdapter recycling pattern. getView either
 * reuses the convert view and the ScreeningHolder in its tag, or inflates item_grid_view and
 * stores a new holder on it. Checked entries get white text and the others the irriver color.
 * setTypes swaps the list and asks the grid to redraw.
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
 * Description: 筛选适配器
 */
public class EducationScreeningAdapter extends BaseAdapter {

    public List<EducationTypeBean.DataBean.ScreeningBean> types;

    public Context context;


    public EducationScreeningAdapter(List<EducationTypeBean.DataBean.ScreeningBean> types, Context context) {
        this.types = types;
        this.context = context;
    }

    @Override
    public int getCount() {
        return types == null ? 0 : types.size();
    }


    @Override
    public EducationTypeBean.DataBean.ScreeningBean getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View gvgView = view;
        ScreeningHolder holder;
        // A new row is inflated only when there is no view to reuse. The holder saved as the tag
        // spares later findViewById calls.
        if (gvgView == null) {
            gvgView = View.inflate(viewGroup.getContext(), R.layout.item_grid_view, null);
            holder = new ScreeningHolder();
            holder.text = gvgView.findViewById(R.id.text);
            gvgView.setTag(holder);
        }else{
            holder = (ScreeningHolder) gvgView.getTag();
        }

        String content = types.get(i).getType_name();
        if (types.get(i).getChecked()) {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.text.setTextColor(ContextCompat.getColor(context, R.color.irriver));
        }
        // An empty name leaves whatever text the reused view already had.
        if (!TextUtils.isEmpty(content)) {
            holder.text.setText(content);
        }
        return gvgView;
    }
    /**
     * Static and public so that SortAdapter can use the same holder for the same layout.
     */
    public static class ScreeningHolder {
        public TextView text;
    }
    /**
     * 适配器中数据源的赋值
     *
     * @param types 值
     */
    public void setTypes(List<EducationTypeBean.DataBean.ScreeningBean> types) {
        this.types = types;
        //刷新适配器
        notifyDataSetChanged();
    }
}
