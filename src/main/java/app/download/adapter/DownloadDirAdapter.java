/*
 * Backs an expandable list of completed downloads: each group is a
 * DownloadCompletedDirBean.DataBean shown by section name with an arrow for its expanded state,
 * and its children are the SonBean videos shown with name, duration and a checkbox. An edit-mode
 * flag, changed through setEditMode, shows or hides every child checkbox and forces a redraw.
 * Group and child rows each recycle their views through a holder kept in the view tag. The group
 * list is held by reference, so checked flags set on the beans show on the next redraw.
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

import com.cyvetix.youcaiwx.entity.download.DownloadCompletedDirBean;

import java.util.List;

import com.cyvetix.youcaiwx.R;

public class DownloadDirAdapter extends BaseExpandableListAdapter {

    /**
     * Must be non-null once rows are requested; only getGroupCount treats null as empty.
     */
    public List<DownloadCompletedDirBean.DataBean> groups;
    public Context context;
    public boolean isEditMode;

    public DownloadDirAdapter(List<DownloadCompletedDirBean.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Triggers a full redraw so every visible child rebinds with the new checkbox visibility.
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Requires the group's son list to be non-null and to hold childPosition.
        return groups.get(groupPosition).getSon().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within the group only.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView
            , ViewGroup parent) {
        DownloadDirChildHolder holder;
        // A fresh row inflates the child layout without attaching it and caches its views in a
        // holder tag; a recycled row fetches that holder instead.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_section, parent, false);
            holder = new DownloadDirChildHolder();
            holder.titleView = convertView.findViewById(R.id.title_view_1fb);
            holder.durationView = convertView.findViewById(R.id.duration_view);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            LinearLayout layout = convertView.findViewById(R.id.list_item);
            convertView.setTag(holder);
        } else {
            holder = (DownloadDirChildHolder) convertView.getTag();
        }
        List<DownloadCompletedDirBean.DataBean.SonBean> son
                = groups.get(groupPosition).getSon();
        // A null or empty son list leaves the row unbound instead of throwing; entries in the list
        // must themselves be non-null.
        if (son != null) {
            if (son.size() > 0) {
                DownloadCompletedDirBean.DataBean.SonBean sonBean = son.get(childPosition);
                String name = sonBean.getVideoName();
                if (!TextUtils.isEmpty(name)) {
                    holder.titleView.setText(name);
                }
                String duration = sonBean.getVideoDuration();
                if (!TextUtils.isEmpty(duration)) {
                    holder.durationView.setText(duration);
                }
                // Colours are reapplied on every bind so recycled rows look the same.
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.text_selected));
                holder.durationView.setTextColor(ContextCompat.getColor(context, R.color.text_secondary));
                // The box mirrors the bean's flag and is set on each bind even while hidden, so
                // switching into edit mode shows the right ticks at once.
                boolean checked = sonBean.isChecked();
                holder.checkBox.setChecked(checked);
                // The shared flag decides visibility per row, so all children flip together after
                // setEditMode.
                if (isEditMode) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null son list counts as zero children.
        return groups.get(groupPosition).getSon() == null ? 0 : groups.get(groupPosition).getSon().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null group list gives zero groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        DownloadDirGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_course_section_group, parent, false);
            holder = new DownloadDirGroupHolder();
            holder.titleView = convertView.findViewById(R.id.title_view_1fb);
            holder.arrowIcon = convertView.findViewById(R.id.arrow_icon);
            convertView.setTag(holder);
        } else {
            holder = (DownloadDirGroupHolder) convertView.getTag();
        }

        // Arrow icon follows the expanded state
        if (isExpanded) {
            holder.arrowIcon.setImageResource(R.mipmap.icon_top_arrows);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.icon_bottom_arrows);
        }
        String sectionName = groups.get(groupPosition).getSectionName();
        if (!TextUtils.isEmpty(sectionName)) {
            holder.titleView.setText(sectionName);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child is selectable, so child clicks reach the list's listener for all rows.
        return true;
    }

    /**
     * Static holders keep no link to the adapter and only cache one row's views.
     */
    public static class DownloadDirGroupHolder {
        public TextView titleView;
        public ImageView arrowIcon;
    }

    public static class DownloadDirChildHolder {
        public TextView titleView;
        public TextView durationView;
        public CheckBox checkBox;
    }
}
