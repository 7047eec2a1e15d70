/*
 * Shows a single-choice list in which each row has a name and a radio button, and only the row at
 * selectedPosition is checked. The caller changes the choice through setSelectedPosition. That
 * setter does not notify the list, so the caller must refresh it for the radio buttons to change.
 * Rows read their names from the items list directly.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;

import java.util.ArrayList;

/**
 * Describe:单选按钮适配器
 */
public class KnowledgePointAdapter extends BaseAdapter {

    public ArrayList<QuestionKnowLedgeChildListBean.DataBean> items;
    /**
     * -1 matches no row, so nothing is checked until a position is set.
     */
    public int selectedPosition = -1;


    public KnowledgePointAdapter(ArrayList<QuestionKnowLedgeChildListBean.DataBean> items, Context context) {
        this.items = items;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_knowledge_point, parent, false);
            holder = new ItemHolder();
            holder.radio = convertView.findViewById(R.id.k_point_item_radio);
            holder.title = convertView.findViewById(R.id.child_tower_name);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Position is below getCount, so the list is non-null here.
        String content = items.get(position).getKnow_name();

        holder.title.setText(content);

        // Views are recycled, so each row not at the selected position is explicitly unchecked;
        // otherwise a reused view could keep an earlier check.
        if (selectedPosition == position) {
            if (!holder.radio.isChecked()) {
                holder.radio.setChecked(true);
            }
        } else {
            if (holder.radio.isChecked()) holder.radio.setChecked(false);
        }

        return convertView;
    }

    /**
     * Stores the position only; call notifyDataSetChanged afterwards so that visible rows update.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public static class ItemHolder {

        public TextView title;
        public RadioButton radio;
    }
}
