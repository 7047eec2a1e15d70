/*
 * Fills a BaseAdapter list with plain strings, one item_text row per entry, each showing its
 * string in the row's label view. A recycled row reuses the TextViewHolder stored in its tag
 * instead of looking the label up again.
 */
package app.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;

import java.util.List;

public class TextAdapter extends BaseAdapter {

    //上下文
    public Context mContext;
    //数据源
    public List<String> items;

    public TextAdapter(List<String> items, Context context) {
        this.mContext = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items is read without a null check here, so it must be set before the list asks for its
        // count.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextViewHolder textViewHolder = null;

        // Only a freshly inflated row gets a holder and a tag, so getTag on any recycled row
        // returns the TextViewHolder set in this branch.
        if(convertView == null) {
            textViewHolder = new TextViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
            textViewHolder.label = convertView.findViewById(R.id.label);

            convertView.setTag(textViewHolder);

        } else {

            textViewHolder = (TextViewHolder) convertView.getTag();
        }

        textViewHolder.label.setText(items.get(position));

        return convertView;
    }

    public class TextViewHolder {

        public TextView label;

    }
}
