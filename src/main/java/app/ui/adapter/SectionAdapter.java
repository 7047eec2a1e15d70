/*
 * Shows a course's sections as expandable groups, each with a title and an arrow that follows its
 * expanded state, and each section's videos as children with a name and duration. One video can be
 * marked as selected through setSelectedPosition. getChildView compares each child's group and
 * child positions with that pair and paints the match in the highlight color. Rows reuse inflated
 * layouts through holders kept in view tags, and setSections replaces the whole list and redraws.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineCourseCollectionDirBean;

import java.util.List;

public class SectionAdapter extends BaseExpandableListAdapter {

    public Context context;
    public List<MineCourseCollectionDirBean.DataBean.SectionBean> sections;
    /**
     * Both start at -1, which no real position equals, so no child is highlighted until
     * setSelectedPosition is called.
     */
    public int selectedGroup = -1, selectedChild = -1;

    public SectionAdapter(Context context, List<MineCourseCollectionDirBean.DataBean.SectionBean> sections) {
        this.context = context;
        this.sections = sections;
    }
    public void setSections(List<MineCourseCollectionDirBean.DataBean.SectionBean> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return sections == null ? 0 : sections.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        // A section with a null video list counts as having no children.
        return sections.get(groupPosition).getVideo() == null ? 0 : sections.get(groupPosition).getVideo().size();
    }
    @Override
    public Object getGroup(int groupPosition) {
        return sections.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return sections.get(groupPosition).getVideo().get(childPosition);
    }
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        SectionChildViewHolder holder;
        if (convertView != null) {
            holder = (SectionChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_item, parent, false);
            holder = new SectionChildViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_section_name);
            holder.durationView = convertView.findViewById(R.id.tv_duration);
            convertView.setTag(holder);
        }
        // Children are bound only when the section has videos; childPosition then indexes the list
        // directly, and getChildrenCount keeps it in range.
        if (sections.get(groupPosition).getVideo() != null && sections.get(groupPosition).getVideo().size() > 0) {
            MineCourseCollectionDirBean.DataBean.SectionBean.VideoBean videoBean = sections.get(groupPosition).getVideo().get(childPosition);
            if (videoBean != null) {
                if (!TextUtils.isEmpty(videoBean.getVideo_name())) {
                    holder.nameView.setText(videoBean.getVideo_name());
                }
                if (!TextUtils.isEmpty(videoBean.getVideo_time())) {
                    holder.durationView.setText(videoBean.getVideo_time());
                }
                // highlight the selected video
                if (selectedGroup == groupPosition && selectedChild == childPosition) {
                    // Both branches set the colors because views are reused; without the else
                    // branch, a row recycled from the highlighted video would stay blue. With the
                    // selection (1, 2), only child 2 of group 1 is painted blueColor.
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.blueColor));
                    holder.durationView.setTextColor(ContextCompat.getColor(context, R.color.blueColor));
                } else {
                    holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.course_section_name));
                    holder.durationView.setTextColor(ContextCompat.getColor(context, R.color.course_section_time));
                }
            }
        }
        return convertView;
    }
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SectionGroupViewHolder holder;
        if (convertView != null) {
            holder = (SectionGroupViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_group_item, parent, false);
            holder = new SectionGroupViewHolder();
            holder.titleView = convertView.findViewById(R.id.tv_section_name);
            holder.arrowView = convertView.findViewById(R.id.iv_arrow);
            convertView.setTag(holder);
        }
        // The arrow is set on every bind from isExpanded, so it flips when the group expands or
        // collapses and never carries over from a reused view.
        if (isExpanded) {
            holder.arrowView.setImageResource(R.mipmap.gnw_arrow_up);
        } else {
            holder.arrowView.setImageResource(R.mipmap.gnw_arrow_down);
        }
        String section_name = sections.get(groupPosition).getSection_name();
        if (!TextUtils.isEmpty(section_name)) {
            holder.titleView.setText(section_name);
        }
        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only stores the pair; the highlight changes when the list view next binds the children, for
     * example after notifyDataSetChanged. Passing -1 for either value clears the highlight,
     * because no position matches it.
     */
    public void setSelectedPosition(int groupId, int childId) {
        this.selectedGroup = groupId;
        this.selectedChild = childId;
    }

    /**
     * Kept in each inflated view's tag so the view lookups happen only when a layout is inflated.
     */
    public static class SectionGroupViewHolder {
        public ImageView arrowView;
        public TextView titleView;
    }

    public static class SectionChildViewHolder {
        public TextView nameView, durationView;
    }

}
