/*
 * Base adapter for a FlowLayout of tags. It holds the item list and reports its size, and
 * subclasses build the view for each tag. The selection hooks default to not selectable and have
 * no visible effect.
 */
package app.ui.tag;

import android.view.View;

import com.cyvetix.youcaiwx.widget.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

public abstract class FlowTagAdapter<T>  {
    public List<T> items;

    @Deprecated
    public HashSet<Integer> selectedSet = new HashSet<>();

    public FlowTagAdapter(List<T> list) {
        items = list;
    }

    public int getCount() {
        // A null list counts as zero tags, but getItem needs a non-null list.
        return items == null ? 0 : items.size();
    }

    public abstract View createView(FlowLayout parent, int position, T t);

    public boolean isSelectable(int position, T t) {
        return false;
    }

    @Deprecated
    public HashSet<Integer> getSelectedSet() {
        return selectedSet;
    }

    public interface TagSelectListener {
    }

    public void setOnSelectListener(TagSelectListener listener) {
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public void onSelected(int position, View view) {
        String s = "onSelected " + position;
    }

    public void onUnselected(int position, View view) {
        String s = "unSelected " + position;
    }
}
