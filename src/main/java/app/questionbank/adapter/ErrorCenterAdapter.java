/*
 * Feeds a two-level expandable list in which each group is a section with its error count and each
 * child is one of that section's knob entries with its own count. The list sizes itself through
 * getGroupCount and getChildrenCount, then calls getGroupView and getChildView for the visible
 * rows. Both view methods reuse convertView through a holder stored as its tag. Both show the
 * count as the number followed by the localized times string, with only that suffix drawn in grey.
 * The mode set in the constructor changes row visibility only when it equals 17, and setGroups
 * swaps the data and redraws.
 */
package app.questionbank.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.questionbank.QuestionErrorCenterBean;

import java.util.ArrayList;

/**
 * Describe:章节列表和知识点列表适配器
 */
public class ErrorCenterAdapter extends BaseExpandableListAdapter {

    //分组数据
    public ArrayList<QuestionErrorCenterBean.DataBean> groups;
    /**
     * Used to inflate child rows and to read the times string in both view methods.
     */
    public Context context;
    //当前模式
    public int mode;

    /**
     * groups may be null; getGroupCount then reports no groups and no row is ever requested.
     */
    public ErrorCenterAdapter(ArrayList<QuestionErrorCenterBean.DataBean> groups, Context context, int mode) {
        this.groups = groups;
        this.context = context;
        this.mode = mode;
    }


    //刷新数据
    public void setGroups(ArrayList<QuestionErrorCenterBean.DataBean> groups) {
        // Keeps the new list reference; notifyDataSetChanged makes the list query the counts and
        // views again.
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        //控制子节点是否可以点击
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come straight from positions: getGroupId returns the group index and getChildId the
        // index within its group.
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Only reached with childPosition below getChildrenCount, which reports 0 when the knob
        // list is null.
        return groups.get(groupPosition).getKnob()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildHolder holder;
        // A recycled row already carries its holder as its tag, so its views are not looked up
        // again.
        if (convertView != null) {
            holder = (ChildHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_question_error_center_child, parent, false);
            holder = new ChildHolder();
            holder.nameText = convertView.findViewById(R.id.child_tower_name);
            holder.extraText = convertView.findViewById(R.id.child_tower_extra_title);
            holder.countText = convertView.findViewById(R.id.a_num_title);
            holder.tagView = convertView.findViewById(R.id.child_element_tag);
            convertView.findViewById(R.id.child_elements_container);
            holder.topLine = convertView.findViewById(R.id.child_elements_top_line);
            holder.bottomLine = convertView.findViewById(R.id.child_elements_bottom_line);
            convertView.setTag(holder);

        }


        // Mode 17 shows the count and tag and hides the extra title; in any other mode these keep
        // the visibility they already have.
        if (mode == 17) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.extraText.setVisibility(View.GONE);
        }


        // Only the last child of a group shows its bottom line, and every other child shows its
        // top line instead, so the group ends with a closing line.
        if (isLastChild) {
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        }

        QuestionErrorCenterBean.DataBean.KnobBean childData = groups.get(groupPosition)
                .getKnob()
                .get(childPosition);
        String name = childData.getKnob_name();
        String timesStr = context.getResources().getString(R.string.times);
        int errorCount = childData.getKnowerrornum();

        // An empty name leaves the name view's text as it is.
        if (!TextUtils.isEmpty(name)) holder.nameText.setText(name);

        // For errorCount 12 and a one-character times string, tempCount has length 3 and the span
        // below covers index 2 to 3, only the suffix.
        String tempCount = errorCount + timesStr;

        SpannableString spanCount = new SpannableString(tempCount);

        // The start index is the total length minus the suffix length, so the grey span always
        // begins right after the digits, however many there are.
        spanCount.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), tempCount.length() - timesStr.length(), tempCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.countText.setText(spanCount);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A section with a null knob list has no children, so it cannot be expanded into rows.
        return groups.get(groupPosition).getKnob() == null ? 0 : groups.get(groupPosition)
                .getKnob().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Null groups reports zero, so no other method reads the list.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;

        if (convertView != null) {
            holder = (GroupHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_exeam_center_parent, parent, false);
            holder = new GroupHolder();
            holder.nameText = convertView.findViewById(R.id.child_tower_name);
            holder.extraText = convertView.findViewById(R.id.child_tower_extra_title);
            holder.countText = convertView.findViewById(R.id.a_num_title);
            holder.arrowIcon = convertView.findViewById(R.id.exam_center_arrow);
            holder.topLine = convertView.findViewById(R.id.child_elements_top_line);
            holder.bottomLine = convertView.findViewById(R.id.child_elements_bottom_line);
            convertView.setTag(holder);
        }


        //控制箭头显示状态
        if (isExpanded) {
            // An expanded group shows its top line and a collapsed one its bottom line, which
            // pairs with the lines each child row shows.
            holder.arrowIcon.setImageResource(R.mipmap.ic_exam_center_arrow_down);
            holder.topLine.setVisibility(View.VISIBLE);
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowIcon.setImageResource(R.mipmap.ic_exam_center_arrow_up1);
            holder.topLine.setVisibility(View.INVISIBLE);
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        // In mode 17 the group row shows its count and hides the extra title; group rows have no
        // tag view.
        if (mode == 17) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.extraText.setVisibility(View.GONE);
        }


        //如果没有子项,需要隐藏顶部横线
        if (groups.get(groupPosition).getKnob() == null || groups.get(groupPosition).getKnob().size() <= 0) {
            // Runs after the expansion branch so that it overrides the top line for a section
            // without children, even when that section is reported as expanded.
            holder.topLine.setVisibility(View.INVISIBLE);
        }

        QuestionErrorCenterBean.DataBean data = groups.get(groupPosition);

        String name = data.getSection_name();
        // Same count format as child rows: the section's error number followed by a grey times
        // suffix.
        String timesStr = context.getResources().getString(R.string.times);
        int errorCount = data.getSectionerrornum();
        if (!TextUtils.isEmpty(name)) holder.nameText.setText(name);

        String tempCount = errorCount + timesStr;

        SpannableString spanCount = new SpannableString(tempCount);

        spanCount.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), tempCount.length() - timesStr.length(), tempCount.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.countText.setText(spanCount);
        return convertView;
    }


    /**
     * Stored as the group row's tag so that a recycled row keeps its looked-up views.
     */
    public static class GroupHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public ImageView arrowIcon;//箭头图标
        public View topLine;
        public View bottomLine;
    }

    /**
     * The child row also holds the tag view, which mode 17 makes visible.
     */
    public static class ChildHolder {
        public TextView nameText;
        public TextView extraText;
        public TextView countText;
        public RoundTextView tagView;
        public View topLine;
        public View bottomLine;
    }

}
