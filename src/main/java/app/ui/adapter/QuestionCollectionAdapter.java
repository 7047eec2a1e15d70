package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.cyvetix.youcaiwx.R;
import com.cyvetix.youcaiwx.entity.user.MineQuestionCollectionListBean;

import java.util.ArrayList;

/**
 * Two-level list of collected questions: groups are sections and children are the section's knob
 * entries, each shown with a count.
 */
public class QuestionCollectionAdapter extends BaseExpandableListAdapter {
    public Context context;
    public ArrayList<MineQuestionCollectionListBean.DataBean> groups;

    public QuestionCollectionAdapter(ArrayList<MineQuestionCollectionListBean.DataBean> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * <p>Each group consists of the group itself and all it's children. The group
     * may or may not be expanded. Even if it is not expanded, this method
     * should still return a value that uniquely identifies it.
     *
     * @param groupPosition
     * @return the ID of the group at the given position
     */
    @Override
    public long getGroupId(int groupPosition) {
        // The position is used as the ID, so IDs only stay stable while the group order does not
        // change.
        return groupPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * Gets the number of children in a specified group.
     *
     * @param groupPosition the position of the group for which the children
     *                      count should be returned
     * @return the children count in the specified group
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null knob list counts as zero children.
        return groups.get(groupPosition).getKnob() == null ? 0 : groups.get(groupPosition).getKnob().size();
    }

    /**
     * @return true, since group and child IDs are stable. See {@link #getGroupId(int)}.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    public static class GroupViewHolder {
        public ImageView arrowView;
        public View expandedIcon;
        public View collapsedIcon;
        public TextView nameView;
        public TextView countView;
        public TextView hiddenView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // The holder is stored in the view's tag at inflation and read back on reuse, which avoids
        // repeated view lookups.
        if (convertView != null) {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_group, parent, false);
            groupViewHolder = new GroupViewHolder();

            groupViewHolder.nameView = convertView.findViewById(R.id.tv_section_name);
            groupViewHolder.countView = convertView.findViewById(R.id.tv_done_count);
            groupViewHolder.hiddenView = convertView.findViewById(R.id.tv_wrong_count);
            groupViewHolder.arrowView = convertView.findViewById(R.id.iv_arrow);
            groupViewHolder.expandedIcon = convertView.findViewById(R.id.iv_orange_point);
            groupViewHolder.collapsedIcon = convertView.findViewById(R.id.view_dot);

            convertView.setTag(groupViewHolder);
        }

        // Visibility is reset on every bind because a recycled view may have been shaped by
        // another row.
        groupViewHolder.countView.setVisibility(View.VISIBLE);
        groupViewHolder.hiddenView.setVisibility(View.GONE);

        if (isExpanded) {
            groupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_up);
            groupViewHolder.expandedIcon.setVisibility(View.VISIBLE);
            groupViewHolder.collapsedIcon.setVisibility(View.INVISIBLE);
        } else {
            groupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_down);
            groupViewHolder.expandedIcon.setVisibility(View.INVISIBLE);
            groupViewHolder.collapsedIcon.setVisibility(View.VISIBLE);
        }

        // A group with no children hides the expanded marker even when the group is open, which
        // overrides the branch above.
        if (groups.get(groupPosition).getKnob() == null || groups.get(groupPosition).getKnob().size() <= 0) {
            groupViewHolder.expandedIcon.setVisibility(View.INVISIBLE);
        }

        MineQuestionCollectionListBean.DataBean bean = groups.get(groupPosition);
        String sectionName = bean.getSection_name();
        int sectioncoun = bean.getSectioncoun();

        if (!TextUtils.isEmpty(sectionName)) {
            groupViewHolder.nameView.setText(sectionName);
        }

        String sectioncoun_ = context.getResources().getString(R.string.collection_30);
        // The count is joined with the suffix text, for example 3 and a suffix S give "3S".
        String c = String.valueOf(sectioncoun + sectioncoun_);
        groupViewHolder.countView.setText(c);
        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Assumes the knob list is non-null, which holds because getChildrenCount reports 0 for a
        // null list and no child is requested then.
        return groups.get(groupPosition).getKnob().get(childPosition);
    }

    /**
     * <p>Children, like groups, need not be unique, but every child must have
     * some unique ID.
     *
     * @param groupPosition
     * @param childPosition
     * @return the ID of the child at the given position
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only unique within one group, which is the uniqueness the javadoc above asks for.
        return childPosition;
    }


    public static class ChildViewHolder {
        public TextView nameView;
        public TextView countView;
        public TextView hiddenView;
        public TextView statusView;
        public View normalIcon;
        public View selectedIcon;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView != null) {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_expandable_child, parent, false);
            childViewHolder = new ChildViewHolder();

            childViewHolder.nameView = convertView.findViewById(R.id.tv_section_name);
            childViewHolder.countView = convertView.findViewById(R.id.tv_done_count);
            childViewHolder.hiddenView = convertView.findViewById(R.id.tv_wrong_count);
            RoundTextView lastView = convertView.findViewById(R.id.tv_last);
            childViewHolder.statusView = convertView.findViewById(R.id.tv_state);
            View dot = convertView.findViewById(R.id.view_line);
            childViewHolder.normalIcon = convertView.findViewById(R.id.iv_orange_point);
            childViewHolder.selectedIcon = convertView.findViewById(R.id.view_dot);

            convertView.setTag(childViewHolder);
        }

        childViewHolder.countView.setVisibility(View.VISIBLE);
        childViewHolder.hiddenView.setVisibility(View.GONE);

        // The last child swaps which marker is visible, setting it apart from the rows above it.
        if (isLastChild) {
            childViewHolder.normalIcon.setVisibility(View.INVISIBLE);
            childViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.normalIcon.setVisibility(View.VISIBLE);
            childViewHolder.selectedIcon.setVisibility(View.INVISIBLE);
        }

        childViewHolder.statusView.setVisibility(View.VISIBLE);

        MineQuestionCollectionListBean.DataBean.KnobBean knobBean = groups.get(groupPosition).getKnob().get(childPosition);
        String knobName = knobBean.getKnob_name();
        int knobcoun = knobBean.getKnobcoun();

        if (!TextUtils.isEmpty(knobName)) {
            childViewHolder.nameView.setText(knobName);
        }

        String knobcoun_ = context.getResources().getString(R.string.collection_30);
        String c = String.valueOf(knobcoun + knobcoun_);
        childViewHolder.countView.setText(c);
        return convertView;
    }

    /**
     * Whether the child at the specified position is selectable.
     *
     * @param groupPosition the position of the group that contains the child
     * @param childPosition the position of the child within the group
     * @return whether the child is selectable.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the list reference instead of copying it, then refreshes the whole list.
     */
    public void setGroups(ArrayList<MineQuestionCollectionListBean.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }
}
