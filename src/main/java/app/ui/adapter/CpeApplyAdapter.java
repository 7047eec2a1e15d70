/*
 * Feeds an expandable list in which each group is a CPEApplyInfoBean.DataBean shown as a time
 * title with a checkbox. Each child is one ListBean course row with an image, name, teacher, end
 * time, credit text and checkbox. The list is held by reference and replaced wholesale through
 * setGroups, which redraws every row. Group and child views reuse their inflated layouts by
 * keeping a holder in the view tag. Checkbox states are only read from the beans' checked flags
 * here, so whatever changes a selection must update the bean and refresh the adapter for it to
 * show.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvetix.youcaiwx.entity.user.CPEApplyInfoBean;

import java.util.List;

import com.cyvetix.youcaiwx.R;

import app.common.image.ImageLoader2;
import app.common.util.DensityUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class CpeApplyAdapter extends BaseExpandableListAdapter {

    /**
     * Shared with the caller by reference and may be null, which getGroupCount reports as zero
     * groups.
     */
    public List<CPEApplyInfoBean.DataBean> groups;
    public Context context;

    public CpeApplyAdapter(List<CPEApplyInfoBean.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * Swaps the whole backing list and asks the list view to rebind every visible row; there is no
     * partial update path.
     */
    public void setGroups(List<CPEApplyInfoBean.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null counts as having no children. This assumes groups itself is
        // non-null, which holds whenever getGroupCount returned a positive count.
        return groups.get(groupPosition).getList() == null ? 0 : groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, and hasStableIds returns false, so the list view does not rely
        // on them to follow items across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        CpeGroupViewHolder holder;
        // A non-null convertView already carries its CpeGroupViewHolder in the tag, so the view
        // lookups are skipped; the else branch builds that holder once per inflated view.
        if (convertView != null) {
            holder = (CpeGroupViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(com.cyvetix.youcaiwx.R.layout.recycler_apply_status_group_item, parent, false);
            holder = new CpeGroupViewHolder();
            holder.titleView = convertView.findViewById(com.cyvetix.youcaiwx.R.id.tv_title);
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            convertView.setTag(holder);
        }

        String time = groups.get(groupPosition).getTime();
        boolean checked = groups.get(groupPosition).getChecked();
        // The checkbox is set on every bind, even for a reused view, so it mirrors this group's
        // flag rather than the previous row's.
        holder.checkBox.setChecked(checked);

        // The title is only formatted when a time is present: cpeApply_time receives the time as
        // its format argument, and a null context yields an empty title instead of a resource
        // lookup.
        if (!TextUtils.isEmpty(time)) {
            String timeStr = "";
            if (context != null) {
                timeStr = context.getResources().getString(com.cyvetix.youcaiwx.R.string.cpeApply_time, time);
            }
            holder.titleView.setText(timeStr);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        CpeChildViewHolder holder;
        if (convertView != null) {
            holder = (CpeChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(com.cyvetix.youcaiwx.R.layout.recycler_cpe_apply_item, parent, false);
            holder = new CpeChildViewHolder();
            holder.checkBox = convertView.findViewById(R.id.checkbox);
            holder.imageView = convertView.findViewById(R.id.image);
            holder.nameView = convertView.findViewById(com.cyvetix.youcaiwx.R.id.tv_title);
            holder.teacherView = convertView.findViewById(com.cyvetix.youcaiwx.R.id.tv_teacher);
            holder.integralView = convertView.findViewById(com.cyvetix.youcaiwx.R.id.tv_integral);
            holder.endTimeView = convertView.findViewById(com.cyvetix.youcaiwx.R.id.tv_end_time);

            convertView.setTag(holder);
        }

        // Children are bound only when the group's list is non-empty; childPosition is then used
        // directly as an index, and getChildrenCount keeps it below the list size.
        if (groups.get(groupPosition).getList() != null && groups.get(groupPosition).getList().size() > 0) {
            CPEApplyInfoBean.DataBean.ListBean listBean = groups.get(groupPosition).getList().get(childPosition);
            String course_name = listBean.getName();
            String img_url = listBean.getApp_img();
            String teacher = listBean.getTeacher_name();
            String endTime = listBean.getEnd_time();
            String integral = listBean.getCpe_integral();
            boolean checked = listBean.getChecked();
            holder.checkBox.setChecked(checked);

            if (!TextUtils.isEmpty(course_name)) {
                holder.nameView.setText(course_name);
            }
            if (!TextUtils.isEmpty(teacher)) {
                holder.teacherView.setText(teacher);
            }
            // End time and credit value are inserted into string resources as format arguments
            // rather than shown raw.
            if (!TextUtils.isEmpty(endTime)) {
                String timeStr = context.getResources().getString(com.cyvetix.youcaiwx.R.string.cpeAppliedCourse_endTime, endTime);
                holder.endTimeView.setText(timeStr);
            }
            if (!TextUtils.isEmpty(integral)) {
                String str = context.getResources().getString(com.cyvetix.youcaiwx.R.string.cpe_hours, integral);
                holder.integralView.setText(str);
            }

            // The same default image is shown while loading and on error. The image is
            // center-cropped, then rounded to 5 dp converted to pixels, and
            // DiskCacheStrategy.RESOURCE stores the transformed result in Glide's disk cache for
            // later loads of the same image.
            RequestOptions options = new RequestOptions().placeholder(com.cyvetix.youcaiwx.R.mipmap.gnw_default).error(com.cyvetix.youcaiwx.R.mipmap.gnw_default)
                    .transforms(new CenterCrop(), new RoundedCorners(DensityUtil.dp2px(5.0F)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            ImageLoader2.display(context, img_url, holder.imageView, options);

        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's widgets so getGroupView looks them up only when it inflates a new
     * view.
     */
    public static class CpeGroupViewHolder {
        public CheckBox checkBox;
        public TextView titleView;
    }

    public static class CpeChildViewHolder {
        public ImageView imageView;
        public TextView nameView, teacherView, endTimeView, integralView;
        public CheckBox checkBox;
    }

}
