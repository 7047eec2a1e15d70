/*
 * Shows a list of selectable sections, one row per SelectCoursesBean.DataBean, with the section
 * name and an icon chosen from the bean's isIscheck flag. The list is held by reference, so a
 * change to a bean's flag shows only when the rows are drawn again.
 */
package app.course.selection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.evralin.SelectCoursesBean;

import java.util.List;

public class SectionSelectAdapter extends BaseAdapter {
    /**
     * Held by reference and never null-checked, so it must be set before the list asks for its
     * count.
     */
    public List<SelectCoursesBean.DataBean> sections;
    public Context context;

    public SectionSelectAdapter(Context context, List<SelectCoursesBean.DataBean> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a new view is inflated and its child views cached in a holder stored
        // as the tag, while a reused view gets its holder back from the tag, so each bind must set
        // both the title and the icon again.
        SectionSelectHolder sectionSelectHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_section_select, null);
            sectionSelectHolder = new SectionSelectHolder();
            sectionSelectHolder.sectionTitleView = (TextView) convertView.findViewById(R.id.section_title_view);
            sectionSelectHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            convertView.setTag(sectionSelectHolder);
        } else {
            sectionSelectHolder = (SectionSelectHolder) convertView.getTag();
        }
        sectionSelectHolder.sectionTitleView.setText(sections.get(position).getSection_name());
        // Checked and unchecked icons
        if (sections.get(position).isIscheck()) {
            sectionSelectHolder.checkIcon.setImageResource(R.mipmap.anniu);
        } else {
            sectionSelectHolder.checkIcon.setImageResource(R.mipmap.unselect);
        }
        return convertView;
    }

    public class SectionSelectHolder {
        public TextView sectionTitleView;
        public ImageView checkIcon;
    }
}
