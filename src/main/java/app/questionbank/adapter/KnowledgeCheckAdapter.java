/*
 * Lists knowledge points, each with a checkbox, and keeps each row's checked state in its bean.
 * When a box is ticked, the checked-change listener writes the new state into the bean first. The
 * click listener then counts checked beans across the whole list; this order follows from
 * CompoundButton toggling before it dispatches the click. If more than three are checked, the row
 * just ticked is unchecked again, the list is rebound and a toast says at most three knowledge
 * points may be chosen.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import app.toast.CustomToast;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionKnowLedgeChildListBean;

import java.util.ArrayList;

public class KnowledgeCheckAdapter extends BaseAdapter {
    public ArrayList<QuestionKnowLedgeChildListBean.DataBean> dataList;
    /**
     * Holds only the most recently bound row; each getView overwrites it.
     */
    public KnowledgeHolder currentHolder;
    public Context context;

    public KnowledgeCheckAdapter(ArrayList<QuestionKnowLedgeChildListBean.DataBean> data, Context context) {
        this.dataList = data;
        this.context = context;
    }


    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; all state lives in the dataList beans.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView != null) {
            currentHolder = (KnowledgeHolder) convertView.getTag();
        } else {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            convertView = mInflater.inflate(R.layout.questionbank_comm_knob_item, parent,
                    false);

            currentHolder = new KnowledgeHolder();
            currentHolder.radioButton = convertView.findViewById(R.id.knob_item_checkbox);
            currentHolder.checkBox = convertView.findViewById(R.id.checkbox);
            currentHolder.nameText = convertView.findViewById(R.id.item_section_name);

            convertView.setTag(currentHolder);
        }

        // The shared layout has both a radio button and a checkbox; this adapter always shows the
        // checkbox.
        currentHolder.radioButton.setVisibility(View.GONE);
        currentHolder.checkBox.setVisibility(View.VISIBLE);

        currentHolder.nameText.setText(dataList.get(position).getKnow_name());
        // a recycled view still carries the listener of its previous item
        currentHolder.checkBox.setOnCheckedChangeListener(null);
        // Because no listener is attached at this point, restoring the bean's state cannot write
        // into any bean.
        currentHolder.checkBox.setChecked(dataList.get(position).getChecked());

        // Captures this row's final position so a toggle updates the matching bean.
        currentHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    dataList.get(position).setChecked(true);
                } else {
                    dataList.get(position).setChecked(false);
                }
            }
        });

        // For example, with three boxes already checked, ticking a fourth gives count 4, which is
        // more than 3, so that row is reverted and the toast is shown.
        currentHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if(dataList.get(i).getChecked()){
                        count++;
                    }
                }
                if(count > 3){
                    dataList.get(position).setChecked(false);
                    // The bean change alone does not untick the checkbox; the rebind redraws it
                    // from the bean as unchecked.
                    notifyDataSetChanged();
                    CustomToast.showBottomShort(context,"最多选择三个知识点");
                }
            }
        });

        return convertView;
    }

    public static class KnowledgeHolder {
        public RadioButton radioButton;
        public TextView nameText;
        public CheckBox checkBox;
    }
}
