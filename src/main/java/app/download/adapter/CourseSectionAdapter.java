/*
 * Backs a two-level expandable list where each group is a course section from
 * CourselogueSectionBean.DataBean and its children are that section's video entries. Group rows
 * show the section name and an up or down arrow picked from the expanded flag. Child rows show the
 * video name, duration and a checkbox that mirrors the video's checked flag. Both row kinds
 * recycle views through small holder classes kept in the view tag, and the section list is held by
 * reference, so changes to it appear on the next redraw.
 */
package app.download.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvetix.youcaiwx.entity.course.CourselogueSectionBean;

import java.util.List;

import com.cyvetix.youcaiwx.R;

public class CourseSectionAdapter extends BaseExpandableListAdapter {

    public List<CourselogueSectionBean.DataBean> sections;
    public Context context;

    public CourseSectionAdapter(Context context, List<CourselogueSectionBean.DataBean> sections) {
        this.context = context;
        this.sections = sections;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Requires the section's video list to be non-null and to hold childPosition.
        return sections.get(groupPosition).getVideo().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions within the group, so the same id recurs across groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CourseSectionChildHolder holder;
        // A fresh row inflates the child layout against the parent without attaching it, and the
        // views it finds go into a holder stored as the tag for later reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_section, parent, false);
            holder = new CourseSectionChildHolder();
            holder.titleView = convertView.findViewById(R.id.title_view_1fb);
            holder.durationView = convertView.findViewById(R.id.duration_view);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            LinearLayout layout = convertView.findViewById(R.id.list_item);
            convertView.setTag(holder);
        } else {
            holder = (CourseSectionChildHolder) convertView.getTag();
        }
        // Each guard (null list, empty list, null entry) skips binding and returns the row as it
        // came in, rather than throwing.
        List<CourselogueSectionBean.DataBean.VideoBean> video = sections.get(groupPosition).getVideo();
        if (video != null) {
            if (video.size() > 0) {
                CourselogueSectionBean.DataBean.VideoBean videoBean = video.get(childPosition);
                if (videoBean != null) {
                    String name = videoBean.getVideo_name();
                    if (!TextUtils.isEmpty(name)) {
                        holder.titleView.setText(name);
                    }
                    String duration = videoBean.getVideo_time();
                    if (!TextUtils.isEmpty(duration)) {
                        holder.durationView.setText(duration);
                    }
                    // Colours are set on every bind, so a recycled row always ends up with the
                    // same title and duration colours.
                    holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_selected));
                    holder.durationView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
                    // The checkbox only reflects the bean's flag; nothing here writes a toggle
                    // back to the bean.
                    boolean checked = videoBean.getChecked();
                    holder.checkBox.setChecked(checked);
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section with a null video list counts as having no children, giving 0 instead of
        // throwing.
        return sections.get(groupPosition).getVideo() == null ? 0
                : sections.get(groupPosition).getVideo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null section list yields zero groups, so the list draws empty.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CourseSectionGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_course_section_group, parent, false);
            holder = new CourseSectionGroupHolder();
            holder.titleView = convertView.findViewById(R.id.title_view_1fb);
            holder.arrowIcon = convertView.findViewById(R.id.arrow_icon);
            convertView.setTag(holder);
        } else {
            holder = (CourseSectionGroupHolder) convertView.getTag();
        }
        // Arrow icon follows the expanded state
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.mipmap.icon_top_arrows);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.icon_bottom_arrows);
        }
        String section_name = sections.get(groupPosition).getSection_name();
        if (!TextUtils.isEmpty(section_name)) {
            holder.titleView.setText(section_name);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so child clicks reach the list's listener for all videos.
        return true;
    }

    /**
     * Static nested holders keep no reference to the adapter; each caches the views of one
     * recycled row.
     */
    public static class CourseSectionChildHolder {
        public TextView durationView;
        public TextView titleView;
        public CheckBox checkBox;
    }

    public static class CourseSectionGroupHolder {
        public TextView titleView;
        public ImageView arrowIcon;
    }
}
